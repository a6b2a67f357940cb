/*
 * Sends a request to collect a question, or cancel its collection, through the study-center API
 * with the account's token, then reports the outcome to the attached view. The subscription is
 * tied to the presenter's composite subscription and view.
 */
package com.zaltenex.newclass.cspro.presenter

import com.edu24.data.DataApiFactory
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory

class CSProCollectQuestionPresenter : BaseMvpPresenter<CSProCollectQuestionContract.View>(),
    CSProCollectQuestionContract.Presenter {

    override fun collectOrCancelQuestion(
        categoryId: Int,
        qtype: Int,
        questionId: Long,
        reqType: Int,
        goodsId: Int,
        productId: Long?,
        lessonId: Int?,
        productType: Int?,
        sourceType: Int?,
        topicId: Int?,
        isAl: Int?
    ) {
        DataApiFactory.getInstance().studyCenterApi.collectOrCancelUserQuestion(
            ServiceFactory.getAccountService().hqToken,
            categoryId,
            qtype,
            questionId,
            reqType,
            goodsId,
            productId,
            lessonId,
            productType,
            sourceType,
            topicId,
            isAl
        ).toSubscribe(compositeSubscription, getMvpView(), {
            // For a successful response, reqType alone picks the view callback, and the question
            // id is passed back.
            if (it.isSuccessful) {
                // reqType 1 cancels an existing collection
                if (reqType == 1) {
                    getMvpView().onCancelCollectQuestionSuccess(questionId)
                } else {
                    getMvpView().onCollectQuestionSuccess(questionId)
                }
            } else if (it.mStatus != null) {
                mvpView.onCollectQuestionFailed(questionId, it.mStatus.msg)
            }
        }, {
            // Any error in the request stream is reported with a fixed message instead of the
            // error's cause.
            getMvpView().onCollectQuestionFailed(questionId, "收藏失败，请重试")
        })
    }
}
