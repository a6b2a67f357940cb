package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseUpdateRes extends BaseRes {
    public List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public static class UpdateBean implements Serializable {
        public long productId;
        public List<Object> lessonIds;

        public long getProductId() {
            return productId;
        }

        public List<Object> getLessonIds() {
            return lessonIds;
        }
    }
}
