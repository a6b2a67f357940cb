/*
 * Declares the MVP contract for the screen after payment: the presenter checks the payment for a
 * token and order code, and the view receives the order with an optional ISaleBean, or the
 * failure.
 */
package com.zaltenex.newclass.order.paysuccess

import androidx.core.util.Pair

import com.edu24.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.pay.data.entity.OrderInfo
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IEnrollSuccessContract {

    interface IEnrollSuccessMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun checkPayResult(token: String, orderCode: String, terminalType: Int)
    }

    //view
    interface IEnrollSuccessMvpView : MvpView {
        fun onPaySuccess(pair: Pair<OrderInfo, ISaleBean?>)

        //显示支付失败提示
        fun onPayFailure(throwable: Throwable)
    }
}
