/*
 * Declares the MVP contract for downloading the video lessons of one course-schedule stage. The
 * presenter fetches lesson beans for a goods id, schedule and stage, starts downloads for a chosen
 * list, and refreshes the beans already downloading. The view gets back either the fetched list or
 * a throwable, plus boolean results for download and refresh.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

import android.content.Context

import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IScheduleLessonDownloadContract {

    interface IPresenter : MvpPresenter<IView> {

        fun getDownloadVideoResource(context: Context, goodsId: Int, courseSchedule: IntentCourseSchedule, stage: IntentStage)

        fun downloadSelectLesson(context: Context, result: List<CourseScheduleLessonDownloadBean>, goodsId: Int, courseSchedule: IntentCourseSchedule)

        fun refreshDownloading(downloading: List<CourseScheduleLessonDownloadBean>)

    }

    interface IView : MvpView {
        fun onGetDownloadVideo(result: MutableList<CourseScheduleLessonDownloadBean>)
        fun onGetDownloadVideoFail(throwable: Throwable)
        fun onDownloadResult(result: Boolean)
        fun onRefreshDownloading(result: Boolean)

    }

}
