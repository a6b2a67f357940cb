/*
 * Response for a lesson's material. data pairs a MaterialDetailBean with the int safeLesson_id,
 * read through getSafeLesson_id.
 */
package com.edu24.data.server.material.response;

import com.edu24.data.server.material.entity.MaterialDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class MaterialLessonDetailRes extends BaseRes {
    public MaterialLessonDetailRes.DataBean data;

    public static class DataBean implements Serializable {
        public MaterialDetailBean material;
        public int safeLesson_id;

        public int getSafeLesson_id() {
            return safeLesson_id;
        }
    }
}
