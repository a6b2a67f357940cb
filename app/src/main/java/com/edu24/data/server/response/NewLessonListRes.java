package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class NewLessonListRes extends BaseRes {

    public static class CourseListBean implements Serializable {

        public static class NewLessonBean implements Serializable {
        }
    }
}
