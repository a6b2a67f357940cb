/*
 * Holds, for one download row, up to four optional references: lesson and material download beans
 * plus the server's video and teaching-file resource DTOs, any of which may be null.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean

data class CourseDownloadShowBean(
    var mLessonDownloadBean: LessonDownloadBean? = null,
    var mMaterialDetailDownloadBean: MaterialDetailDownloadBean? = null,
    var mVideoRes: SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO? = null,
    var mTeachingRes: SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO? = null
) {
}
