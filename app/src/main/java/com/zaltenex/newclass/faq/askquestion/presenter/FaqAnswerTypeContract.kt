/*
 * The MVP contract for loading the answer-type list and for changing a question's answer type.
 * Each request reports back through one success callback and one failure callback on IView.
 */
package com.zaltenex.newclass.faq.askquestion.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.model.FaqAnswerTypeBean

class FaqAnswerTypeContract {

    interface IView : MvpView {

        fun onGetAnswerTypeListSuccess(dataList: List<FaqAnswerTypeBean>)

        fun onGetAnswerTypeListFailure(throwable: Throwable)

        fun onChangeFaqAnswerTypeSuccess()

        fun onChangeFaqAnswerTypeFailure(throwable: Throwable)
    }

    interface Presenter<V : IView> : MvpPresenter<V> {
        fun getAnswerTypeList()

        fun changeFaqAnswerType(answerType: Int, questionId: Long)
    }
}
