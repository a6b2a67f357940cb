package com.lorlanex.android.platform.mvp.page;

/**
 * The paged list fragment of the study center (refresh, load more, status view), under the name the
 * mall imports.
 */
public abstract class BasePageDataFragment<T> extends com.zaltenex.newclass.cspro.fragment.BasePageDataFragment<T> {

    /** Reloads the list from its first page, as a pull to refresh does. */
    public void refreshData() {
        if (binding != null) {
            binding.smartRefreshLayout.getmSmartRefreshLayout().autoRefresh();
        }
    }
}
