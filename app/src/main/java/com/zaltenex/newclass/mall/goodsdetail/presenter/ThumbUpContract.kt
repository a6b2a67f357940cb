/*
 * Contract for liking or unliking a comment: the presenter's thumpUp sends the request, and the
 * view gets success or failure with the original isLike flag and commentId echoed back.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

/**
 *  点赞 接口约定
 */
interface ThumbUpContract {

    interface View : MvpView {
        /**
         * 点赞成功
         */
        fun onThumbUpSuccess(isLike: Boolean, commentId: Long)

        /**
         * 点赞失败
         */
        fun onThumbUpFailed(isLike: Boolean, commentId: Long, throwable: Throwable)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        /**
         * 点赞
         */
        fun thumpUp(token: String, commentId: Long, isLike: Boolean)
    }
}
