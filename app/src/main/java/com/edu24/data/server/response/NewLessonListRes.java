/*
 * Response type whose data holds a lessonList of NewLessonBean items, declared two levels deep
 * inside CourseListBean.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class NewLessonListRes extends BaseRes {
    public NewLessonListRes.DataBean data;

    public static class CourseListBean implements Serializable {

        public static class NewLessonBean implements Serializable {
            public int lesson_id;
            /**
             * Gson's SerializedName maps the key course_id onto the camel-case courseId field, and
             * the other fields keep their snake-case names.
             */
            @com.google.gson.annotations.SerializedName("course_id")
            public long courseId;
            public String title;
            public int is_prelisten;
        }
    }

    public static class DataBean implements Serializable {
        public List<NewLessonListRes.CourseListBean.NewLessonBean> lessonList;
    }
}
