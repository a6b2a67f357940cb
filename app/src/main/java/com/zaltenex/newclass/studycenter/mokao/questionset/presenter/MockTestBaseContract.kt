/*
 * Defines the mock-test list contract. The presenter takes purchase, goods, category and
 * request-type ids plus a loading flag, and the view receives either an SCMockTestRes or the
 * failure throwable.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface MockTestBaseContract {

    interface IView : MvpView {
        fun onGetMockTestSuccess(result: SCMockTestRes)
        fun onGetMockTestFail(e: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getMockTestList(buyType: Int, orderId: Int, goodsId: Int, categoryId: Int, reqType: Int, showLoading: Boolean)
    }
}
