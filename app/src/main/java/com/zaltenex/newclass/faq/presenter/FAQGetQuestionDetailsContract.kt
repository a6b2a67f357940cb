/*
 * Defines the contract for fetching a question's details. The presenter's getQuestionDetails
 * reports back through either the success callback, with the details and an AI-state model, or the
 * failure callback.
 */
package com.zaltenex.newclass.faq.presenter

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.faq.detail.model.FAQAIDetailsModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface FAQGetQuestionDetailsContract {
    interface IView : MvpView {

        /**
         * data can be null even on success, because the presenter passes the response data on
         * unchanged.
         */
        fun onGetQuestionDetailsSuccess(
            data: FAQQuestionDetailInfo?,
            model: FAQAIDetailsModel
        )

        fun onGetQuestionDetailsFailure(e: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getQuestionDetails(categoryId: Int, productId: Long, questionId: Long)
    }
}
