/*
 * Contract for loading one exam paper by ID, with optional e-paper, lesson and path IDs; the view
 * receives either the paper info or a failure.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter

import com.edu24.data.server.studycenter.response.ExamDetailsRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ExamDetailsContract {
    interface IView : MvpView {
        fun onGetErrorMockTestSuccess(result: ExamDetailsRes.PaperInfoDTO)
        fun onGetPaperFail(e: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {
        /**
         * When isAl is left at null, the presenter treats it like any value other than 1.
         */
        fun getPaper(paperId: Int,
                     ePaperId: Int?,
                     showLoading: Boolean,
                     lessonId: Long?,
                     pathId: Long?,
                     isAl: Int? = null)
    }
}
