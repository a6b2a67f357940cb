/*
 * Fetches and changes the user's wrong-question data for a category and goods through the study
 * center API, and hands each result to the attached view. Every method reads the account hq token
 * at call time, runs the request on the io scheduler, delivers on the main thread, and adds the
 * subscription to compositeSubscription. The three calls that clear, query or switch auto-remove
 * show loading when subscribed and hide it on completion or error, while getErrorCount shows none.
 * Failures become neutral values (0 or false), so the view gets a result callback on success or
 * failure.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error

import com.edu24.data.DataApiFactory
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.yy.android.educommon.log.YLog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ErrorQuestionSetPresenter : BaseMvpPresenter<ErrorQuestionSetContract.IView>(), ErrorQuestionSetContract.IPresenter {

    /**
     * No loading indicator is shown here, and a null count in the response becomes 0, so a failed
     * request and an empty error book look the same to the view.
     */
    override fun getErrorCount(categoryId: Int, goodsId: Int, isAl: Int?) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.getUserErrorQuestionCountByCategory(hqToken, categoryId, goodsId, isAl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //请求成功
                mvpView.onGetErrorCount((it.data ?: 0).toInt());
            }, {
                // 请求错误
                mvpView.onGetErrorCount(0)
                // The error is only logged after the view has already been given 0.
                YLog.error(this@ErrorQuestionSetPresenter, "get error count fail " + it);
            }, {
                // 请求结束
            }))
    }

    /**
     * 清空错题本
     *
     * @param categoryId
     */
    override fun removeWrongQuestion(categoryId: Int, goodsId: Int, isAl: Int?) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        // Reading the chain from the subscriber upward, the last subscribeOn(io) starts the
        // subscription, subscribeOn(mainThread) moves it so doOnSubscribe shows loading on the
        // main thread, and the first subscribeOn(io) puts the request itself back on io.
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.removeUserErrorQuestionByCategory(hqToken, categoryId, goodsId, isAl)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //请求成功
                mvpView.onRemoveError(it.data)
            }, {
                // 请求错误
                mvpView.hideLoading()
                // onCompleted does not run after onError, so loading is hidden here as well before
                // the failure is reported as false.
                mvpView.onRemoveError(false)
            }, {
                // 请求结束
                mvpView.hideLoading()
            }))
    }

    /**
     * 是否开启自动消除
     *
     * @param isAl
     */
    override fun isAutoRemoveOpened(isAl: Int?) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        // Auto-remove counts as opened only when data equals 1, and any other value, null
        // included, is reported as not opened.
        compositeSubscription.add(DataApiFactory.getInstance().studyCenterApi.isAutoRemoveOpened(hqToken, isAl)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //请求成功
                mvpView.onGetAutoRemoveOpened(it.data == 1);
            }, {
                // 请求错误
                mvpView.hideLoading()
                mvpView.onGetAutoRemoveOpened(false)
            }, {
                // 请求结束
                mvpView.hideLoading()
            }))
    }

    /**
     * 开始自动消除
     *
     * @param status
     * @param isAl
     */
    override fun openAutoRemove(status: Int, isAl: Int?) {
        // status is passed through unchanged, and success is reported only when the response data
        // is 1; errors hide loading and report false.
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi.openAutoRemove(hqToken, status, isAl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    //请求成功
                    mvpView.onGetOpenAutoRemove(it.data == 1);
                }, {
                    // 请求错误
                    mvpView.hideLoading()
                    mvpView.onGetOpenAutoRemove(false)
                }, {
                    // 请求结束
                    mvpView.hideLoading()
                })
        )
    }
}
