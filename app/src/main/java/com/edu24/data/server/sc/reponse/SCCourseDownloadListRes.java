package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCCourseDownloadListRes extends BaseRes {

    public static class CourseDownloadDetail implements Serializable {

        public static class TeachingFileResourcesDTO implements Serializable {
        }

        public static class VideoResourcesDTO implements Serializable {
        }
    }
}
