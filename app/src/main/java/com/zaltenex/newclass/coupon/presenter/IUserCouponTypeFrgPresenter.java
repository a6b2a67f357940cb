/*
 * Declares the presenter and view contract for a coupon list filtered by type, covering first
 * load, next page and reset. The view gets separate callbacks for initial and refreshed results,
 * end of data, an empty list, refresh spinner control and failures.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.edu24.data.server.entity.TypeUserCouponBeanList;

public interface IUserCouponTypeFrgPresenter {

    void getUserCouponGroupByType(int couponType, boolean isInitLoad);

    void getNextUserCouponList();

    void reset();

    void setCouponType(int couponType);

    interface IUserCouponTypeFrgView {

        void onGetUserCouponListSuccess(TypeUserCouponBeanList typeUserCouponBeanList);

        void onRefreshUserCouponListSuccess(TypeUserCouponBeanList typeUserCouponBeanList);

        void onNoMoreCouponListData();

        void onNoMoreCouponListWithOutRefresh(boolean showRefresh);

        void onNoCouponListData();

        void startRefreshLoadingData();

        void dismissRefreshLoadingData();

        void onLoadMoreDataFailure();

        void onLoadCouponListFailureWithCode(Throwable e);
    }
}
