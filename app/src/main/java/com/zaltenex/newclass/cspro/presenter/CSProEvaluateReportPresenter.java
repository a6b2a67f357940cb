/*
 * Loads two pieces of data for an assessment report screen and hands the results back to the
 * attached view. The report type is requested through MvpUtils.subscribe with the account token.
 * The report itself comes from the CSPro API through a hand-built Rx chain that shows loading when
 * it subscribes and hides it on either outcome. Both requests are added to the presenter's
 * composite subscription, so they follow its lifetime.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProEvaluateReportRes;
import com.edu24.data.server.response.IntRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.mvp.MvpUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.repo.StudyCenterRepository;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CSProEvaluateReportPresenter extends BaseMvpPresenter<CSProEvaluateReportContract.View> implements CSProEvaluateReportContract.Presenter {
    @Override
    public void getUserAssessmentReportType(int secondCategoryId) {
        // The token is read once, when the request is built, so a later account change does not
        // affect a request already in flight.
        String token = ServiceFactory.getAccountService().getHqToken();
        MvpUtils.subscribe(
                StudyCenterRepository.getInstance().getIStudycenterApi().getUserAssessmentReportType(
                        token, secondCategoryId),
                getCompositeSubscription(),
                getMvpView(),
                new Action1<IntRes>() {
                    @Override
                    public void call(IntRes apiResponseRes) {
                        // Only the data field of the IntRes is passed on, so the view receives the
                        // bare integer report type.
                        getMvpView().onGetUserAssessmentReportTypeSuccess(apiResponseRes.data);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().onGetUserAssessmentReportTypeFailed(throwable);
                    }
                });
    }

    @Override
    public void getEvaluateReport(String passport, int type, String userAnswerId) {
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        getCompositeSubscription().add(csProApi.getEvaluateReport(passport, type, userAnswerId)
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
                .subscribe(new Subscriber<CSProEvaluateReportRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each view call is null-checked on its own, since the view may have been
                        // detached between the request and its result.
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        if (getMvpView() != null) {
                            getMvpView().onGetEvaluateReportFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProEvaluateReportRes csProEvaluateReportRes) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        // A response counts as success only when the server flag is set and data
                        // is present; for example, a successful flag with null data still goes to
                        // the failure callback, wrapped in an HqException that carries the server
                        // message.
                        if (csProEvaluateReportRes.isSuccessful() && csProEvaluateReportRes.getData() != null) {
                            if (getMvpView() != null) {
                                getMvpView().onGetEvaluateReportSuccess(csProEvaluateReportRes.getData());
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onGetEvaluateReportFailed(new HqException(csProEvaluateReportRes.getMessage()));
                            }
                        }
                    }
                }));
    }
}
