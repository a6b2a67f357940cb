/*
 * Loads the tracking entries for one delivery number and hands them to the attached view. The
 * request runs on an IO thread while loading is shown, and results arrive on the main thread,
 * where each callback checks that a view is still attached. When the list has more than one entry,
 * it is reordered in place so the state-3 entry comes first and the state-8 entry comes last, then
 * passed on. A missing or empty list is reported as empty instead.
 */
package com.zaltenex.newclass.order.delivery.presenter;

import com.edu24.data.server.entity.BuyOrderDeliveryNo100;
import com.lorlanex.android.order.data.OrderRepository;
import com.lorlanex.android.order.data.delivery.LogisticsDetailRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetDeliveryDetailPresenter extends BaseMvpPresenter<IGetDeliveryDetailMvpView> {

    public void getData(String deliveryNo) {
        // The first subscribeOn sets the thread the request runs on (IO). The later main-thread
        // subscribeOn makes the doOnSubscribe below run on the main thread, so showLoading can
        // touch the view.
        getCompositeSubscription().add(OrderRepository.getInstance().getOrderApi()
                .getLogisticsDetailInfo(ServiceFactory.getAccountService().getHqToken(), deliveryNo)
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
                .subscribe(new Subscriber<LogisticsDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        if (getMvpView() != null) {
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(LogisticsDetailRes res) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        // A null response, a null list and a list with zero entries all end in
                        // onDataEmpty; loading has already been hidden in every case.
                        if (res == null || res.getData() == null || res.getData().size() <= 0) {
                            if (getMvpView() != null) {
                                getMvpView().onDataEmpty();
                            }
                        } else {
                            if (getMvpView() != null) {
                                if (res.getData().size() > 1) {
                                    // 签收状态放到第一个，下单状态放到最后一个
                                    int qianShouIndex = -1;
                                    int xiaDanIndex = -1;
                                    BuyOrderDeliveryNo100 qianShouDeliveryNo100 = null;
                                    BuyOrderDeliveryNo100 xiaDanDeliveryNo100 = null;
                                    // The loop keeps the last index seen for each state, so when a
                                    // state repeats, only its last entry is moved.
                                    for (int i = 0; i < res.getData().size(); i++) {
                                        if (res.getData().get(i).getState() == 3) {
                                            qianShouIndex = i;
                                        } else if (res.getData().get(i).getState() == 8) {
                                            xiaDanIndex = i;
                                        }
                                    }
                                    // 有签收状态
                                    if (qianShouIndex > 0) {
                                        qianShouDeliveryNo100 = res.getData().get(qianShouIndex);
                                    }
                                    if (xiaDanIndex > -1 && xiaDanIndex != res.getData().size()-1) {
                                        xiaDanDeliveryNo100 = res.getData().get(xiaDanIndex);
                                    }
                                    // 移动到第一个
                                    if (qianShouDeliveryNo100 != null) {
                                        res.getData().remove(qianShouDeliveryNo100);
                                        res.getData().add(0, qianShouDeliveryNo100);
                                    }
                                    // 移动到最后一个
                                    if (xiaDanDeliveryNo100 != null) {
                                        res.getData().remove(xiaDanDeliveryNo100);
                                        res.getData().add(xiaDanDeliveryNo100);
                                    }
                                }

                                // The list passed on is the response's own list, changed in place.
                                getMvpView().onGetListDataSuccess(res.getData());
                            }
                        }
                    }
                }));
    }
}
