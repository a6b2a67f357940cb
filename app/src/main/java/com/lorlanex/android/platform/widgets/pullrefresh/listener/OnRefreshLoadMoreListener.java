/*
 * One listener for both refresh and load-more, as set through setOnRefreshLoadMoreListener.
 */
package com.lorlanex.android.platform.widgets.pullrefresh.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
