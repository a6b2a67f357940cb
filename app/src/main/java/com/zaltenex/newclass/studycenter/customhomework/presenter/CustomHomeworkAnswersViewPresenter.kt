package com.zaltenex.newclass.studycenter.customhomework.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository
import com.lorlanex.android.studycenter.response.CustomHomeworkAnswerRes
import com.lorlanex.android.studycenter.response.CustomHomeworkDetailsRes

import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * Loads the homework description and the user's answer for one homework in parallel, then reports
 * each part to the view. Each request falls back to an empty response on error, so the zip always
 * emits once. The view is told of failure only when both parts come back without data.
 */
class CustomHomeworkAnswersViewPresenter : BaseMvpPresenter<CustomHomeworkViewContract.IView>(),
    CustomHomeworkViewContract.IPresenter {
    override fun getCustomHomeworkAnswersDetails(
        goodsId: Long,
        homeworkId: Long,
        lessonId: Long,
        productId: Long
    ) {
        // The token is read when the observable is built, not when it is subscribed.
        val homeworkDetailsResObservable = StudyCenterRepository.getInstance().iStudycenterApi
            .getCustomHomeworkDetail(ServiceFactory.getAccountService().hqToken, homeworkId)
            .onErrorResumeNext(Observable.just(CustomHomeworkDetailsRes()))
            .subscribeOn(Schedulers.io())
        // This request also runs on the IO scheduler, so the two calls proceed concurrently.
        val customHomeworkAnswerResObservable = StudyCenterRepository.getInstance().iStudycenterApi
            .getUserCustomHomeworkAnswerDetailInfo(
                ServiceFactory.getAccountService().hqToken, goodsId, homeworkId, lessonId, productId
            )
            .onErrorResumeNext(Observable.just(CustomHomeworkAnswerRes()))
            .subscribeOn(Schedulers.io())
        // The zip waits for one item from each source and pairs them as (details, answer).
        val zipObservable = Observable.zip(
            homeworkDetailsResObservable,
            customHomeworkAnswerResObservable,
            Func2 { t1: CustomHomeworkDetailsRes, t2: CustomHomeworkAnswerRes ->
                Pair(t1, t2)
            })
        zipObservable.toSubscribe(compositeSubscription, mvpView, {
            // Both null means both requests failed or returned nothing, for example a failure on
            // each side.
            if (it.second.data == null && it.first.data == null) {
                mvpView.onGetCustomHomeworkAnswersDetailsFailure(HqException("暂无内容"))
            } else {
                // Each non-null part is delivered on its own, so the view may receive only one of
                // the two success callbacks.
                if (it.first.data != null) {
                    mvpView.onGetCustomHomeworkDetailsSuccess(it.first.data!!)
                }
                if (it.second.data != null) {
                    mvpView.onGetCustomHomeworkAnswersDetailsSuccess(it.second.data!!)
                }

            }
        },
            {
                // This is reached only by errors that escape the per-source fallbacks.
                mvpView.onGetCustomHomeworkAnswersDetailsFailure(it)
            })



    }
}
