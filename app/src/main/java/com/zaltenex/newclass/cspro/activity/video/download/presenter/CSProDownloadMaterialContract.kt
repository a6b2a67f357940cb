/*
 * Defines the MVP contract between the material download fragment and its presenter. Each
 * presenter request has a matching view callback that the fragment uses to show the outcome.
 */
package com.zaltenex.newclass.cspro.activity.video.download.presenter

import android.content.Context
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadShowBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CSProDownloadMaterialContract {
    interface IPresenter: MvpPresenter<IView> {
        /**
         * The fragment calls this only with a non-empty list taken from its parent dialog.
         */
        fun getDownloadMaterial(detailRes: List<CSProStudyPlanDetailRes.StudyPlanDetail>)

        /**
         * Needs a Context, which the fragment supplies when a download starts.
         */
        fun startDownloadMaterial(selectBeans: List<BaseDownloadShowBean<*, *>>, context: Context)

        fun refreshDownloadMaterial(listBeans: List<BaseDownloadShowBean<*, *>>)
    }

    interface IView: MvpView {
        fun onGetDownloadMaterial(result: MutableList<BaseDownloadShowBean<CSProMaterialDownloadBean, CSProStudyPlanDetailRes.StudyPlanDetail>>)

        /**
         * The fragment treats this as a failure of the material load and shows its empty view.
         */
        fun onGetDownloadVideoMaterial(t: Throwable)

        fun onGetStartDownloadMaterial(result: Boolean)

        fun onRefreshDownloadMaterial(listBeans: List<BaseDownloadShowBean<*, *>>)
    }
}
