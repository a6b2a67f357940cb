package com.lorlanex.android.platform.mvp;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the subscriptions of its requests; on detach the view is dropped and
 * every pending request is unsubscribed, so no answer reaches a view that is gone.
 */
public class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mMvpView;
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mCompositeSubscription.clear();
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    /** True while a view is attached and that view is still shown. */
    public boolean isActive() {
        return mMvpView != null && mMvpView.isActive();
    }

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }
}
