/*
 * Declares the view and presenter roles for a delivery list screen: the presenter loads or
 * refreshes delivery data for a token and optional order id.
 */
package com.zaltenex.newclass.order.delivery.list

import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.platform.widgets.LoadingDataStatusView

interface DeliveryListActivityContract {

    interface DeliveryListMvpView : MvpView {

        fun onRefreshDataFinish()

        fun getRecyclerView(): RecyclerView

        /**
         * May return null; the presenter then shows no empty or error state.
         */
        fun getLoadingView(): LoadingDataStatusView?
    }


    interface DeliveryListMvpPresenter<in V : MvpView> : MvpPresenter<V> {

        fun getDeliveryList(token: String, buyOrderId: Long?)

        fun refreshDeliveryList(token: String, buyOrderId: Long?)
    }
}
