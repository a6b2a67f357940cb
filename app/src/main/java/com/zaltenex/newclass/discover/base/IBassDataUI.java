package com.zaltenex.newclass.discover.base;

import rx.subscriptions.CompositeSubscription;

/**
 * 基本数据获取接口
 */
public interface IBassDataUI  {
    /**
     * 获取订阅，用于Rxjava取消
     *
     * @return subscription
     */
    CompositeSubscription getCompositeSubscription();

    /**
     * 显示加载
     */
    void showLoadingDialog();

    /**
     * 取消加载
     */
    void dismissLoadingDialog();
}
