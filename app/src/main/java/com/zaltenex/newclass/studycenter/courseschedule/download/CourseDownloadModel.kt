/*
 * Holds optional references to a lesson download bean, a material download bean, and video and
 * teaching-file resource DTOs. Every field is nullable and defaults to null, so callers set only
 * the ones that apply.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean

data class CourseDownloadModel (var mLessonDownloadBean: CourseScheduleLessonDownloadBean? = null,
                             var mMaterialDetailDownloadBean: MaterialDetailDownloadBean? = null,
                             var mVideoRes:  SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO? = null,
                             var mTeachingRes: SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO? = null,)
