/*
 * Defines the contract for fetching a study plan assist teacher by order id and token. The view
 * gets either a WechatSaleRes on success or a Throwable on failure.
 */
package com.zaltenex.newclass.studycenter.studyplan.presenter

import com.edu24.data.server.wechatsale.response.WechatSaleRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class GetStudyPlanAssistTeacherByOrderIdContract {
    interface IView : MvpView {
        fun onGetStudyPlanAssistTeacherByOrderIdSuccess(result: WechatSaleRes)
        fun onGetStudyPlanAssistTeacherByOrderIdFail(t: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getStudyPlanAssistTeacherByOrderId(zaltenex_token: String, orderId: Long)
    }
}
