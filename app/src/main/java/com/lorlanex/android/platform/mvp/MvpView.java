package com.lorlanex.android.platform.mvp;

/**
 * The view side of a presenter: the presenter asks it whether it is still shown before calling back,
 * and has it show or hide the loading dialog (showLoading) or the full-screen loading view (showLoadingView).
 */
public interface MvpView {

    boolean isActive();

    void showLoading();

    void hideLoading();

    void showLoadingView();

    void hideLoadingView();
}
