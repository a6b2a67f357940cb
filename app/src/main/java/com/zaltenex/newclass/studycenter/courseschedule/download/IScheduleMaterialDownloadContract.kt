/*
 * Declares the MVP contract for downloading the materials of one course-schedule stage. The
 * presenter fetches material beans for a goods id, schedule and stage, and starts downloads for a
 * chosen list, which needs only that list and a context. The view gets back either the list or a
 * throwable, plus boolean results for download and refresh.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

import android.content.Context

import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IScheduleMaterialDownloadContract {

    interface IPresenter : MvpPresenter<IView> {

        fun getDownloadMaterialResource(context: Context, goodsId: Int, courseSchedule: IntentCourseSchedule, stage: IntentStage)

        fun downloadMaterial(result: List<MaterialDetailDownloadBean>, context: Context)

        fun refreshDownloadingMaterial(downloading: List<MaterialDetailDownloadBean>)

    }

    interface IView : MvpView {
        fun onGetDownloadMaterial(result: List<MaterialDetailDownloadBean>)
        fun onGetDownloadMaterialFail(throwable: Throwable)
        fun onDownloadResult(result: Boolean)
        fun onRefreshDownloading(result: Boolean)

    }

}
