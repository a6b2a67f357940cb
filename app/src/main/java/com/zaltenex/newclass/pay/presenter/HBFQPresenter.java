/*
 * Loads the installment description by running two API requests side by side, the installment
 * money description and the installment activity list, and merging both into one PayModel for the
 * view. Each request catches its own error and replaces it with an empty response, so one failed
 * request does not fail the whole call. The merged model is delivered on the main thread to the
 * view's success callback, and the subscription is kept in the presenter's composite subscription.
 */
package com.zaltenex.newclass.pay.presenter;

import com.zaltenex.newclass.pay.data.repository.PayApiFactory;
import com.zaltenex.newclass.pay.data.response.HBFQMoneyDescRes;
import com.zaltenex.newclass.pay.data.response.PayDiscountActivityRes;
import com.zaltenex.newclass.pay.model.PayModel;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class HBFQPresenter extends BaseMvpPresenter<HBFQPayContract.HBFQPayMvpView>
        implements HBFQPayContract.Presenter<HBFQPayContract.HBFQPayMvpView> {

    @Override
    public void getHbfqMoneyDesc(double money, String goodsIds) {
        // Adding to the composite subscription lets this request be unsubscribed together with the
        // presenter's other requests.
        getCompositeSubscription().add(
                Observable.zip(
                PayApiFactory.getInstance().getIPayApi().getHbfqMoneyDesc(
                        ServiceFactory.getAccountService().getHqToken(), money , "zfb", "3,6,12")
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends HBFQMoneyDescRes>>() {
                            @Override
                            public Observable<? extends HBFQMoneyDescRes> call(Throwable throwable) {
                                // A failed money-description request becomes an empty response
                                // object, so zip still gets a value and the view still receives a
                                // PayModel.
                                return Observable.just(new HBFQMoneyDescRes());
                            }
                        }),
                PayApiFactory.getInstance().getIPayApi().getFQActivityList(
                        null, 2, money, goodsIds)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends PayDiscountActivityRes>>() {
                            @Override
                            public Observable<? extends PayDiscountActivityRes> call(Throwable throwable) {
                                // The activity list falls back the same way, so a failure here
                                // still lets the money description reach the view.
                                return Observable.just(new PayDiscountActivityRes());
                            }
                        }),
                        new Func2<HBFQMoneyDescRes, PayDiscountActivityRes, PayModel>() {
                            @Override
                            public PayModel call(HBFQMoneyDescRes hbfqMoneyDescRes, PayDiscountActivityRes payDiscountActivityRes) {
                                // Runs once both sources have emitted; with the fallbacks above
                                // this includes the case where either or both requests failed.
                                PayModel payModel = new PayModel();
                                payModel.setHBFQMoneyDescRes(hbfqMoneyDescRes);
                                // Only these two fields are filled; the JdIOU, pay-method and
                                // single-stage fields of the model stay null.
                                payModel.setPayFreeInterestInfoList(payDiscountActivityRes.getData());
                                return payModel;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<PayModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // View callbacks are sent only while isActive() holds, so a result
                                // arriving after the view is gone is dropped.
                                if (isActive()) {
                                    // Reached only for errors the two fallbacks do not catch, such
                                    // as an exception thrown inside the combining function.
                                    getMvpView().onGetHbfqInfoDescFailure(e);
                                }
                            }

                            @Override
                            public void onNext(PayModel payModel) {
                                if (isActive()) {
                                    getMvpView().onGetHbfqInfoDescSuccess(payModel);
                                }
                            }
                        })
        );
    }
}
