/*
 * Contract for the new study report screen. The presenter starts four kinds of request, and the
 * view has one success callback and one failure callback for each. The parameters isFirst and
 * moveMode of the time report request also appear in that request's callbacks.
 */
package com.zaltenex.newclass.studycenter.studyreport.presenter

import com.edu24.data.server.study.response.SCNewReportProgressRes
import com.edu24.data.server.study.response.SCNewReportRes
import com.edu24.data.server.study.response.SCNewReportWeekRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface SCNewReportContract {
    interface IView : MvpView {
        fun onGetReportFail(t: Throwable, isFirst: Boolean)
        fun onGetReportSuccess(result: SCNewReportRes, isFirst: Boolean, moveMode: Int)
        fun onGetLearningProgressFail(t: Throwable)
        fun onGetLearningProgressSuccess(result: SCNewReportProgressRes)

        fun onGetStudyWeekReportSuccess(result: SCNewReportWeekRes)
        fun onGetStudyWeekReportFail(t: Throwable)

        fun onGetWeekChatSuccess(result: WeekReportData)
        fun onGetWeekChatFail(t: Throwable)
    }

    /**
     * Pairs the current week's report with the previous week's, and either one may be null.
     */
    data class WeekReportData(
            var currentWeek: SCNewReportRes?,
            var lastWeek: SCNewReportRes?)

    interface IPresenter : MvpPresenter<IView> {
        fun getUserTimeReportOfGoods(categoryId: Int, curDate: String, goodsId: Int, type: Int, isFirst: Boolean, moveMode: Int)
        /**
         * 获取学习统计
         */
        fun getLearningProgress(categoryId: Int, goodsId: Int, reqType: Int)
        fun getUserStudyWeekReportSummary(category: Int, goodsId: Int)
        /**
         * Its result arrives through onGetWeekChatSuccess or onGetWeekChatFail.
         */
        fun getWeekTimeReportOfGoods(categoryId: Int, curDate: String, goodsId: Int, type: Int)
    }
}
