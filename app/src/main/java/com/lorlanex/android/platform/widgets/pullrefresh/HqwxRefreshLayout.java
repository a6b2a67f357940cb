package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnLoadMoreListener;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshListener;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A list that pulls to refresh and loads more at its end: a RecyclerView (getRecyclerView) inside a
 * SmartRefreshLayout (getmSmartRefreshLayout). The handle* methods finish a refresh or a load as the
 * data came back: with more data, with no more data, with none at all, or with an error.
 */
public class HqwxRefreshLayout extends FrameLayout {
    private final SmartRefreshLayout mSmartRefreshLayout;
    private final RecyclerView mRecyclerView;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    public HqwxRefreshLayout(Context context) {
        this(context, null);
    }

    public HqwxRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSmartRefreshLayout = new SmartRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        // callers find the list by id, as in their layouts
        mRecyclerView.setId(com.lorlanex.android.platform.R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSmartRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSmartRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh(HqwxRefreshLayout.this);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore(HqwxRefreshLayout.this);
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getmSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mOnRefreshListener = listener;
        mOnLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mSmartRefreshLayout.setEnableRefresh(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        mSmartRefreshLayout.setEnableLoadMore(enable);
    }

    public void setNoMoreData(boolean noMoreData) {
        mSmartRefreshLayout.setNoMoreData(noMoreData);
    }

    public boolean autoRefresh() {
        return mSmartRefreshLayout.autoRefresh();
    }

    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    /** Finishes a load as succeeded or failed. */
    public void finishLoadMore(boolean success) {
        mSmartRefreshLayout.finishLoadMore(success);
    }

    /** Whether the "no more" footer follows the list's end rather than staying at the bottom. */
    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(enabled);
    }

    public void finishLoadMoreWithNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finishRefreshWithNoMoreData() {
        mSmartRefreshLayout.finishRefreshWithNoMoreData();
    }

    /** A refresh came back: more pages may follow unless isNoMoreData. */
    public void handleFinishRefreshData(boolean isNoMoreData) {
        if (isNoMoreData) {
            mSmartRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    /** A next page came back: loading more stops once isNoMoreData. */
    public void handleFinishLoadMoreData(boolean isNoMoreData) {
        if (isNoMoreData) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /** The list is empty: both ends finish and there is nothing more to load. */
    public void handleNoData() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void handleNoMoreData() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /** A refresh or a load failed: it finishes as failed, and may be tried again. */
    public void handleErrorData(boolean isRefresh) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    /** Hides the "no more" footer: loading more is possible again. */
    public void hideBottomNoMoreLayout() {
        mSmartRefreshLayout.setNoMoreData(false);
    }
}
