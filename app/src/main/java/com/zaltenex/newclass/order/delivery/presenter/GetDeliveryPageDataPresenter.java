/*
 * Fetches one page of the user's logistics records, optionally limited to one order, for a paged
 * list view. The base presenter drives the paging: it calls getData with the loading and refresh
 * flags and supplies the from and rowsCount fields. Its handleCallBackWithDataList then turns the
 * returned list into view callbacks. Threading matches the detail presenter: the request runs on
 * IO, while the loading view and results are handled on the main thread, and every view call is
 * guarded by isActive.
 */
package com.zaltenex.newclass.order.delivery.presenter;

import com.edu24.data.server.entity.UserBuyDelivery;
import com.lorlanex.android.order.data.OrderRepository;
import com.lorlanex.android.order.data.delivery.LogisticsListRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetDeliveryPageDataPresenter<V extends IGetPageDataMvpView<UserBuyDelivery>> extends BaseGetPageDataPresenter<UserBuyDelivery, V> {
    /**
     * A value of zero or less means no order filter; see getData.
     */
    private long orderId;

    public GetDeliveryPageDataPresenter(long orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        Long orderIdLong;
        // A boxed Long lets null be sent. For example, orderId 42 is sent as 42, while 0 or -1 is
        // sent as null.
        if (orderId > 0) {
            orderIdLong = orderId;
        } else {
            orderIdLong = null;
        }
        getCompositeSubscription().add(OrderRepository.getInstance().getOrderApi()
                .getLogisticsList(ServiceFactory.getAccountService().getHqToken(),
                        orderIdLong, from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LogisticsListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // The refreshData flag given to getData is handed back with the error.
                            getMvpView().onError(refreshData, e);
                        }
                    }

                    @Override
                    public void onNext(LogisticsListRes res) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // A response without data passes a null list, which leaves the empty
                            // case to the base presenter.
                            handleCallBackWithDataList(res.getData() != null ?
                                    res.getData().getList() : null, refreshData);
                        }
                    }
                }));
    }
}
