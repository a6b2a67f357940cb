/*
 * Declares the view and presenter pair for choosing a study plan: the presenter takes a token and
 * goods id to load a plan or save one, and each request reports back through its own success and
 * fail callbacks on the view.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.server.sc.reponse.StudyPlanBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class ChooseFitStudyPlanContract {
    interface IView : MvpView {
        /**
         * ChooseFitStudyPlanPresenter calls this only with true, and sends a false server result
         * to onSaveUserStudyPlanFail instead.
         */
        fun onSaveUserStudyPlanSuccess(result: Boolean)
        fun onSaveUserStudyPlanFail(t : Throwable)
        fun onGetStudyPlanByGoodsIdSuccess(result: StudyPlanBean?)
        fun onGetStudyPlanByGoodsIdFail(t : Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun saveUserStudyPlan(zaltenex_token: String, categorySortList: String, goodsId: Int,
                              goodsPlanId: Long)
        fun getStudyPlanByGoodsId(zaltenex_token: String, goodsId: Int)

    }
}
