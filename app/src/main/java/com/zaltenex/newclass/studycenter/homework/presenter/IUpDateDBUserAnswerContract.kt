/*
 * Declares the MVP contract for caching a question list with submitted answers: the presenter
 * accepts both lists, either possibly null, and the view receives a numeric id on success.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import com.edu24.data.server.entity.HomeworkAnswer
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class IUpDateDBUserAnswerContract {

    interface IPresenter : MvpPresenter<IView> {
        /**
         * 更新答案到本地缓存
         */
        fun upDateDBUserAnswer(
            homeworkList: ArrayList<QuestionInfo>?,
            submitUserAnswers: List<HomeworkAnswer>?
        )
    }

    interface IView : MvpView {
        fun onUpDateDBUserAnswerSuccess(id: Long)
    }
}
