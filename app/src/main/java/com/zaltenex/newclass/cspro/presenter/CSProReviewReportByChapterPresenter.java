/*
 * Implements the chapter review report request. It calls the CSPro API once, shows the view's
 * loading state while subscribing, and on the main thread turns the response into either the
 * success callback with the report data or the failure callback with an exception. The
 * subscription is added to the presenter's composite subscription, and the requested chapter id is
 * passed to every view callback.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProReviewReportByChapterRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProReviewReportByChapterPresenter<V extends CSProReviewReportByChapterContract.View>
        extends BaseMvpPresenter<V>
        implements CSProReviewReportByChapterContract.Presenter {

    public CSProReviewReportByChapterPresenter() {
    }

    @Override
    public void getReviewReportByChapter(String passport, long productCategoryId, int examMainId, long paperId,
                            long productChapterId) {
        // Adding the request to getCompositeSubscription keeps it with the presenter's other
        // subscriptions.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi().getReviewReportByChapter(passport, productCategoryId, examMainId, paperId, productChapterId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProReviewReportByChapterRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each view call checks getMvpView again, because the view may detach
                        // while the request is in flight.
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        if (getMvpView() != null) {
                            getMvpView().onGetReviewReportByChapterFailed(e, productChapterId);
                        }
                    }

                    @Override
                    public void onNext(CSProReviewReportByChapterRes chapterRes) {
                        // Loading is hidden in onNext because onCompleted is empty. A
                        // non-successful response is wrapped in an HqException with the server
                        // message, so both failure paths pass a Throwable.
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        if (chapterRes.isSuccessful()) {
                            if (getMvpView() != null) {
                                getMvpView().onGetReviewReportByChapterSuccess(chapterRes.getData(), productChapterId);
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onGetReviewReportByChapterFailed(
                                        new HqException(chapterRes.getMessage()), productChapterId);
                            }
                        }
                    }
                }));
    }
}
