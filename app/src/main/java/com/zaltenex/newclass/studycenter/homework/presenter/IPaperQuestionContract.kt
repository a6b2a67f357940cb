/*
 * Defines the contract between a paper-question screen and its presenter. The presenter loads a
 * paper's questions, fetches the answers the user already gave for them and submits new answers.
 * The view receives a success or failure callback for loading and for submitting. SubmitAnswerBean
 * groups every field of one submission so that submitAnswersToServer takes a single argument.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.edu24.data.server.entity.AnswerDetail
import com.edu24.data.server.response.HomeworkListRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IPaperQuestionContract {

    interface IView : MvpView {
        /**
         * Receives the loaded question list as a HomeworkListRes. Failures arrive separately
         * through onGetPaperFail.
         */
        fun onGetPaperSuccess(homeworkListRes: HomeworkListRes)
        fun onGetPaperFail(throwable: Throwable)
        /**
         * 提交答案成功
         */
        fun onSubmitPaperSuccess(answerDetail: MutableList<AnswerDetail>, score: Float, userAnswerId: String?)

        /**
         * 提交答案失败
         */
        fun onSubmitPaperFail(t: Throwable)
    }

    /**
     * Loading questions and loading earlier answers are separate calls. getQuestionAnswerDetail
     * takes the HomeworkListRes that was already loaded, together with the same paper, source and
     * lesson values.
     */
    interface IPresenter : MvpPresenter<IView> {
        /**
         * questionIds may be null, and userAnswerId may be null.
         */
        fun getQuestionDataFromPaperId(paperId: Int,
                                       questionIds: ArrayList<Long>?,
                                       sourceType: Int,
                                       userAnswerId: String?,
                                       isAnalyze: Boolean,
                                       lessonId: Int)

        /**
         * 为试卷获取做过的题目的答案
         */
        fun getQuestionAnswerDetail(
                homeworkListRes: HomeworkListRes,
                paperId: Int,
                sourceType: Int,
                userAnswerId: String?,
                lessonId: Int)

        /**
         * 提交答案给服务器保存
         */
        fun submitAnswersToServer(submitAnswerBean: SubmitAnswerBean)
    }

    /**
     * Field values for one answer submission. Int fields default to 0, and the nullable ones stay
     * null until set.
     */
    class SubmitAnswerBean {
        var productId = 0
        var paperId = 0
        var goodsId = 0
        /**
         * Start and end times are Long values, while the other numeric ids are Int.
         */
        var answerStartTime: Long = 0
        var answerEndTime: Long = 0
        /**
         * The user's answers as a single string, not as a list.
         */
        var submitUserAnswers: String? = null
        var objType = 0
        var categoryId = 0
        /**
         * These nullable Int fields leave null as a value distinct from 0 when they are not set,
         * unlike the Int fields above that start at 0.
         */
        var doneMode: Int? = null
        var isOnErrorList = 0
        var isOnCollectList = 0
        var errorType = 0
        var objId: Int? = null
        var scheduleId: Int? = null
        var stageId: Int? = null
        var relationType: String? = null
        var usetime: Int? = null
        /**
         * The question ids sit in a nullable list and stay null unless the caller sets them.
         */
        var questionIds: ArrayList<Long>? = null
    }
}
