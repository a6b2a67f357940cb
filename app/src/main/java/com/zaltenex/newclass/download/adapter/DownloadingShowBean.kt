/*
 * Groups a download-info record with optional lesson, video, material and schedule download
 * entries into one mutable holder.
 */
package com.zaltenex.newclass.download.adapter

import com.edu24.data.db.entity.DBCSProVideo
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.halzhang.android.download.MyDownloadInfo

/**
 * Every property defaults to null, so a caller sets only the fields that apply; the generated
 * equality, hashing and copy cover all six.
 */
data class DownloadingShowBean(
    var mMyDownloadInfo: MyDownloadInfo? = null,
    var mLessonDownload: LessonDownloadBean? = null,
    var mCsprovideo: DBCSProVideo? = null,
    var mMaterialDetailDownloadBean: MaterialDetailDownloadBean? = null,
    var mCSProMaterialDownloadBean: CSProMaterialDownloadBean? = null,
    var mScheduleLessonDownloadBean: CourseScheduleLessonDownloadBean? = null
) {
}
