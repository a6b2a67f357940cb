/*
 * Implements the order-detail presenter on RxJava 1. Each method calls the order API obtained from
 * OrderApiFactory, runs the request on the io scheduler and delivers the result on the main
 * thread. The three order requests show a progress dialog when subscribed and dismiss it on either
 * outcome, while the hot-problem lookup shows none. A response that arrives but is unsuccessful,
 * or lacks required data, becomes an exception sent to the same failure callback as a network
 * error. Every view call is skipped unless isActive() is true.
 */
package com.zaltenex.newclass.order.presenter;

import com.edu24.data.server.helpcenter.response.OrderProblemListRes;
import com.zaltenex.newclass.order.data.repository.OrderApiFactory;
import com.zaltenex.newclass.pay.data.response.OrderDetailRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter
        extends BaseMvpPresenter<OrderDetailContract.View>
        implements OrderDetailContract.Presenter<OrderDetailContract.View> {
    @Override
    public void getOrderDetail(String api, long orderId) {
        // The first subscribeOn puts the API call on the io pool. The second, placed after
        // doOnSubscribe, makes the dialog action run on the main thread: in RxJava 1 the source
        // runs on the upstream-most subscribeOn, and doOnSubscribe runs on the subscribeOn below
        // it. Without the second, the dialog would be shown from whatever thread calls subscribe.
        OrderApiFactory.getInstance().getIOrderApi().getOrderDetail(api, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailRes>() {
                    // Nothing to do on completion: onNext has already dismissed the dialog and
                    // reported the result.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failure; onNext never runs in this case, so the
                        // dialog has to be dismissed here as well.
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            getMvpView().onGetOrderDetailFailure(e);
                        }
                    }

                    @Override
                    public void onNext(OrderDetailRes orderDetailRes) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            // Both checks matter. If isSuccessful() is true but data is null, the
                            // view still gets onGetOrderDetailFailure, with an Exception whose
                            // message is mStatus.msg.
                            if (orderDetailRes.isSuccessful() && orderDetailRes.data != null) {
                                getMvpView().onGetOrderDetailSuccess(orderDetailRes.data);
                            } else {
                                getMvpView().onGetOrderDetailFailure(new Exception(orderDetailRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String api, long orderId) {
        // Same threading and dialog pattern as getOrderDetail. Only the status is checked, since
        // onCancelOrderSuccess takes no data.
        OrderApiFactory.getInstance().getIOrderApi().cancelOrder(api, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            getMvpView().onCancelOrderFailure(e);
                        }
                    }

                    @Override
                    public void onNext(BaseRes baseResponse) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            if (baseResponse.isSuccessful()) {
                                getMvpView().onCancelOrderSuccess();
                            } else {
                                // A server-side refusal reaches the view the same way as a network
                                // error, with the status message as its text.
                                getMvpView().onCancelOrderFailure(new Exception(baseResponse.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void changeDeliveryAddress(String api, long orderId, long addressId) {
        // Same pattern again; onChangeDeliveryAddressSuccess receives no order data, so this call
        // does not return the updated address.
        OrderApiFactory.getInstance().getIOrderApi().changeDeliveryAddress(api, orderId, addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            getMvpView().onChangeDeliveryAddressFailure(e);
                        }
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (isActive()) {
                            getMvpView().onDismissProgressDialog();
                            if (baseRes.isSuccessful()) {
                                getMvpView().onChangeDeliveryAddressSuccess();
                            } else {
                                getMvpView().onChangeDeliveryAddressFailure(new Exception(baseRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void getHotProblem(int orderStatus) {
        // No dialog here, so there is no doOnSubscribe or second subscribeOn, only the switch to
        // io and back to the main thread.
        OrderApiFactory.getInstance().getIOrderApi().getOrderHotProblemList(orderStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderProblemListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetHotProblemFailure(e);
                        }
                    }

                    @Override
                    public void onNext(OrderProblemListRes hotProblemListRes) {
                        if (isActive()) {
                            // On success only the inner hot-problem list is passed on. A failed
                            // status or null data becomes an HqException built from getMessage().
                            if (hotProblemListRes.isSuccessful() && hotProblemListRes.getData() != null) {
                                getMvpView().onGetHotProblemSuccess(hotProblemListRes.getData().getHotProblemVoList());
                            } else {
                                getMvpView().onGetHotProblemFailure(new HqException(hotProblemListRes.getMessage()));
                            }
                        }
                    }
                });
    }
}
