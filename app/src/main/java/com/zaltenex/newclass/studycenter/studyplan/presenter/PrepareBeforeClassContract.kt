/*
 * MVP contract for the exam-guide screen. The view gets separate success and failure callbacks for
 * the exam guide and for the goods study plan. The presenter offers one request method for each.
 * The study-plan success callback takes a nullable bean, so a response without data still counts
 * as a success.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.server.sc.entity.SCExamGuideBean
import com.edu24.data.server.sc.reponse.StudyPlanBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * function  ：[备考指南显示页面]
 */
class PrepareBeforeClassContract {
    interface IView : MvpView {
        //获取备考指南成功
        fun onGetExamGuideSuccess(result: SCExamGuideBean)

        //获取备考指南失败
        fun onGetExamGuideFail(t: Throwable)

        //获取 SC 学习计划成功
        fun onGetStudyPlanByGoodsIdSuccess(result: StudyPlanBean?)

        //获取 SC 学习计划失败
        fun onGetStudyPlanByGoodsIdFail(t: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        //获取备考指南
        fun getExamGuide(zaltenex_token: String, goodsId: Int, secondCategoryId: Int)

        //获取 SC 学习计划
        fun getStudyPlanByGoodsId(zaltenex_token: String, goodsId: Int)
    }
}
