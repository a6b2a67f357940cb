/*
 * Declares the contract between a video download screen and its presenter, plus a parameter holder
 * for one of the two list requests. The presenter can build the download list from a type, a
 * CSProDownloadParam, a date and a stage, or from study plan details. The view side has callbacks
 * for the list, a failure, a started-download flag and a refreshed list.
 */
package com.zaltenex.newclass.cspro.activity.video.download.presenter

import android.content.Context

import com.edu24.data.server.cspro.response.CSProDownloadVideoRes
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean
import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadShowBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CSProPlayDownloadContract {

    interface IView : MvpView {
        /**
         * Each element pairs a CSProVideoDownloadBean with a StudyPathListDTO as its dto.
         */
        fun onGetDownloadVideo(result: MutableList<BaseDownloadShowBean<CSProVideoDownloadBean, CSProDownloadVideoRes.Details.StudyPathListDTO>>)
        fun onGetDownloadVideoFail(t: Throwable)
        fun onGetStartDownloadVideo(result: Boolean)
        fun onRefreshDownloadVideo(listBeans: List<BaseDownloadShowBean<*, *>>)
    }

    interface IPresenter : MvpPresenter<IView> {
        /**
         * Overloaded with the plan-detail version below. Date and stage may be null.
         */
        fun getDownloadVideo(
            type: Int,
            param: CSProDownloadParam,
            date: String?,
            stage: Int?
        )

        fun getDownloadVideo(detailRes: List<CSProStudyPlanDetailRes.StudyPlanDetail>)
        /**
         * Takes wildcard show beans, so a list mixing bean types still type-checks here.
         */
        fun startDownloadVideo(selectBeans: List<BaseDownloadShowBean<*, *>>, context: Context)
        fun refreshDownloadVideo(listBeans: List<BaseDownloadShowBean<*, *>>)
    }


    /**
     * Mutable holder whose fields stay 0 or empty unless the caller sets them.
     */
    class CSProDownloadParam() {
        var goodsId: Int = 0
        var goodsName: String = ""

        var secondCategoryId: Int = 0
        var secondCategoryName: String = ""

        var productId: Int = 0

        var categoryId: Int = 0
        var categoryName: String = ""
    }
}
