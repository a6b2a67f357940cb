/*
 * Sends one question's answer-type change with the current hqToken and reports a single outcome to
 * the view.
 */
package com.zaltenex.newclass.faq.askquestion.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository

class FaqChangeAnswerTypePresenter<V : FaqChangeAnswerTypeContract.IView> : BaseMvpPresenter<V>(), FaqChangeAnswerTypeContract.Presenter<V> {

    override fun changeFaqAnswerType(answerType: Int, questionId: Long) {
        // A response that is not successful becomes an HqException with the server message. An
        // error from the stream goes to the same failure callback unchanged.
        StudyCenterRepository
                .getInstance()
                .iStudycenterApi
                .changeAnswerType(ServiceFactory.getAccountService().hqToken, answerType, questionId)
                .toSubscribe(compositeSubscription, mvpView, onSuccess = { res ->
                    if (res.isSuccessful) {
                        mvpView.onChangeFaqAnswerTypeSuccess()
                    } else {
                        mvpView.onChangeFaqAnswerTypeFailure(HqException(res.message))
                    }
                }, onError = { throwable ->
                    mvpView.onChangeFaqAnswerTypeFailure(throwable)
                })
    }
}
