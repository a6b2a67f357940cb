/*
 * Declares the MVP contract for actions on single homework questions: the presenter takes requests
 * to collect or cancel a question, remove one through removeErrorQuestion, and look up collection
 * status for a list of questions, and the view gets each outcome back through its own callback.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.edu24.data.server.studycenter.response.SCQuestionCollectionStatus
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IQToolContract {

    interface IPresenter : MvpPresenter<IView> {
        /**
         * Only isAl has a default, so callers must still pass productId, lessonId, productType,
         * sourceType and topicId, even when they are null.
         */
        fun collectOrCancelQuestion(
            categoryId: Int,
            qtype: Int,
            questionId: Long,
            reqType: Int,
            goodsId: Int,
            productId: Long?,
            lessonId: Int?,
            productType: Int?,
            sourceType : Int?,
            topicId : Int?,
            isAl : Int? = null
        )

        fun removeErrorQuestion(
            categoryId: Int,
            goodsId: Int,
            questionId: Int,
            isAl : Int? = null
        )

        fun getQuestionCollectionStatus(
            homeworkList: List<QuestionInfo>,
            goodsId: Int,
            isAl : Int? = null
        )
    }

    interface IView :
        MvpView {
        fun onCollectionResult(result: Boolean, reqType: Int)
        fun onRemoveErrorQuestion(result: Boolean)
        fun onGetCollectionStatus(result: List<SCQuestionCollectionStatus>)
    }

}
