/*
 * Holds the same change request and callbacks as FaqAnswerTypeContract, without loading the
 * answer-type list.
 */
package com.zaltenex.newclass.faq.askquestion.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class FaqChangeAnswerTypeContract {

    interface IView : MvpView {

        fun onChangeFaqAnswerTypeSuccess()

        fun onChangeFaqAnswerTypeFailure(throwable: Throwable)
    }

    interface Presenter<V : IView> : MvpPresenter<V> {

        fun changeFaqAnswerType(answerType: Int, questionId: Long)
    }
}
