package com.lorlanex.android.platform;

/**
 * The view of the older contracts: it is handed its presenter and tells whether it is still shown.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    boolean isActive();
}
