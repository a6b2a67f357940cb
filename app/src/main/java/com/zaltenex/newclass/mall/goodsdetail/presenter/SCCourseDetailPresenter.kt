/*
 * Loads a course's recorded lessons, live sessions or audio schedule from the server APIs and
 * passes each result to the MVP view. Each request is stored in compositeSubscription. The request
 * runs on the IO scheduler and its result arrives on the main thread. The view shows loading when
 * the request is subscribed and hides it on completion or error. All three responses go through
 * the same check. A successful response with non-null data goes to the matching success callback.
 * Status code 30001 calls loadErrorView(true), and any other failure calls loadErrorView(false).
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter

import com.edu24.data.DataApiFactory
import com.edu24.data.server.response.NewLessonListRes
import com.edu24.data.server.response.TabScheduleLiveDetailListRes
import com.edu24.data.server.response.TabScheduleMP3DetailListRes
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SCCourseDetailPresenter
    : BaseMvpPresenter<SCCourseDetailContract.IView>(), SCCourseDetailContract.IPresenter {
    override fun getRecordList(mCourseId: Int) {
        // The first subscribeOn puts the network call on the IO scheduler. The second comes after
        // doOnSubscribe, so showLoading runs on the main thread at subscribe time. Keeping the
        // subscription in compositeSubscription means unsubscribing that set cancels a request
        // still in flight.
        compositeSubscription.add(
                DataApiFactory.getInstance().serverApi
                        .getLessonListByCourseId(mCourseId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { mvpView.showLoading() }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<NewLessonListRes?>() {
                            // onCompleted follows onNext, so the loading indicator stays up until
                            // the result has reached the view.
                            override fun onCompleted() {
                                mvpView.hideLoading()
                            }

                            // Any thrown error ends the stream here without onNext, so loading is
                            // cleared and the error view gets false.
                            override fun onError(e: Throwable) {
                                mvpView.hideLoading()
                                mvpView.loadErrorView(false)
                            }

                            override fun onNext(newLessonListRes: NewLessonListRes?) {
                                // A response counts as a success only if it is non-null, reports
                                // isSuccessful and carries non-null data. A successful response
                                // with null data falls through to the error branches.
                                if (newLessonListRes != null && newLessonListRes.isSuccessful
                                        && newLessonListRes.data != null) {
                                    mvpView.onGetRecordListSuccess(newLessonListRes)
                                } else if (newLessonListRes?.mStatus != null && newLessonListRes.mStatus.code == 30001) {
                                    // Status 30001 is the only failure that passes true to
                                    // loadErrorView. A null response or null status takes the else
                                    // branch.
                                    mvpView.loadErrorView(true)
                                } else {
                                    mvpView.loadErrorView(false)
                                }
                            }
                        })
        )
    }

    // Follows the same flow as getRecordList, but this request also sends the account service's
    // hqToken along with the course id.
    override fun getLiveList(mCourseId: Int) {
        compositeSubscription.add(
                DataApiFactory.getInstance().serverApi
                        .getTabScheduleCourseLiveDetail(mCourseId, ServiceFactory.getAccountService().hqToken)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { mvpView.showLoading() }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<TabScheduleLiveDetailListRes?>() {
                            override fun onCompleted() {
                                mvpView.hideLoading()
                            }

                            override fun onError(e: Throwable) {
                                mvpView.hideLoading()
                                mvpView.loadErrorView(false)
                            }

                            override fun onNext(tabScheduleLiveDetailListRes: TabScheduleLiveDetailListRes?) {
                                if (tabScheduleLiveDetailListRes != null && tabScheduleLiveDetailListRes.isSuccessful
                                        && tabScheduleLiveDetailListRes.data != null) {
                                    mvpView.onGetLiveListSuccess(tabScheduleLiveDetailListRes)
                                } else if (tabScheduleLiveDetailListRes?.mStatus != null
                                        && tabScheduleLiveDetailListRes.mStatus.code == 30001) {
                                    mvpView.loadErrorView(true)
                                } else {
                                    mvpView.loadErrorView(false)
                                }
                            }
                        })
        )
    }

    // Uses studyCenterClientApi and sends the type and hqToken with the course id. The view
    // callbacks and error handling match the other two methods.
    override fun getMP3AuditionCourse(mCourseId: Int, type: Int) {
        DataApiFactory.getInstance().studyCenterClientApi
        // The three lambdas given to subscribe act as onNext, onError and onCompleted. The
        // trailing lambda is onCompleted and hides loading after a successful emission.
        compositeSubscription.add(
                DataApiFactory.getInstance().studyCenterClientApi
                        .getScheduleDetail(mCourseId, type, ServiceFactory.getAccountService().hqToken)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { mvpView.showLoading() }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ tabScheduleMP3DetailListRes: TabScheduleMP3DetailListRes? ->
                            if (tabScheduleMP3DetailListRes != null && tabScheduleMP3DetailListRes.isSuccessful
                                    && tabScheduleMP3DetailListRes.data != null) {
                                mvpView.onGetMP3AuditionCourseSuccess(tabScheduleMP3DetailListRes)
                            } else if (tabScheduleMP3DetailListRes?.mStatus != null
                                    && tabScheduleMP3DetailListRes.mStatus.code == 30001) {
                                mvpView.loadErrorView(true)
                            } else {
                                mvpView.loadErrorView(false)
                            }
                        }, { throwable: Throwable? ->
                            mvpView.hideLoading()
                            mvpView.loadErrorView(false)
                        }) { mvpView.hideLoading() }
        )
    }
}
