package com.lorlanex.android.platform;

import rx.subscriptions.CompositeSubscription;

/**
 * A BaseView that shows a progress dialog while its presenter works, and lends the presenter its
 * subscriptions (ended with the screen).
 */
public interface BaseMVPProgressView<T> extends BaseView<T> {

    void onShowProgressDialog();

    void onDismissProgressDialog();

    CompositeSubscription getCompositeSubscription();
}
