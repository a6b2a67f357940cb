/*
 * Declares the report contract: the presenter submits an article report with a token, text and tip
 * type, and the view is told success or failure.
 */
package com.zaltenex.newclass.discover.report

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ReportActivityContract {
    interface IReportPresenter<V : MvpView> : MvpPresenter<V> {
        fun submitReport(token: String, articleId: Long, content: String, tipsType: Int)
    }

    interface IReportMvpView : MvpView {
        fun onSubmitSuccess()
        fun onSubmitFailure(t: Throwable)
    }
}
