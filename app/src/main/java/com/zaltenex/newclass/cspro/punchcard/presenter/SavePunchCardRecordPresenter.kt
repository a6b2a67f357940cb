/*
 * Sends a punch-card record to the repository with the account token and turns the reply into one
 * view callback. When the request is subscribed, loading is shown if the view is active. Both the
 * reply handler and the error handler hide loading before reporting. A reply counts as success
 * only when it has data whose chapter-video-complete flag is true. Every other reply reaches the
 * failure callback as an HqException.
 */
package com.zaltenex.newclass.cspro.punchcard.presenter

import com.zaltenex.newclass.cspro.api.CSProRepository
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SavePunchCardRecordPresenter<V : SavePunchCardRecordContract.View> : BaseMvpPresenter<V>(),
    SavePunchCardRecordContract.Presenter<V> {
    override fun savePunchCardRecord(
        categoryId: Long,
        chapterId: Long?,
        goodsId: Long,
        locationType: Int,
        pathId: Long,
        pathSource: Int,
        productId: Long,
        studyMethod: Int
    ) {
        // The request runs on the io scheduler. The later subscribeOn to the main thread decides
        // where the doOnSubscribe action runs, so showLoading is called on the main thread.
        CSProRepository.get()
            .savePunchCardRecord(
                ServiceFactory.getAccountService().hqToken,
                categoryId,
                chapterId,
                goodsId,
                locationType,
                pathId,
                pathSource,
                productId,
                studyMethod
            )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mvpView?.let {
                    if (it.isActive) {
                        mvpView.showLoading()
                    }
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .toSubscribeWithoutLoading(
                compositeSubscription,
                mvpView,
                { res ->
                    mvpView.hideLoading()

                    if (res?.data != null) {
                        // Data whose flag is false still fails, and it carries the record's own
                        // msg rather than the response's top-level message.
                        if (res.data.isChapterVideoComplete) {
                            mvpView.onSavePunchCardRecordSuccess(res.data)
                        } else {
                            mvpView.onSavePunchCardRecordFailure(HqException(res.data.msg))
                        }
                    } else {
                        // With no data at all, the top-level response message becomes the error
                        // text.
                        mvpView.onSavePunchCardRecordFailure(
                            HqException(
                                res.message
                            )
                        )
                    }
                },
                {
                    mvpView.hideLoading()
                    mvpView.onSavePunchCardRecordFailure(it)
                })
    }
}
