/*
 * Loads evaluation records for the evaluation-center view, showing loading while the request runs
 * and hiding it before any result is delivered. The request runs on io, callbacks come on the main
 * thread, and the subscription lives in the inherited CompositeSubscription.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProEvaluateRecordRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 能力评估/学情中心
 *
 */
public class CSProEvaluateCenterPresenter extends BaseMvpPresenter<CSProEvaluateCenterContract.View>
        implements CSProEvaluateCenterContract.Presenter {

    @Override
    public void getEvaluateRecord(String passport, int goodsId, int fromButton) {
        ICSProApi api = DataApiFactory.getInstance().getCSProApi();
        getCompositeSubscription().add(api.getEvaluateRecord(passport, goodsId, fromButton)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because the subscribeOn(mainThread) after
                        // doOnSubscribe decides where it runs.
                        if (getMvpView() != null) getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProEvaluateRecordRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before either callback, so the view is not left
                        // showing it.
                        if (getMvpView() != null) getMvpView().hideLoading();
                        if (getMvpView() != null) {
                            getMvpView().onGetEvaluateRecordFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProEvaluateRecordRes res) {
                        if (getMvpView() != null) getMvpView().hideLoading();
                        // Success needs both the successful flag and non-null data. A successful
                        // reply with null data goes to the failure callback, with the server
                        // message wrapped in an HqException.
                        if (res.isSuccessful() && res.getData() != null) {
                            if (getMvpView() != null) {
                                getMvpView().onGetEvaluateRecordSuccess(res.getData());
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onGetEvaluateRecordFailed(new HqException(res.getMessage()));
                            }
                        }
                    }
                }));
    }
}
