/*
 * Fetches a category study report over the network and hands the result to the attached view. The
 * request runs on an IO thread, while the loading indicator and every view callback run on the
 * main thread. The subscription is added to the presenter's composite subscription. A response the
 * server marks as unsuccessful is turned into a failure that carries the server message, so the
 * view sees only success or failure.
 */
package com.zaltenex.newclass.studycenter.studyreport.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.StudyReportBeanRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 学习报告主入口 presenter
 */
public class StudyReportPrsenter extends BaseMvpPresenter<StudyReportContract.View> implements StudyReportContract.Presenter {

    @Override
    public void getStudyReport(String passport, long goodsId, long categoryId) {
        // The first subscribeOn sets the thread the request itself runs on (IO). The later
        // subscribeOn makes the doOnSubscribe action run on the main thread, which showLoading
        // needs.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getCategoryStudyReport(passport, goodsId, categoryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The view may already be detached when any of these callbacks fire, so
                        // each view call is guarded by a null check.
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyReportBeanRes>() {
                    // Left empty because the loading indicator is already hidden in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStudyReportFailed(e);
                        }
                    }

                    @Override
                    public void onNext(StudyReportBeanRes studyReportBeanRes) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            // A delivered response can still be a server-side failure. Its message
                            // is wrapped in an HqException so the view handles it through the same
                            // failure path as a network error.
                            if (studyReportBeanRes.isSuccessful()) {
                                getMvpView().onGetStudyReportSuccess(studyReportBeanRes);
                            } else {
                                getMvpView().onGetStudyReportFailed(new HqException(studyReportBeanRes.getMessage()));
                            }
                        }
                    }
                }));
    }
}
