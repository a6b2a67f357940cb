/*
 * Defines the study plan contract. The presenter loads a user's plan by token, second category id
 * and goods id, and sends the view a Visitable list or a Throwable.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class ChooseStudyPlanContract {
    interface IView : MvpView {
        fun onGetUserStudyPlanInfoSuccess(result: MutableList<Visitable>)
        fun onGetUserStudyPlanInfoFail(t: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getUserStudyPlanInfo(zaltenex_token: String, secondCategoryId: Int, goodsId: Int)
    }
}
