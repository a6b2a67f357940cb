/*
 * Hears a load-more request and gets the HqwxRefreshLayout that started it.
 */
package com.lorlanex.android.platform.widgets.pullrefresh.listener;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(HqwxRefreshLayout refreshLayout);
}
