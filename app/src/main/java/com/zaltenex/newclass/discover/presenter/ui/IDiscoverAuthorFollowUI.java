/*
 * Adds empty-result and no-more-data callbacks to the follow callbacks.
 */
package com.zaltenex.newclass.discover.presenter.ui;

public interface IDiscoverAuthorFollowUI extends IAuthorFollowUI {
    void onNoData();

    void onRefreshNoData();

    void onNoMoreData(boolean isRefresh);
}
