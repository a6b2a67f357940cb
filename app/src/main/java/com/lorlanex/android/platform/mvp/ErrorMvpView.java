package com.lorlanex.android.platform.mvp;

/**
 * A view that is told of a failed request.
 */
public interface ErrorMvpView extends MvpView {

    void onError(Throwable throwable);
}
