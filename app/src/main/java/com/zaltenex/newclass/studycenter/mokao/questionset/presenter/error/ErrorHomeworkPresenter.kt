/*
 * Fetches homework lists built from a user's wrong or collected questions and passes them to the
 * view in two stages: first a top-level product list, then lesson-level second lists for chosen
 * lesson ids. Each request reads the account token when called, subscribes on the io scheduler,
 * delivers on the main thread and is added to the base presenter's compositeSubscription. The
 * error and collection variants share chains and view callbacks and differ only in the API
 * endpoint. The view therefore cannot tell them apart by callback.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error

import com.edu24.data.DataApiFactory
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ErrorHomeworkPresenter : BaseMvpPresenter<ErrorHomeworkContract.IView>(), ErrorHomeworkContract.IPresenter {
    override fun getErrorHomeworkList(
        categoryId: Int,
        reqType: Int,
        goodsId: Int,
        showLoading: Boolean
    ) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi
                .getUserErrorHomeworkProdList(hqToken, categoryId, reqType, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The second subscribeOn sits downstream, so this action runs on the main
                    // thread, and only when the caller asks for it; the network subscription
                    // itself still happens on io.
                    if (showLoading) mvpView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading stays visible until onCompleted. The view gets the raw response with
                    // no success check, unlike the lesson-level methods.
                    mvpView.onGetHomeworkListSuccess(it)
                }, {
                    // An error ends the stream without onCompleted, so loading is hidden here
                    // before the failure is reported.
                    mvpView.hideLoading()
                    mvpView.onGetHomeworkListFail(it)
                }, {
                    mvpView.hideLoading()
                })
        )
    }

    override fun getUserErrorHomeworkLessonList(goodsId: Int, productId: Int, lessonIds: List<Int>) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi
                .getUserErrorHomeworkLessonList(hqToken, goodsId, getLessonIdStr(lessonIds), productId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Unlike the top-level list, loading is shown here on every call.
                    mvpView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The server can answer with a wrapper marked unsuccessful. Its message is
                    // wrapped in HqException so the view gets the same fail callback as for a
                    // transport error, and loading is still hidden by onCompleted.
                    if (it.isSuccessful) {
                        mvpView.onGetHomeworkSecondListSuccess(it.data)
                    } else {
                        mvpView.onGetHomeworkSecondListFail(HqException(it.message))
                    }
                }, {
                    mvpView.hideLoading()
                    mvpView.onGetHomeworkSecondListFail(it)
                }, {
                    mvpView.hideLoading()
                })
        )
    }

    /**
     * Joins ids with commas and drops the trailing one: [3, 7, 12] builds "3,7,12," and is trimmed
     * to "3,7,12". An empty list leaves the buffer empty, so the trim is skipped and an empty
     * string is returned.
     */
    private fun getLessonIdStr(lessonIds: List<Int>): String {
        val buffer = StringBuilder()
        for (id in lessonIds) {
            buffer.append(id).append(",")
        }
        var strId = buffer.toString()
        if (buffer.isNotEmpty()) {
            strId = buffer.substring(0, buffer.length - 1)
        }
        return strId
    }

    override fun getCollectionHomeworkList(
        categoryId: Int,
        reqType: Int,
        goodsId: Int,
        showLoading: Boolean
    ) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        // Same chain as getErrorHomeworkList but against the collection endpoint; results go to
        // the same onGetHomeworkListSuccess.
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi
                .getUserStudyCenterCollectHomeworkProdList(hqToken, categoryId, reqType, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (showLoading) mvpView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView.onGetHomeworkListSuccess(it)
                }, {
                    mvpView.hideLoading()
                    mvpView.onGetHomeworkListFail(it)
                }, {
                    mvpView.hideLoading()
                })
        )
    }

    override fun getUserCollectionHomeworkLessonList(goodsId: Int, productId: Int, lessonIds: List<Int>) {
        val hqToken = ServiceFactory.getAccountService().hqToken
        // Mirrors getUserErrorHomeworkLessonList against the collection endpoint, including the
        // success check and the comma-joined ids.
        compositeSubscription.add(
            DataApiFactory.getInstance().studyCenterApi
                .getUserCenterCollectHomeworkLessonList(hqToken, goodsId, getLessonIdStr(lessonIds), productId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mvpView.showLoading()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccessful) {
                        mvpView.onGetHomeworkSecondListSuccess(it.data)
                    } else {
                        mvpView.onGetHomeworkSecondListFail(HqException(it.message))
                    }
                }, {
                    mvpView.hideLoading()
                    mvpView.onGetHomeworkSecondListFail(it)
                }, {
                    mvpView.hideLoading()
                })
        )
    }
}
