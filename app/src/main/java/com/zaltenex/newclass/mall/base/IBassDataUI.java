/*
 * Declares what a data-driven screen exposes: a shared Rx subscription container, plus dialog and
 * inline loading toggles.
 */
package com.zaltenex.newclass.mall.base;

import rx.subscriptions.CompositeSubscription;

/**
 * @description: 定义通用的UI行为抽象
 */
public interface IBassDataUI {

    CompositeSubscription getCompositeSubscription();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showLoadingView();

    void hideLoadingView();
}
