/*
 * Pairs a view and presenter for mock-test lists. Both request methods, one for error items and
 * one for collected items, take the same arguments and report through a single success/fail
 * callback pair.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error

import com.edu24.data.server.studycenter.response.SCMockTestRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ErrorMockTestContract {
    interface IView: MvpView {
        fun onGetMockTestFail(error: Throwable)
        fun onGetMockTestSuccess(result: SCMockTestRes)
    }

    interface IPresenter: MvpPresenter<IView> {
        fun getMockTestList(categoryId: Int, reqType: Int, goodsId: Int, showLoading: Boolean)
        fun getCollectionMockTestList(categoryId: Int, reqType: Int, goodsId: Int, showLoading: Boolean)
    }
}
