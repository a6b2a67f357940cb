package com.lorlanex.android.platform.mvp;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs a request off the main thread and hands its result or error to the actions on the main
 * thread, while the view is active; the subscription joins the presenter's, so detaching ends it.
 */
public class MvpUtils {

    /** With the view's loading dialog shown while the request runs. */
    public static <T> void subscribe(Observable<T> observable, CompositeSubscription subscriptions, MvpView view,
                                     Action1<T> onNext, Action1<Throwable> onError) {
        subscribe(observable, subscriptions, view, onNext, onError, true);
    }

    public static <T> void subscribeWithoutLoading(Observable<T> observable, CompositeSubscription subscriptions, MvpView view,
                                                   Action1<T> onNext, Action1<Throwable> onError) {
        subscribe(observable, subscriptions, view, onNext, onError, false);
    }

    static <T> void subscribe(Observable<T> observable, CompositeSubscription subscriptions, final MvpView view,
                              final Action1<T> onNext, final Action1<Throwable> onError, final boolean showLoading) {
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (showLoading && view != null && view.isActive()) {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null && view.isActive()) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        onNext.call(result);
                    }
                }, throwable -> {
                    if (view != null && view.isActive()) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        onError.call(throwable);
                    }
                }));
    }
}
