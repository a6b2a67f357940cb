package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class NewLessonListRes extends BaseRes {
    public String data;

    public static class CourseListBean implements Serializable {

        public static class NewLessonBean implements Serializable {
            public int lesson_id;
            public String title;
            public int is_prelisten;
        }
    }
}
