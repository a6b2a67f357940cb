/*
 * Loads the signed-in user's coupons of one type from the server in pages of 20 and reports each
 * outcome to a view. getUserCouponGroupByType sends one request at the current startPosition, runs
 * it on an io thread, delivers results on the main thread and adds the subscription to the
 * caller's CompositeSubscription. Its isRefresh flag picks between the refresh callbacks and the
 * load-more callbacks. getNextUserCouponList moves page and startPosition forward before loading
 * more, and rollBackNextPage moves them back when that load fails, so the same page can be asked
 * for again.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.response.UserCouponBeanListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserCouponTypeFrgPresenter implements IUserCouponTypeFrgPresenter {
    /**
     * Page size. A page shorter than this is taken as the last one.
     */
    private static final int COUPON_PAGE_COUNT = 20;
    private CompositeSubscription mCompositeSubscription;
    private IUserCouponTypeFrgView mUserCouponTypeFrgView;
    /**
     * Offset sent with every request. Only reset(), getNextUserCouponList() and a failed load-more
     * change it.
     */
    private int startPosition = 0;
    /**
     * Index of the page last requested by load-more; 0 after reset(), and startPosition is page *
     * 20 whenever getNextUserCouponList() or rollBackNextPage() sets it.
     */
    private int page = 0;
    /**
     * Read only by getNextUserCouponList(), so set it with setCouponType() before paging.
     */
    private int mCouponType;

    /**
     * Every callback from a request goes to this view, and every request is added to this
     * subscription set.
     */
    public UserCouponTypeFrgPresenter(CompositeSubscription compositeSubscription, IUserCouponTypeFrgView userCouponTypeFrgView) {
        this.mCompositeSubscription = compositeSubscription;
        this.mUserCouponTypeFrgView = userCouponTypeFrgView;
    }

    @Override
    public void getUserCouponGroupByType(final int couponType, final boolean isRefresh) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // A refresh reads startPosition as it stands and does not reset it, so call reset() first
        // to fetch offset 0.
        mCompositeSubscription.add(serverApi.getUserCouponList(couponType, startPosition, COUPON_PAGE_COUNT, ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isRefresh) {
                            mUserCouponTypeFrgView.startRefreshLoadingData();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCouponBeanListRes>() {
                    // Nothing to do here, because the refresh spinner is dismissed in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // A failed refresh hides the spinner and passes the error on, while a
                        // failed load-more undoes the page step so a retry asks for the same
                        // offset.
                        if (isRefresh) {
                            mUserCouponTypeFrgView.dismissRefreshLoadingData();
                            mUserCouponTypeFrgView.onLoadCouponListFailureWithCode(e);
                        } else {
                            rollBackNextPage();
                            mUserCouponTypeFrgView.onLoadMoreDataFailure();
                        }
                    }

                    @Override
                    public void onNext(UserCouponBeanListRes userCouponBeanListRes) {
                        if (isRefresh) {
                            mUserCouponTypeFrgView.dismissRefreshLoadingData();
                        }
                        // An unsuccessful status is handled like onError, but on refresh the error
                        // is built from the response's status code and message.
                        if (userCouponBeanListRes.isSuccessful()) {
                            // Null data means an empty list on refresh and no more items when
                            // loading more.
                            if (userCouponBeanListRes.data != null) {
                                if (isRefresh) {
                                    mUserCouponTypeFrgView.onRefreshUserCouponListSuccess(userCouponBeanListRes.data);
                                    // Fewer than 20 items ends paging, while exactly 20 leaves it
                                    // open. A null couponInsts sends no end signal.
                                    if(userCouponBeanListRes.data.couponInsts != null && userCouponBeanListRes.data.couponInsts.size() < COUPON_PAGE_COUNT)
                                        mUserCouponTypeFrgView.onNoMoreCouponListWithOutRefresh(true);
                                } else {
                                    mUserCouponTypeFrgView.onGetUserCouponListSuccess(userCouponBeanListRes.data);
                                    if(userCouponBeanListRes.data.couponInsts != null && userCouponBeanListRes.data.couponInsts.size() < COUPON_PAGE_COUNT)
                                        mUserCouponTypeFrgView.onNoMoreCouponListWithOutRefresh(false);
                                }
                            } else {
                                if (isRefresh) {
                                    mUserCouponTypeFrgView.onNoCouponListData();
                                } else {
                                    mUserCouponTypeFrgView.onNoMoreCouponListData();
                                }
                            }
                        } else {
                            if (isRefresh) {
                                mUserCouponTypeFrgView.onLoadCouponListFailureWithCode(new HqException(userCouponBeanListRes.getStatusCode(), userCouponBeanListRes.getMessage()));
                            } else {
                                rollBackNextPage();
                                mUserCouponTypeFrgView.onLoadMoreDataFailure();
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void getNextUserCouponList() {
        // Increments before computing the offset, so after reset() the first call requests page 1
        // at startPosition 20, and the next requests page 2 at 40. Offset 0 is fetched by the
        // initial load, not here.
        page++;
        // For example, after reset() the first call gives page 1 and startPosition 1 * 20 = 20.
        if (page == 0) {
            startPosition = 0;
        } else {
            startPosition = page * COUPON_PAGE_COUNT;
        }
        getUserCouponGroupByType(mCouponType, false);
    }

    @Override
    public void reset() {
        // Leaves mCouponType as it is, so the coupon type survives a reset.
        startPosition = 0;
        page = 0;
    }

    @Override
    public void setCouponType(int couponType) {
        mCouponType = couponType;
    }

    /**
     * Example: a load-more at page 2 and offset 40 fails, page drops to 1 and startPosition to 20,
     * so the next getNextUserCouponList() requests offset 40 again. At page 0 it stays at 0, and
     * startPosition becomes 0.
     */
    private void rollBackNextPage() {
        if (page > 0) {
            page--;
        }
        startPosition = page * COUPON_PAGE_COUNT;
    }

}
