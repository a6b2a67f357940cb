package com.lorlanex.android.platform.kt

import com.lorlanex.android.platform.mvp.MvpUtils
import com.lorlanex.android.platform.mvp.MvpView
import rx.Observable
import rx.subscriptions.CompositeSubscription

/*
 * The presenters' request helpers: the request runs off the main thread, its result or error
 * reaches the callbacks on the main thread while the view is active, and the subscription joins
 * the presenter's (so detaching ends it). toSubscribe shows the view's loading dialog meanwhile.
 * The forms differ only in the names their callers give the callbacks.
 */

fun <T> Observable<T>.toSubscribe(
    compositeSubscription: CompositeSubscription, mvpView: MvpView?,
    onSuccess: (T) -> Unit, onError: (Throwable) -> Unit
) = MvpUtils.subscribe(this, compositeSubscription, mvpView, { onSuccess(it) }, { onError(it) })

fun <T> Observable<T>.toSubscribe(
    compositeSubscription: CompositeSubscription, mvpView: MvpView?,
    onSuccess: (T) -> Unit, onFailed: (Throwable) -> Unit, showLoading: Boolean = true
) = subscribe(this, compositeSubscription, mvpView, onSuccess, onFailed, showLoading)

fun <T> Observable<T>.toSubscribe(
    compositeSubscription: CompositeSubscription, mvpView: MvpView?,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit, onCompleted: (() -> Unit)? = null
) = MvpUtils.subscribe(this, compositeSubscription, mvpView, { onNext(it); onCompleted?.invoke() }, { onError(it) })

@JvmName("subscribeObservable")
fun <T> toSubscribe(
    observable: Observable<T>, compositeSubscription: CompositeSubscription, mvpView: MvpView?,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit
) = observable.toSubscribe(compositeSubscription, mvpView, onNext, onError)

fun <T> Observable<T>.toSubscribeWithLoading(
    compositeSubscription: CompositeSubscription, mvpView: MvpView?,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit
) = toSubscribe(compositeSubscription, mvpView, onNext, onError)

fun <T> Observable<T>.toSubscribeWithoutLoading(
    compositeSubscription: CompositeSubscription, mvpView: MvpView?,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit
) = MvpUtils.subscribeWithoutLoading(this, compositeSubscription, mvpView, { onNext(it) }, { onError(it) })

@JvmName("subscribeObservableWithoutLoading")
fun <T> toSubscribeWithoutLoading(
    observable: Observable<T>, compositeSubscription: CompositeSubscription, mvpView: MvpView?,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit
) = observable.toSubscribeWithoutLoading(compositeSubscription, mvpView, onNext, onError)

private fun <T> subscribe(
    observable: Observable<T>, compositeSubscription: CompositeSubscription, mvpView: MvpView?,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit, showLoading: Boolean
) = if (showLoading) MvpUtils.subscribe(observable, compositeSubscription, mvpView, { onNext(it) }, { onError(it) })
    else MvpUtils.subscribeWithoutLoading(observable, compositeSubscription, mvpView, { onNext(it) }, { onError(it) })
