// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no
// registry here serves: the 1.x name over the served kernel (io.github.scwang90:refresh-layout-kernel:3.0.0-alpha).
package com.scwang.smartrefresh.layout.api;

/** The 1.x refresh layout type: every kernel RefreshLayout call (finishRefresh, finishLoadMore, setEnableLoadMore, ...). */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
