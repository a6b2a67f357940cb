/*
 * Loads mock-test lists from either a user's errors or their collections and hands the response to
 * the attached view. Both methods read the account token at call time and build the same Rx chain
 * against the study-centre API. Each adds its subscription to the base presenter's
 * compositeSubscription, and they differ only in the endpoint called. Loading is shown on
 * subscribe when requested and hidden on completion or error.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error

import com.edu24.data.DataApiFactory
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ErrorMockTestPresenter : BaseMvpPresenter<ErrorMockTestContract.IView>(),
    ErrorMockTestContract.IPresenter {
    override fun getMockTestList(
        categoryId: Int,
        reqType: Int,
        goodsId: Int,
        showLoading: Boolean
    ) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi
                .getUserErrorEpaperProdList(hqToken, categoryId, reqType, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // This runs on the main thread, because the later subscribeOn decides where
                    // this action executes; the request itself is subscribed on the io scheduler.
                    if (showLoading) mvpView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView.onGetMockTestSuccess(it)
                }, {
                    // On error, loading is hidden before the failure callback, since onCompleted
                    // never follows an error.
                    mvpView.hideLoading()
                    mvpView.onGetMockTestFail(it)
                }, {
                    // Hiding happens on completion whatever value showLoading had.
                    mvpView.hideLoading()
                })
        )
    }

    override fun getCollectionMockTestList(
        categoryId: Int,
        reqType: Int,
        goodsId: Int,
        showLoading: Boolean
    ) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi
                .getUserCenterCollectEpaperProdList(hqToken, categoryId, reqType, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (showLoading) mvpView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView.onGetMockTestSuccess(it)
                }, {
                    mvpView.hideLoading()
                    mvpView.onGetMockTestFail(it)
                }, {
                    mvpView.hideLoading()
                })
        )
    }
}
