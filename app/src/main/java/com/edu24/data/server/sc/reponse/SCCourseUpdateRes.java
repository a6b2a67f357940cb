/*
 * Lists products that have updates, each with its ids, name and update count.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseUpdateRes extends BaseRes {
    public List<SCCourseUpdateRes.UpdateBean> data;

    public List<SCCourseUpdateRes.UpdateBean> getData() {
        return data;
    }

    public static class UpdateBean implements Serializable {
        public long productId;
        /**
         * Boxed `Integer` elements, so a `long` lesson id would not fit here.
         */
        public List<Integer> lessonIds;
        public String productName;
        /**
         * Comes from the server separately from `lessonIds`, so it is not guaranteed to equal that
         * list's size.
         */
        public int updateCount;

        public long getProductId() {
            return productId;
        }

        public List<Integer> getLessonIds() {
            return lessonIds;
        }
    }
}
