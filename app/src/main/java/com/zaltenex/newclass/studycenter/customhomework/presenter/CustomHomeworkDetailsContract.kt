/*
 * Declares the view callbacks and the presenter request for loading one custom homework's details
 * by its id, with a success path and a failure path.
 */
package com.zaltenex.newclass.studycenter.customhomework.presenter

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.model.CustomHomeworkDetailsData

interface CustomHomeworkDetailsContract {
    interface IView : MvpView {
        fun onGetCustomHomeworkDetailsSuccess(model: CustomHomeworkDetailsData)

        fun onGetCustomHomeworkDetailsFailure(throwable: Throwable)
    }

    interface IPresenter : MvpPresenter<IView> {

        fun getCustomHomeworkDetails(homeworkId: Long)
    }
}
