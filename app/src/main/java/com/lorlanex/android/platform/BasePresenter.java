package com.lorlanex.android.platform;

/**
 * A presenter of the older contracts (View extends BaseView): started when its screen shows its data
 * and stopped when the screen goes.
 */
public interface BasePresenter {

    void start();

    void stop();
}
