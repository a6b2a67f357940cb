/*
 * Loads a review question report and uploads the knowledge points a user picked, each as one
 * RxJava request built from the CSPro API of DataApiFactory. Both requests run the network call on
 * the IO scheduler and deliver results on the Android main thread, checking the view before each
 * UI call. The report result goes to the MVP view. The upload result goes to a listener the caller
 * passes in, and the view only shows and hides the loading indicator.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProReviewQuestionReportRes;
import com.zaltenex.newclass.cspro.entity.CSProUploadReviewKnowledge;
import com.google.gson.Gson;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProReviewQuestionReportPresenter extends BaseMvpPresenter<CSProReviewQuestionReportContract.ReportMvpView>
        implements CSProReviewQuestionReportContract.IPresenter<CSProReviewQuestionReportContract.ReportMvpView> {

    @Override
    public void getStudyReviewInfo(String passport, long productCategoryId, int periodId,
                                   long productChapterId, int reviewId, long userAnswerHomeWorkId) {
        // The returned Subscription is not stored, so the isActive checks in every callback are
        // what keep UI calls off a detached view.
        DataApiFactory.getInstance().getCSProApi().getReviewQuestionReport(passport, productCategoryId, periodId,
                        productChapterId, reviewId, userAnswerHomeWorkId)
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
                .subscribe(new Subscriber<CSProReviewQuestionReportRes>() {
                    // Loading is hidden here when the request finishes normally. RxJava does not
                    // call onCompleted after an error, so onError hides loading itself.
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Any thrown error reports a fixed message. Server-side failures
                            // instead use the message from the response in onNext.
                            getMvpView().onGetReportFailed("加载复习报告异常");
                        }
                    }

                    @Override
                    public void onNext(CSProReviewQuestionReportRes response) {
                        if (isActive()) {
                            // A response that arrives but is not marked successful still counts as
                            // a failure, and its server message goes to the same failure callback
                            // that onError uses.
                            if (response.isSuccessful()) {
                                getMvpView().onGetReportInfo(response.getData());
                            } else {
                                getMvpView().onGetReportFailed(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void uploadSelectedReviewKnowledge(String passport, long productCategoryId, long knowledgePeriodId, int reviewId, List<CSProUploadReviewKnowledge> uploadReviewKnowledgeList, CSProReviewQuestionReportContract.UploadKnowledgeEventListener uploadKnowledgeEventListener) {
        // A null or empty list is sent as the literal "[]" instead of being passed to Gson, so a
        // null list never becomes the JSON "null". A non-empty list is serialized by Gson into a
        // JSON array of its items.
        String uploadJsonStr = uploadReviewKnowledgeList != null && uploadReviewKnowledgeList.size() > 0
                ? new Gson().toJson(uploadReviewKnowledgeList) : "[]";
        DataApiFactory.getInstance().getCSProApi().uploadSelectedReviewKnowledge(passport, productCategoryId, knowledgePeriodId,
                reviewId, uploadJsonStr)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This step only checks that a view is attached, not isActive as the
                        // report request does.
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                        // The listener is told of the failure with an empty message, whether or
                        // not the view is still active.
                        if (uploadKnowledgeEventListener != null) {
                            uploadKnowledgeEventListener.onUploadReviewKnowledgeFailed("");
                        }
                    }

                    @Override
                    public void onNext(BaseRes response) {
                        // Success or failure goes only to the listener, and only while the view is
                        // active. With a null listener the response is dropped.
                        if (isActive()) {
                            if (uploadKnowledgeEventListener != null) {
                                if (response.isSuccessful()) {
                                    uploadKnowledgeEventListener.onUploadReviewKnowledgeSuccess();
                                } else {
                                    uploadKnowledgeEventListener.onUploadReviewKnowledgeFailed(response.getMessage());
                                }
                            }
                        }
                    }
                });
    }
}
