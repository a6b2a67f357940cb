/*
 * Reads how many questions the user has collected and removes collected questions for a category
 * and goods, handing each outcome to the view as a plain value. Requests run on an IO thread and
 * results arrive on the main thread. Failures are never passed on as exceptions: a failed count
 * becomes 0 and a failed removal becomes false.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter.collection

import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CollectionQuestionSetPresenter : BaseMvpPresenter<CollectionQuestionSetContract.IView>(), CollectionQuestionSetContract.IPresenter {
    /**
     * No loading indicator is shown here, but hideLoading is still called on error and on
     * completion.
     */
    override fun getCollectionCount(categoryId: Int, goodsId: Int, isAl: Int?) {
        val hqToken = ServiceFactory.getAccountService().getHqToken()
        compositeSubscription.add(
                DataApiFactory.getInstance()
                        .getStudyCenterApi()
                        .getUserCollectionCount(hqToken, categoryId, goodsId, isAl)
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // An unsuccessful reply and a successful reply with null data
                                    // both map to a count of 0.
                                    if (it.isSuccessful && it.data != null) {
                                        mvpView.onCollectionCount(it.data.toInt())
                                    } else {
                                        mvpView.onCollectionCount(0)
                                    }
                                },
                                {
                                    // A request error is also reported as 0, so the view sees the
                                    // same value for "nothing collected" and for a failed request.
                                    mvpView.hideLoading()
                                    mvpView.onCollectionCount(0)
                                },
                                {
                                    mvpView.hideLoading()
                                }
                        )
        )
    }

    /**
     * Calls removeAllCollection with the same token, category, goods and isAl parameters that
     * getCollectionCount uses.
     */
    override fun removeCollectionQuestion(categoryId: Int, goodsId: Int, isAl: Int?) {
        val hqToken = ServiceFactory.getAccountService().getHqToken()
        compositeSubscription.add(
                DataApiFactory.getInstance()
                        .getStudyCenterApi()
                        .removeAllCollection(hqToken, categoryId, goodsId, isAl)
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // The reply's data is passed straight to the view as the
                                    // removal result. Only a thrown error is turned into false.
                                    mvpView.onRemoveCollection(it.data)
                                },
                                {
                                    mvpView.hideLoading()
                                    mvpView.onRemoveCollection(false)
                                },
                                {
                                    mvpView.hideLoading()
                                }
                        )
        )
    }
}
