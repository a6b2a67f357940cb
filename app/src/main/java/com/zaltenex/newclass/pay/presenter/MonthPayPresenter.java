/*
 * Runs the four requests behind the monthly payment flow: checking whether the user has
 * authorized, checking whether monthly pay can be used for an amount and month count, fetching a
 * signature, and submitting an Alipay auth code. Every method follows one pattern: build the
 * request with fixed channel strings, start it on a new thread, show loading on subscribe, deliver
 * on the main thread, and map the response to a matching success or error callback on the view.
 * Each subscription joins the presenter's composite subscription, and the presenter itself keeps
 * no state between calls.
 */
package com.zaltenex.newclass.pay.presenter;

import com.zaltenex.newclass.pay.data.repository.PayApiFactory;
import com.zaltenex.newclass.pay.data.response.HBMiniProAuthorResultRes;
import com.zaltenex.newclass.pay.data.response.HBMiniProSignRes;
import com.zaltenex.newclass.pay.data.response.HBMonthPayPermissionRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MonthPayPresenter extends BaseMvpPresenter<MonthPayContract.MonthPayMvpView>
        implements MonthPayContract.Presenter<MonthPayContract.MonthPayMvpView>{

    /**
     * Requests the authorization status for the given goods, sending the account token from the
     * account service along with the fixed channel strings.
     */
    @Override
    public void getMonthPayAuthorizationResult(String authorization, long orderId, Integer[] goodsIds) {
        // Adding to the composite subscription lets this request be unsubscribed together with the
        // presenter's other requests.
        getCompositeSubscription().add(
                PayApiFactory.getInstance().getIPayApi().hasPayAuthor(
                        ServiceFactory.getAccountService().getHqToken(),
                        "zfb",
                        "WapApp",
                        "hq", goodsIds)
                .subscribeOn(Schedulers.newThread())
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
                .subscribe(new Subscriber<HBMiniProAuthorResultRes>() {
                    @Override
                    public void onCompleted() {
                        // On success onCompleted follows onNext, so loading is hidden here; on
                        // failure onError hides it instead, since a stream ends with exactly one
                        // of the two.
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before the isActive check, so failures are recorded even when the
                        // view is gone.
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetMonthPayAuthorizationResultError();
                        }
                    }

                    @Override
                    public void onNext(HBMiniProAuthorResultRes resValue) {
                        if (isActive()) {
                            // A null response is reported as an error; a non-null one is forwarded
                            // without checking its data.
                            if (resValue != null) {
                                getMvpView().onGetMonthPayAuthorizationResult(resValue.getData());
                            } else {
                                getMvpView().onGetMonthPayAuthorizationResultError();
                            }
                        }
                    }
                })
        );
    }

    /**
     * Asks whether monthly pay can be used for the given goods, price and month count. Unlike the
     * other three requests, the first argument sent is the caller's authorization value instead of
     * the account token.
     */
    @Override
    public void getMonthPayCanUse(String authorization, long orderId, Integer[] goodsIds, double realPrice, int month) {
        getCompositeSubscription().add(
                PayApiFactory.getInstance().getIPayApi().getHBMonthPayPermission(
                        authorization,
                        "zfb",
                        "WapApp",
                        "hq",
                        goodsIds,
                        realPrice,
                        month)
                        .subscribeOn(Schedulers.newThread())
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
                        .subscribe(new Subscriber<HBMonthPayPermissionRes>() {
                            @Override
                            public void onCompleted() {
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onGetMonthPayUseResultError();
                                }
                            }

                            @Override
                            public void onNext(HBMonthPayPermissionRes resValue) {
                                if (isActive()) {
                                    // A null response goes to the usability error callback;
                                    // onCompleted still runs afterwards and hides the loading.
                                    if (resValue != null) {
                                        getMvpView().onGetMonthPayUseResult(resValue.getData());
                                    } else {
                                        getMvpView().onGetMonthPayUseResultError();
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Fetches a signature for the given goods using the account token; the result arrives through
     * onGetMonthSign or onGetMonthSignError.
     */
    @Override
    public void getMonthPaySing(String authorization, long orderId, Integer[] goodsIds) {
        getCompositeSubscription().add(
                PayApiFactory.getInstance().getIPayApi().getAuthorSign(
                        ServiceFactory.getAccountService().getHqToken(),
                        "zfb",
                        "WapApp",
                        "hq",
                        goodsIds)
                        .subscribeOn(Schedulers.newThread())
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
                        .subscribe(new Subscriber<HBMiniProSignRes>() {
                            @Override
                            public void onCompleted() {
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error and a null response both end in
                                // onGetMonthSignError with no argument, so the view cannot tell
                                // the two apart.
                                YLog.error(this, e);
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onGetMonthSignError();
                                }
                            }

                            @Override
                            public void onNext(HBMiniProSignRes resValue) {
                                if (isActive()) {
                                    if (resValue != null) {
                                        getMvpView().onGetMonthSign(resValue.getData());
                                    } else {
                                        getMvpView().onGetMonthSignError();
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Sends the auth code returned by the Alipay authorization to the server together with the
     * account token and goods ids.
     */
    @Override
    public void authorizeAliPay(String user_id, Integer[] goodsIds, String auth_code) {
        getCompositeSubscription().add(
                PayApiFactory.getInstance().getIPayApi().payAuthor(
                        ServiceFactory.getAccountService().getHqToken(),
                        "zfb",
                        "WapApp",
                        "hq",
                        goodsIds,
                        auth_code)
                        .subscribeOn(Schedulers.newThread())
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
                        .subscribe(new Subscriber<HBMiniProAuthorResultRes>() {
                            @Override
                            public void onCompleted() {
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onAuthorizeAliPayError();
                                }
                            }

                            @Override
                            public void onNext(HBMiniProAuthorResultRes resValue) {
                                if (isActive()) {
                                    if (resValue != null) {
                                        // Success is delivered as the same HBMiniProAuthorResult
                                        // type that the authorization check returns.
                                        getMvpView().onAuthorizeAliPayResult(resValue.getData());
                                    } else {
                                        getMvpView().onAuthorizeAliPayError();
                                    }
                                }
                            }
                        })
        );
    }


}
