/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and sends two kinds of request to one listener: a
 * pull down calls onRefresh, and a downward scroll that reaches the list's end calls onLoadMore.
 * Two flags gate the load. The caller sets mHasMore through setHasMore, and mLoadingMore is raised
 * when a load starts and cleared only by setPullLoadMoreCompleted, which also stops the refresh
 * spinner. The caller must call setPullLoadMoreCompleted after each load, or no further load is
 * asked for.
 */
package com.lorlanex.android.platform.widgets.pullrefreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list that refreshes on a pull down and asks for more when scrolled to its end (while it has
 * more): the PullLoadMoreListener hears both; setPullLoadMoreCompleted ends either.
 */
public class PullLoadMoreRecyclerView extends FrameLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private PullLoadMoreListener mListener;
    /**
     * Starts true, so reaching the end asks for more until setHasMore(false) is called.
     */
    private boolean mHasMore = true;
    /**
     * Raised before onLoadMore, so a burst of scroll events at the end asks only once.
     */
    private boolean mLoadingMore;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mListener != null) {
                mListener.onRefresh();
            } else {
                // With no listener, nothing else would end the refresh, so the spinner is stopped
                // at once.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads only on a downward scroll (dy > 0) that leaves no room further down, and
                // never while a refresh is showing, so this path never starts a load during a
                // refresh.
                if (dy > 0 && mHasMore && !mLoadingMore && !mSwipeRefreshLayout.isRefreshing()
                        && !recyclerView.canScrollVertically(1) && mListener != null) {
                    mLoadingMore = true;
                    mListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Replaces the layout manager with a fresh linear one, like the one the constructor already
     * set.
     */
    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setPullRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /** Whether reaching the end asks for more. */
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /** Ends the refresh or the load in progress. */
    public void setPullLoadMoreCompleted() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Clearing the flag lets the next scroll to the end ask for more again.
        mLoadingMore = false;
    }
}
