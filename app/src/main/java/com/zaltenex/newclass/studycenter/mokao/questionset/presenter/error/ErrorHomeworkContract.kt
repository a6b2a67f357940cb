/*
 * Declares the view and presenter pair for homework lists drawn from a user's error or collected
 * questions. The presenter's four request methods take category, request type, goods and product
 * ids. They report back through two success/fail callback pairs: one for the top-level list and
 * one for the lesson-level second list.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error

import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.edu24.data.server.studycenter.response.SCQuestionSetHomeworkRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ErrorHomeworkContract {
    interface IView: MvpView {
        fun onGetHomeworkListSuccess(result: SCQuestionSetHomeworkRes)
        fun onGetHomeworkListFail(error: Throwable)
        fun onGetHomeworkSecondListSuccess(result: List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>)
        fun onGetHomeworkSecondListFail(error: Throwable)
    }

    interface IPresenter: MvpPresenter<IView> {
        fun getErrorHomeworkList(categoryId: Int, reqType: Int, goodsId: Int, showLoading: Boolean)
        fun getUserErrorHomeworkLessonList(goodsId: Int, productId: Int, lessonIds: List<Int>)
        fun getCollectionHomeworkList(categoryId: Int, reqType: Int, goodsId: Int, showLoading: Boolean)
        fun getUserCollectionHomeworkLessonList(goodsId: Int, productId: Int, lessonIds: List<Int>)
    }
}
