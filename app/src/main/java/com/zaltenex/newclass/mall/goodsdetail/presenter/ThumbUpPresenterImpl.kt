/*
 * Presenter that sends a like or unlike for a comment through the discover API without a loading
 * indicator. It reports the outcome to the view and picks the most specific error message
 * available.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter

import android.text.TextUtils
import com.edu24.data.server.impl.IDiscoverjApi
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter

class ThumbUpPresenterImpl<V : ThumbUpContract.View>(
        private val jApi: IDiscoverjApi
) : BaseMvpPresenter<V>(), ThumbUpContract.Presenter<V> {

    /**
     * 用户点赞
     */
    override fun thumpUp(token: String, commentId: Long, isLike: Boolean) {
        // The boolean is sent as an integer flag, so true becomes 1 and false becomes 0.
        val observable = jApi.thumbUp(token, commentId, if (isLike) 1 else 0)
        toSubscribeWithoutLoading(observable, getCompositeSubscription(), getMvpView(),
                {
                    // Success needs both the outer response and its inner data to report success;
                    // an outer success with unsuccessful data falls through to the failure
                    // branches.
                    if (it.isSuccessful && it.data != null && it.data.isSuccessful) {
                        mvpView.onThumbUpSuccess(isLike, commentId)
                    } else if (it.data != null && !TextUtils.isEmpty(it.data.msg)) {
                        mvpView.onThumbUpFailed(isLike, commentId, HqException(it.data.msg))
                    } else {
                        mvpView.onThumbUpFailed(isLike, commentId, HqException(it.message))
                    }
                }
        ) {
            // Errors from the request itself are passed through unchanged with the original isLike
            // and commentId.
            mvpView.onThumbUpFailed(isLike, commentId, it)
        }
    }
}
