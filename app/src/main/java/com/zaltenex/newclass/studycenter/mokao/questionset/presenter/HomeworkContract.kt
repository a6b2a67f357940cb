/*
 * Contract for the homework screen: the presenter loads the homework list, the finish state of the
 * given lessons and a user answer ID. The view has success and failure callbacks for the list, the
 * second-level list and the answer ID.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface HomeworkContract {
    interface IView : MvpView {
        fun onGetHomeworkListSuccess(result: SCQuestionSetHomeworkRes)
        fun onGetHomeworkListFail(throwable: Throwable)
        fun onGetHomeworkSecondListSuccess(result: SCQSHomeworkSecondRes)
        fun onGetHomeworkSecondListFail(throwable: Throwable)

        /**
         * Returns the course and lesson IDs together with the answer ID, so the view can tell
         * which lesson the result belongs to.
         */
        fun onGetUserAnswerIdSuccess(courseId: Any, lessonId: Any, userAnswerId: String)
        fun onGetUserAnswerIdFail(e: Throwable)

    }

    interface IPresenter : MvpPresenter<IView> {
        fun getHomeworkList(buyType: Int, orderId: Int, categoryId: Int, goodsId: Int, showLoading: Boolean)
        fun getHomeworkLessonFinishState(productId: Int, orderId: Int, goodsId: Int, lessonIds: List<Int>)

        fun getUserAnswerId(courseId: Long, lessonId: Long)
    }
}
