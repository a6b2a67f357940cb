/*
 * Carries a single teaching-file resource, reusing the type nested in `SCCourseDownloadListRes`.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCFileResourceRes extends BaseRes {
    public SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO data;

    public SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO getData() {
        return data;
    }
}
