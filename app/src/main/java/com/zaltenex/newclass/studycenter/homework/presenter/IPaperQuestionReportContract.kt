/*
 * Defines the MVP contract for an exam-paper report screen. The presenter loads report data for
 * either a paper or a practice module, or looks up a category. The view receives the outcome
 * through success, failure or category callbacks.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.edu24.data.server.studycenter.response.ExamReportDetailsRes
import com.edu24.data.server.studycenter.response.SCSecondCategoryRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IPaperQuestionReportContract {

    interface IView : MvpView {
        fun onGetReportSuccess(result: ExamReportDetailsRes)
        fun onGetReportFail(t: Throwable)

        // 获取二级科目类型
        fun onGetSecondCategory(result: SCSecondCategoryRes?)
    }

    /**
     * Both report loaders give isAl a default of null, so callers may leave it out.
     */
    interface IPresenter : MvpPresenter<IView> {
        /**
         * 加载试卷报告
         */
        fun getReportDetails(userAnswerId: String, needLater: Boolean, relationId: Int, isAl: Int? = null)

        /**
         * 获取练习模块报告数据
         */
        fun getReportOfPractice(
            userAnswerId: String,
            objType: Int,
            errorType: Int?,
            questionIds: String?,
            needLater: Boolean,
            isAl: Int? = null
        )

        /**
         * onGetSecondCategory takes a nullable result, so the view must handle a missing category.
         */
        fun getCategoryBySonCategoryId(categoryId: Int)
    }
}
