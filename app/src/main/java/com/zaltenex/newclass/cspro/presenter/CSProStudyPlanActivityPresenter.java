/*
 * Loads study plans for a date range and the plan detail for a single date, each as one RxJava
 * request on the injected CSPro API. Both run the call on the IO scheduler, run the loading action
 * on the main thread and deliver results there, with every view call guarded by isActive. The list
 * request uses the view's general loading indicator, and the detail request uses the separate
 * progress bar callbacks. Both subscriptions are added to the presenter's composite subscription.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailPreRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProStudyPlanActivityPresenter extends BaseMvpPresenter<CSProStudyPlanContract.View>
        implements CSProStudyPlanContract.Presenter {

    /**
     * The API comes from the constructor rather than from DataApiFactory, so the caller decides
     * which implementation is used.
     */
    private final ICSProApi mApi;

    public CSProStudyPlanActivityPresenter(ICSProApi api) {
        mApi = api;
    }

    @Override
    public void getStudyPlanList(String passport, long productCategoryId, String StartDate, String endDate, long productId) {
        // StartDate and endDate go to the API unchanged as strings. No date parsing or checking
        // happens here.
        getCompositeSubscription().add(mApi.getStudyPlanPreList(passport, productCategoryId, StartDate, endDate, productId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyPlanRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted is empty, so onError and onNext each hide the loading
                        // indicator themselves.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStudyPlanListFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyPlanRes csProStudyPlanRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // A non-successful response becomes an HqException with the server
                            // message, so the view receives a Throwable on both failure paths.
                            if (csProStudyPlanRes.isSuccessful()) {
                                getMvpView().onGetStudyPlanListSuccess(csProStudyPlanRes.getData());
                            } else {
                                getMvpView().onGetStudyPlanListFailure(new HqException(csProStudyPlanRes.getMessage()));
                            }
                        }
                    }
                }));
    }

    @Override
    public void getStudyPlanDetail(String passport, long productCategoryId, String startDate, int isDone, long productId) {
        // isDone is not sent to the API. The callback holds it and gives it back to the view on
        // success along with startDate, while failures carry only startDate.
        getCompositeSubscription().add(mApi.getStudyPlanPreDetail(passport, productCategoryId, startDate, productId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowLoadingProgressBar();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyPlanDetailPreRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onHideLoadingProgressBar();
                            // The failure callback receives startDate so the view can tell which
                            // date failed to load.
                            getMvpView().onGetStudyPlanDetailPreFailure(e, startDate);
                        }
                    }

                    @Override
                    public void onNext(CSProStudyPlanDetailPreRes csProStudyPlanDetailRes) {
                        if (isActive()) {
                            getMvpView().onHideLoadingProgressBar();
                            if (csProStudyPlanDetailRes.isSuccessful()) {
                                getMvpView().onGetStudyPlanDetailPreSuccess(csProStudyPlanDetailRes.getData(), startDate, isDone);
                            } else {
                                getMvpView().onGetStudyPlanDetailPreFailure(new HqException(csProStudyPlanDetailRes.getMessage()), startDate);
                            }
                        }
                    }
                }));
    }
}
