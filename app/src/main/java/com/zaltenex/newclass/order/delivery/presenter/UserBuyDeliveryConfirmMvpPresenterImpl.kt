/*
 * Sends a delivery-address confirmation through OrderApi and reports the outcome to the attached
 * view. The request runs through toSubscribeWithLoading with the presenter's compositeSubscription
 * and mvpView.
 */
package com.zaltenex.newclass.order.delivery.presenter

import com.lorlanex.android.order.data.OrderApi
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter

class UserBuyDeliveryConfirmMvpPresenterImpl<V : UserBuyDeliveryConfirmContract.UserBuyDeliveryConfirmMvpView> constructor(val orderApi: OrderApi) : BaseMvpPresenter<V>(), UserBuyDeliveryConfirmContract.UserBuyDeliveryConfirmMvpPresenter<V> {
    override fun confirm(address: String, addressDetail: String, mOrderId: Long, mobile: String, name: String, orderId: Long) {
        // A fixed 2 is passed as the second argument on every call, so callers cannot choose it.
        orderApi.userBuyDeliveryConfirm(address, 2, addressDetail, mOrderId, mobile, name, orderId).toSubscribeWithLoading(compositeSubscription, mvpView, {
            if (it.isSuccessful){
                mvpView.onConfirmSuccess()
            }else{
                // A reply that arrives but is not successful becomes an HqException with its
                // message, so the view gets server rejections and request errors through
                // onConfirmFailure alike.
                mvpView.onConfirmFailure(HqException(it.message))
            }
        }, {
            mvpView.onConfirmFailure(it)
        })
    }
}
