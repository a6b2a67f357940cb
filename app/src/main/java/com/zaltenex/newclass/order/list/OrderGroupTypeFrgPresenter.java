/*
 * Loads one order group type page by page, 20 orders per request, and reports each outcome to the
 * view interface. startPosition is always page*20: getNextOrderGroupList advances the page before
 * requesting, and reset returns both to zero. A failed load-more steps the page back so the next
 * attempt retries the same offset. Requests go into the view's CompositeSubscription and results
 * arrive on the Android main thread. The isRefresh flag decides whether the view replaces or
 * appends rows and which empty or error callback fires.
 */
package com.zaltenex.newclass.order.list;

import com.zaltenex.newclass.order.data.repository.OrderApiFactory;
import com.zaltenex.newclass.pay.data.response.UserOrderBeanListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class OrderGroupTypeFrgPresenter implements IOrderGroupTypeFrgPresenter {

    private IOrderGroupTypeFrgView mOrderGroupTypeFrgView;

    /**
     * Offset sent to the API; after every change it equals page * PAGE_COUNT, e.g. page 2 gives
     * 40.
     */
    private int startPosition = 0;
    private static final int PAGE_COUNT = 20;
    private int page = 0;

    private int mOrderGroupType;

    public OrderGroupTypeFrgPresenter(IOrderGroupTypeFrgView orderGroupTypeFrgView) {
        mOrderGroupTypeFrgView = orderGroupTypeFrgView;
    }

    @Override
    public void getOrderGroupListByType(int type, boolean isRefresh) {
        // Each call uses the current startPosition and the account service's token, and registers
        // with the view so the view's subscription holds the request.
        mOrderGroupTypeFrgView.getCompositeSubscription().add(
                OrderApiFactory.getInstance().getIOrderApi()
                        .getUserOrderBeanListByType(type, startPosition, PAGE_COUNT, ServiceFactory.getAccountService().getHqToken())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            // Because this action is followed by subscribeOn(mainThread), RxJava 1
                            // runs it on the main thread while the network call still runs on io.
                            @Override
                            public void call() {
                                // 显示下拉刷新
                                if (isRefresh) {
                                    mOrderGroupTypeFrgView.startRefreshLoadingData();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserOrderBeanListRes>() {
                            @Override
                            public void onCompleted() {
                                // 取消下拉刷新
                                if (isRefresh) {
                                    mOrderGroupTypeFrgView.dismissRefreshLoadingData();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);

                                // Load-more failure rolls back, e.g. page 3 (offset 60) goes back
                                // to page 2 (offset 40).
                                if (isRefresh) {
                                    mOrderGroupTypeFrgView.dismissRefreshLoadingData();
                                    mOrderGroupTypeFrgView.onLoadOrderGroupFailureWithCode(e);
                                } else {
                                    page -= 1;
                                    startPosition = page * PAGE_COUNT;
                                    mOrderGroupTypeFrgView.onLoadMoreDataFailure();
                                }
                            }

                            @Override
                            public void onNext(UserOrderBeanListRes userOrderBeanListRes) {
                                // Fewer than 20 rows marks the last page, e.g. 12 rows; a full
                                // page of exactly 20 keeps load-more enabled, and a following
                                // empty page then ends it.
                                if (userOrderBeanListRes.isSuccessful()) {
                                    if (userOrderBeanListRes.data != null) {
                                        if (isRefresh) {
                                            mOrderGroupTypeFrgView.onRefreshOrderGroupSuccess(userOrderBeanListRes.data);

                                            if (userOrderBeanListRes.data.size() < PAGE_COUNT) {
                                                mOrderGroupTypeFrgView.onNoMoreOrderGroupDataWithOutRefresh(true);
                                            }

                                        } else {
                                            mOrderGroupTypeFrgView.onGetOrderGroupSuccess(userOrderBeanListRes.data);

                                            if (userOrderBeanListRes.data.size() < PAGE_COUNT) {
                                                mOrderGroupTypeFrgView.onNoMoreOrderGroupDataWithOutRefresh(false);
                                            }
                                        }
                                    } else {
                                        // Null data means empty on refresh and no more pages on
                                        // load-more.
                                        if (isRefresh) {
                                            mOrderGroupTypeFrgView.onNoOrderGroupData();
                                        } else {
                                            mOrderGroupTypeFrgView.onNoMoreOrderGroupData();
                                        }
                                    }
                                } else {
                                    // A non-successful status is wrapped into HqException with its
                                    // code and message for display.
                                    if (isRefresh) {
                                        mOrderGroupTypeFrgView.onLoadOrderGroupFailureWithCode(
                                                new HqException(userOrderBeanListRes.getStatusCode(), userOrderBeanListRes.getMessage())
                                        );
                                    } else {
                                        page -= 1;
                                        startPosition = page * PAGE_COUNT;
                                        mOrderGroupTypeFrgView.onLoadMoreDataFailure();
                                    }
                                }
                            }
                        })
        );
    }

    @Override
    public void getNextOrderGroupList() {
        // Increments before requesting, e.g. page 0 becomes 1 with offset 20; the type comes from
        // setOrderGroupType.
        page += 1;
        startPosition = page * PAGE_COUNT;
        getOrderGroupListByType(mOrderGroupType, false);
    }

    @Override
    public void reset() {
        // Both counters return to the first page; the next request must be a refresh, since this
        // does not fetch.
        startPosition = 0;
        page = 0;
    }

    @Override
    public void setOrderGroupType(int orderGroupType) {
        // Used only by getNextOrderGroupList; refreshes receive the type as an argument.
        mOrderGroupType = orderGroupType;
    }
}
