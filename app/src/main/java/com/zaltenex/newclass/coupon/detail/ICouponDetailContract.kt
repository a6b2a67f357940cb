/*
 * Defines the coupon detail view and presenter. The view receives the merged model or an error for
 * the initial load, and the items or an error for later pages. It also receives paging state
 * through onHasMore and onNoMore, and, when loading by instance id, the resolved coupon id.
 */
package com.zaltenex.newclass.coupon.detail

import com.edu24.data.server.entity.GoodsGroupListBean
import com.zaltenex.newclass.coupon.detail.model.CouponDetailModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ICouponDetailContract {
    interface ICouponDetailMvpView : MvpView {
        fun onGetCouponAndGoodsSuccess(model: CouponDetailModel)
        fun onGetCouponAndGoodsFailure(throwable: Throwable)
        fun onGetMoreGoodsSuccess(list: List<GoodsGroupListBean>)
        fun onGetMoreGoodsFailure(throwable: Throwable)
        fun onHasMore()
        fun onNoMore()
        fun onGetCouponId(couponId: Long)

    }

    interface ICouponDetailMvpPresenter<V : MvpView?> : MvpPresenter<V> {
        fun getCouponDetail(token: String, couponId: Long)
        fun getCouponDetailWithInstId(token: String, couponInstId: Long)
        /**
         * Loads the next goods page and must follow an initial load, since each call advances the
         * presenter's offset by one page.
         */
        fun getGoodsGroupListByCouponId(token: String, couponId: Long)
    }
}
