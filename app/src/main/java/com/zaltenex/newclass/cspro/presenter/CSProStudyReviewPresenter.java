/*
 * Fetches two kinds of CSPro study-review data through the API from DataApiFactory: a summary
 * (getStudyReviewInfo) and review questions (getReviewQuestion). Each request runs on an io thread
 * and delivers its result on the Android main thread. Every callback checks isActive() before
 * touching the view, so a result that arrives after the view detaches is dropped. Both transport
 * errors and responses the server marks unsuccessful end in the view's failure callbacks.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProReviewQuestionRes;
import com.edu24.data.server.cspro.response.CSProStudyReviewInfoRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProStudyReviewPresenter
        extends BaseMvpPresenter<CSProStudyReviewContract.StudyReviewMvpView>
        implements CSProStudyReviewContract.IStudyReviewPresenter<CSProStudyReviewContract.StudyReviewMvpView> {

    @Override
    public void getStudyReviewInfo(String passport, long categoryId,
                                   int goodsId, long productId) {
        // The API is fetched from the factory singleton on each call, so this presenter holds no
        // API field of its own.
        ICSProApi CSProApi = DataApiFactory.getInstance().getCSProApi();

        CSProApi.getStudyReviewInfo(passport, categoryId, goodsId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyReviewInfoRes>() {
                    // Left empty because this request shows no loading indicator, so there is
                    // nothing to hide on completion.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the isActive() check, so it is recorded even
                        // when no view is attached.
                        YLog.error("", e);
                        if (isActive()) {
                            // Transport errors get a fixed message. A response the server rejected
                            // shows the server's own message instead, as in onNext below.
                            getMvpView().onGetStudyReviewFailed("加载学情回顾异常");
                        }
                    }

                    @Override
                    public void onNext(CSProStudyReviewInfoRes res) {
                        if (isActive()) {
                            if (res.isSuccessful()) {
                                getMvpView().onGetStudyReviewInfo(res.getData());
                            } else {
                                getMvpView().onGetStudyReviewFailed(res.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void getReviewQuestion(String passport, long categoryId, long productId, boolean isSkipped) {
        ICSProApi CSProApi = DataApiFactory.getInstance().getCSProApi();

        // The boolean is sent as an int flag, so true becomes 1 and false becomes 0.
        CSProApi.getReviewQuestion(passport, categoryId, productId, isSkipped ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProReviewQuestionRes>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden here for a normal finish, including an unsuccessful
                        // response. onError hides it separately because onCompleted never follows
                        // an error.
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // isSkipped is echoed back so the view can tell which kind of request
                            // failed.
                            getMvpView().onGetReviewQuestionFailure(e, isSkipped);
                        }
                    }

                    @Override
                    public void onNext(CSProReviewQuestionRes csProReviewQuestionRes) {
                        if (isActive()) {
                            if (csProReviewQuestionRes.isSuccessful()) {
                                getMvpView().onGetReviewQuestionSuccess(csProReviewQuestionRes.getData(), isSkipped);
                            } else {
                                // The server message is wrapped in HqException so the view handles
                                // rejected responses and transport errors through the same
                                // Throwable callback.
                                getMvpView().onGetReviewQuestionFailure(new HqException(csProReviewQuestionRes.getMessage()), isSkipped);
                            }
                        }
                    }
                });
    }
}
