/*
 * Submits an article report through the discover API and turns the reply into view callbacks. The
 * request runs on the io scheduler, showLoading fires on the main thread when the subscription
 * starts, and results are delivered on the main thread. The subscription is added to
 * compositeSubscription.
 */
package com.zaltenex.newclass.discover.report

import com.edu24.data.server.impl.IDiscoverjApi
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.platform.server.BaseRes
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ReportPresenter<V : ReportActivityContract.IReportMvpView> constructor(val api : IDiscoverjApi)
    : BaseMvpPresenter<V>(), ReportActivityContract.IReportPresenter<V>{
    override fun submitReport(token: String, articleId: Long, content: String, tipsType: Int) {
        // The first subscribeOn(io) decides where the API call runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe showLoading call onto the main
        // thread.
        compositeSubscription.add(api.commitReport(token, articleId, content, tipsType)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseRes? ->
                if (mvpView.isActive) {
                    // Success-path handling, including hiding the loading state, is skipped
                    // entirely once the view reports it is no longer active.
                    mvpView.hideLoading()
                    if (t!!.isSuccessful()) {
                        mvpView.onSubmitSuccess()
                    } else {
                        // A reply that is not successful is still a normal emission, so it is
                        // wrapped in an HqException carrying the server message.
                        mvpView.onSubmitFailure(HqException(t.message))
                    }
                }
            }, {t ->
                mvpView.hideLoading()
                if (t != null) {
                    mvpView.onSubmitFailure(t)
                }
            }))
    }
}
