/*
 * Declares the MVP contract for confirming a pickup or mailing address: the presenter takes the
 * address fields and two order ids, and the view hears success or the failure cause.
 */
package com.zaltenex.newclass.order.delivery.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 * 确认 自提地址 或者 邮寄地址
 */
interface UserBuyDeliveryConfirmContract {

    interface UserBuyDeliveryConfirmMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun confirm(address:String, addressDetail:String, mOrderId:Long, mobile:String, name:String, orderId:Long)
    }

    interface UserBuyDeliveryConfirmMvpView : MvpView {
        fun onConfirmSuccess();
        fun onConfirmFailure(throwable: Throwable);
    }
}
