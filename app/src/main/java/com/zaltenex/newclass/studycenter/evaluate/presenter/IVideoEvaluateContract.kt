/*
 * Declares the view callbacks and presenter requests for a comment prompt tied to a goods id. Each
 * of the three presenter calls is answered by its own success or failure view callback.
 */
package com.zaltenex.newclass.studycenter.evaluate.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IVideoEvaluateContract {

    interface IView : MvpView {
        fun onCanPopCommentSuccess()

        fun onCanPopCommentFailure(e: Throwable)

        fun onNoPopCommentSuccess()

        fun onNoPopCommentFailure(e: Throwable)

        fun onPopCommentSuccess()

        fun onPopCommentFailure(e: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {

        fun canPopComment(goodsId: Long)

        fun noPopComment(goodsId: Long)

        fun popComment(goodsId: Long)
    }
}
