/*
 * Loads an order's deliveries from OrderApi, wraps each entry in an OrderDeliveryGroupModel and
 * sets a new OrderDeliveryGroupAdapter on the view's RecyclerView. getDeliveryList is the first
 * load: it uses toSubscribe and shows an empty or error state on the loading view.
 * refreshDeliveryList uses toSubscribeWithoutLoading and calls onRefreshDataFinish on both success
 * and error. Both add their subscription to compositeSubscription and pass confirmListener to
 * every row.
 */
package com.zaltenex.newclass.order.delivery.list

import com.zaltenex.newclass.order.delivery.list.model.OrderDeliveryGroupModel
import com.lorlanex.android.order.data.OrderApi
import com.lorlanex.android.order.data.delivery.UserBuyDeliveryListRes
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Observable

class DeliveryListMvpPresenterImpl<V : DeliveryListActivityContract.DeliveryListMvpView>(
    private val orderApi: OrderApi,
    private val confirmListener: (UserBuyDeliveryListRes.DataBean) -> Unit
) : BaseMvpPresenter<V>(),
    DeliveryListActivityContract.DeliveryListMvpPresenter<V> {
    override fun getDeliveryList(token: String, buyOrderId: Long?) {
        orderApi.getUserBuyDeliveryList(token, buyOrderId)
            .flatMap { response ->
                val result = mutableListOf<OrderDeliveryGroupModel>()
                // A failed response and a null or empty data list both become an empty list, not
                // an error, so the subscriber treats them as no data.
                if (response.isSuccessful && !response.data.isNullOrEmpty()) {
                    response.data!!.forEach {
                        result.add(OrderDeliveryGroupModel(it))
                    }
                }
                return@flatMap Observable.just(result)
            }
            .toSubscribe(compositeSubscription, mvpView, { list ->
                if (list.isEmpty()) {
                    showEmpty()
                } else {
                    // Each load builds a fresh adapter instead of updating the existing one.
                    mvpView
                        .getRecyclerView()
                        .adapter = OrderDeliveryGroupAdapter(list, confirmListener)
                }
            }, {
                showError(it)
            })
    }

    private fun showEmpty() {
        mvpView
            .getLoadingView()?.showEmptyView("暂无物流信息~")
    }

    private fun showError(error: Throwable) {
        YLog.error(this, "showError: ", error)
        mvpView
            .getLoadingView()?.showErrorViewByThrowable(error)
    }

    override fun refreshDeliveryList(token: String, buyOrderId: Long?) {
        orderApi.getUserBuyDeliveryList(token, buyOrderId)
            .flatMap { response ->
                val result = mutableListOf<OrderDeliveryGroupModel>()
                if (response.isSuccessful && !response.data.isNullOrEmpty()) {
                    response.data!!.forEach {
                        result.add(OrderDeliveryGroupModel(it))
                    }
                }
                return@flatMap Observable.just(result)
            }
            .toSubscribeWithoutLoading(compositeSubscription, mvpView, { list ->
                if (list.isNotEmpty()) {
                    mvpView
                        .getRecyclerView()
                        .adapter = OrderDeliveryGroupAdapter(list, confirmListener)
                }

                mvpView.onRefreshDataFinish()
            }, {
                // Refresh errors are only logged, not shown on the loading view.
                // onRefreshDataFinish still runs, so the view can end its refresh state.
                YLog.error(this, "refreshDeliveryList: ", it)
                mvpView.onRefreshDataFinish()
            })
    }
}
