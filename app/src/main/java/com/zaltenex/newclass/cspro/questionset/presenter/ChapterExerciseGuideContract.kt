/*
 * Declares the view and presenter pair for the chapter exercise guide. The presenter loads the
 * selected chapter exercise, saves a log and filters question ids. The view gets a success or
 * failure callback for loading and for filtering.
 */
package com.zaltenex.newclass.cspro.questionset.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.model.ChapterExerciseSelectedModel

interface ChapterExerciseGuideContract {
    interface IView : MvpView {
        fun onGetChapterExerciseSuccess(model: ChapterExerciseSelectedModel)

        fun onGetChapterExerciseFailed(e: Throwable)

        fun onFilterQuestionIdsByConditionSuccess(questionIds: List<Long>)

        fun onFilterQuestionIdsByConditionFailed(e: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getChapterExercise()

        fun saveChapterExerciseLog(questionTypes: String?, questionStatus: Int?, questionCount: Int?)

        /**
         * Every filter condition except questionIds is nullable.
         */
        fun filterQuestionIdsByCondition(questionIds: List<Long>, questionTypes: String?, questionStatus: Int?, questionCount: Int?, productId: Long?)
    }
}
