/*
 * Declares the submit screen's contract: the presenter uploads pictures and submits homework in
 * normal or A/L form, and reports progress, success or failure through the view callbacks.
 */
package com.zaltenex.newclass.studycenter.customhomework.presenter

import com.edu24.data.server.discover.entity.ArticleImage
import com.zaltenex.newclass.studycenter.customhomework.model.SubmitCustomHomeworkModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CustomHomeworkSubmitContract {
    interface IView : MvpView {
        fun onShowProgressDialog(msg: String)

        fun onSubmitHomeworkSuccess()

        fun onSubmitHomeworkFailure(throwable: Throwable)

        fun onUploadPicsSuccess(pics: List<ArticleImage>)

        fun onUploadPicsFailure(throwable: Throwable)

    }

    interface IPresenter : MvpPresenter<IView> {
        /**
         * The submission data comes from SubmitCustomHomeworkModel, which offers a separate answer
         * JSON layout for each of the two submit methods.
         */
        fun submitHomework(submitBean: SubmitCustomHomeworkModel)

        fun submitAlHomework(submitBean: SubmitCustomHomeworkModel)

        /**
         * The input is a list of strings, and the result arrives through onUploadPicsSuccess as
         * ArticleImage objects.
         */
        fun uploadPics(pics: List<String>)
    }
}
