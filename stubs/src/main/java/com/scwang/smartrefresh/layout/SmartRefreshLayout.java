// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry here serves: a thin layer over the served kernel's SmartRefreshLayout
// (io.github.scwang90:refresh-layout-kernel:3.0.0-alpha), which does the pulling, refreshing and loading more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The 1.x listener: its callbacks get this layout as the 1.x RefreshLayout. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        if (listener == null) {
            super.setOnRefreshLoadMoreListener(null);
            return this;
        }
        super.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /** The footer back to idle: a load in progress finishes. */
    public void setNoneState() {
        if (isLoading()) {
            finishLoadMore();
        }
    }

    /** The footer may load again (clears "no more data"). */
    public void canLoadMore() {
        setNoMoreData(false);
    }

    /** The footer shows loading while the next page is fetched. */
    public void setLodingState() {
        setNoMoreData(false);
    }
}
