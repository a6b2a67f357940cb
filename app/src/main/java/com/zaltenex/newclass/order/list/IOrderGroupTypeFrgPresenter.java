/*
 * Declares the contract between a paged order-group list presenter and the screen showing it. The
 * view picks a tab type with setOrderGroupType, then asks for a first page through
 * getOrderGroupListByType and for later pages through getNextOrderGroupList. Results flow back
 * through the nested view callbacks, which keep first-load, refresh and load-more outcomes apart.
 */
package com.zaltenex.newclass.order.list;

import com.zaltenex.newclass.pay.data.entity.UserOrderBean;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface IOrderGroupTypeFrgPresenter {
    /**
     * 切换订单Tab（全部/待付款/已付款）
     * @param orderGroupType
     */
    void setOrderGroupType(int orderGroupType);
    /**
     * 请求Group订单列表
     * @param pageSize
     * @param isFirstRefresh  是否首次刷新
     */
    void getOrderGroupListByType(final int pageSize, final boolean isFirstRefresh);

    void getNextOrderGroupList();

    void reset();

    /**
     * Callbacks the presenter drives; empty and failed results each have separate methods for
     * refresh and load-more.
     */
    interface IOrderGroupTypeFrgView{
        /**
         * 触发刷新获取数据，进入loading界面
         */
        void startRefreshLoadingData();
        /**
         * 获取数据成功，移除loading状态
         */
        void dismissRefreshLoadingData();
        /**
         * 获取数据成功，无论刷新加载更多都需要直接更新ViewAdapter中的数据源并进行notifyDataChange，一次性添加一页的数据
         *
         * @param orderGroupList
         */
        void onGetOrderGroupSuccess(List<UserOrderBean> orderGroupList);
        /**
         * 刷新数据成功 刷新界面数据源，一页
         * @param orderGroupList
         */
        void onRefreshOrderGroupSuccess(List<UserOrderBean> orderGroupList);
        /**
         * 已经没有更多数据
         */
        void onNoMoreOrderGroupDataWithOutRefresh(boolean needLoadMore);
        /**
         * 加载更多，无数据
         */
        void onNoMoreOrderGroupData();
        /**
         * 刷新获取数据，无数据
         */
        void onNoOrderGroupData();
        /**
         * 加载更多失败
         */
        void onLoadMoreDataFailure();
        /**
         * 加载订单数据失败
         *
         * @param throwable
         */
        void onLoadOrderGroupFailureWithCode(Throwable throwable);

        /**
         * Lets the presenter add its RxJava subscriptions to the view's container, so they can all
         * be unsubscribed together.
         */
        CompositeSubscription getCompositeSubscription();
    }
}
