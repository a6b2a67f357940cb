/*
 * Fetches stage explanation responses from the study center API and passes them to the attached
 * view. Both request methods build the same Rx chain: the API call runs on the io scheduler, the
 * loading indicator is shown when subscription happens, and results are delivered on the main
 * thread. Every call on mvpView is a safe call, so nothing happens if no view is attached when a
 * callback runs.
 */
package com.zaltenex.newclass.studycenter.coursedescription.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.reponse.SCStageExplainRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads product and stage explanations; each request shows loading on subscribe and hides it on
 * completion or error.
 */
class CourseDescStagePresenter : BaseMvpPresenter<CourseDescStageContract.IView>(), CourseDescStageContract.IPresenter {
    /**
     * The five arguments go to the API call unchanged; the result reaches the view only through
     * the product callbacks, never the stage ones.
     */
    override fun getProductExplain(zaltenex_token: String, categoryId: Int, goodsId: Int, productId: Int, stageId: Int) {
        // Kept in compositeSubscription so it can be unsubscribed together with the presenter's
        // other requests.
        compositeSubscription.add(
                DataApiFactory.getInstance().studyCenterApi.getProductExplain(zaltenex_token, categoryId, goodsId, productId, stageId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            // This runs on the main thread because the
                            // subscribeOn(AndroidSchedulers.mainThread()) below decides where this
                            // subscription step happens, while the earlier
                            // subscribeOn(Schedulers.io()) keeps the API call itself on the io
                            // scheduler.
                            mvpView?.showLoading()
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<SCStageExplainRes>() {
                            // Loading is hidden on completion and on error before the fail
                            // callback.
                            override fun onCompleted() {
                                mvpView?.hideLoading()
                            }

                            override fun onError(e: Throwable) {
                                mvpView?.hideLoading()
                                // The throwable from the chain goes to the view unchanged, with no
                                // wrapping.
                                mvpView?.onGetProductExplainFail(e)
                            }

                            override fun onNext(t: SCStageExplainRes) {
                                // Null data becomes a failure with an HqException, so the success
                                // callback never receives null.
                                if (t.data != null) {
                                    mvpView?.onGetProductExplainSuccess(t.data)
                                } else {
                                    // This branch does not hide loading itself; hiding is left to
                                    // onCompleted or onError.
                                    mvpView?.onGetProductExplainFail(HqException("暂无数据"))
                                }
                            }

                        })
        )
    }

    /**
     * Same flow as getProductExplain without productId, reporting through the stage callbacks.
     */
    override fun getStageExplain(zaltenex_token: String, categoryId: Int, goodsId: Int, stageId: Int) {
        // Uses the same scheduler order as getProductExplain, so showLoading runs on the main
        // thread and the API call runs on the io scheduler.
        compositeSubscription.add(
                DataApiFactory.getInstance().studyCenterApi.getStageExplain(zaltenex_token, categoryId, goodsId, stageId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            mvpView?.showLoading()
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<SCStageExplainRes>() {
                            override fun onCompleted() {
                                mvpView?.hideLoading()
                            }

                            override fun onError(e: Throwable) {
                                mvpView?.hideLoading()
                                mvpView?.onGetStageExplainFail(e)
                            }

                            override fun onNext(t: SCStageExplainRes) {
                                if (t.data != null) {
                                    mvpView?.onGetStageExplainSuccess(t.data)
                                } else {
                                    // As in the product flow, a response with null data is
                                    // reported as a failure, so onGetStageExplainSuccess never
                                    // receives null.
                                    mvpView?.onGetStageExplainFail(HqException("暂无数据"))
                                }
                            }

                        })
        )
    }

}
