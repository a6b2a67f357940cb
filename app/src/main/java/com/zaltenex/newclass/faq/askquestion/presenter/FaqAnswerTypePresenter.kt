/*
 * Runs both requests against the study-center API, subscribing through toSubscribe with the
 * presenter's compositeSubscription and the view. Each outcome goes to exactly one IView callback.
 * A server-level failure is wrapped in an HqException carrying the response message, so the view
 * handles it like a stream error.
 */
package com.zaltenex.newclass.faq.askquestion.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository

class FaqAnswerTypePresenter<V : FaqAnswerTypeContract.IView> : BaseMvpPresenter<V>(), FaqAnswerTypeContract.Presenter<V> {

    override fun changeFaqAnswerType(answerType: Int, questionId: Long) {
        // Sends the account service's hqToken with the answer type and the question id. Success is
        // judged only by res.isSuccessful, not by any returned data.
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


    /**
     * A null or empty data list counts as a failure, so the success callback always receives at
     * least one item. The !! holds because the check has just ruled out null.
     */
    override fun getAnswerTypeList() {
        StudyCenterRepository.getInstance().iStudycenterApi
                .getAnswerTypeList()
                .toSubscribe(compositeSubscription, mvpView, onSuccess = { res ->
                    if (!res.data.isNullOrEmpty()) {
                        mvpView.onGetAnswerTypeListSuccess(res.data!!)
                    } else {
                        mvpView.onGetAnswerTypeListFailure(HqException(res.message))
                    }
                }, onError = { throwable ->
                    mvpView.onGetAnswerTypeListFailure(throwable)
                })
    }
}
