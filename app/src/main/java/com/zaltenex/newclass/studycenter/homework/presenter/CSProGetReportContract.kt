/*
 * Defines the MVP contract for an exercise report: the presenter fetches report details and fills
 * answer details into a homework list, and the view receives success or failure callbacks.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.edu24.data.server.response.HomeworkAnswerDetailRes
import com.edu24.data.server.response.HomeworkListRes
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CSProGetReportContract {
    interface IView : MvpView {
        fun onGetHomeworkListFromReportSuccess(result: HomeworkListRes)
        fun onFillAnswerDetailIntoHomeworkListResult()
        fun onGetReportSuccess(result: HomeworkAnswerDetailRes)
        fun onGetReportFail(t: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        /**
         * Answer ids arrive as one string, while question ids come as a list of longs; results
         * return through onGetReportSuccess or onGetReportFail.
         */
        fun getExerciseReportDetails(answerIdsStr: String, questionIds: ArrayList<Long>, categoryId: Long)
        fun fillAnswerDetailIntoHomeworkList(res: HomeworkAnswerDetailRes, homeworkList: ArrayList<QuestionInfo>)
    }
}
