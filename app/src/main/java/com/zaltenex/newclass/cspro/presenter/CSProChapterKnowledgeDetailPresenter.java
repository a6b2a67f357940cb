/*
 * Adds a study-log chapter-tag request to the chapter review report presenter it extends, typed to
 * the chapter knowledge detail view. The request runs on io and its results come back on the main
 * thread, through a subscription held in the inherited CompositeSubscription. No loading UI is
 * shown; the view receives either the chapter list or a failure.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 考点-考点标签页-报告
 */
public class CSProChapterKnowledgeDetailPresenter
        extends CSProReviewReportByChapterPresenter<CSProChapterKnowledgeDetailContract.View>
        implements CSProChapterKnowledgeDetailContract.Presenter {

    @Override
    public void getStudyLogChapter(String passport, long subjectId, long chapterId) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi().getStudyLogChapter(passport, subjectId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyLogChapterRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is re-read and null-checked in every callback, so a reply that
                        // arrives while no view is attached is dropped.
                        if (getMvpView() != null) {
                            getMvpView().onGetStudyLogChapterFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyLogChapterRes res) {
                        // An unsuccessful reply becomes an HqException carrying the server
                        // message, so both kinds of failure share onGetStudyLogChapterFailed. The
                        // data list is passed on as it is, even if null.
                        if (res.isSuccessful()) {
                            if (getMvpView() != null) {
                                getMvpView().onGetStudyLogChapterSuccess(res.getData());
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onGetStudyLogChapterFailed(new HqException(res.getMessage()));
                            }
                        }
                    }
                }));
    }
}
