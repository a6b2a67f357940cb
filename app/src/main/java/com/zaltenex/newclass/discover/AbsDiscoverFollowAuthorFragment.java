/*
 * Base for discover article lists whose presenter can also follow authors. onCreateView binds the
 * base-class views, creates the presenter and wires pull-to-refresh and load-more. It also
 * registers on EventBus, and onViewCreated then starts the first load. The canLoadMore flag links
 * paging: a refresh sets it true, onNoMoreData sets it false, and getNextPageDataList checks it
 * before asking the subclass for more. A follow toggle goes from onAttentionClick to the
 * presenter. A successful result is posted as an AppMessage, which onEvent applies to every row by
 * that author.
 */
package com.zaltenex.newclass.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.AppRouter;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter;
import com.zaltenex.newclass.discover.base.BaseDiscoverArticleListFragment;
import com.zaltenex.newclass.discover.presenter.IAuthorFollowActionPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IDiscoverAuthorFollowUI;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;

import de.greenrobot.event.EventBus;

/**
 * An article list whose presenter can also follow authors (recommended feed, topic lists): the
 * list page with its first/next/refresh loads left to the subclass, and the follow toggle of the
 * author rows (discover_on_follow_author / discover_on_unfollow_author on success).
 */
public abstract class AbsDiscoverFollowAuthorFragment<P extends IAuthorFollowActionPresenter>
        extends BaseDiscoverArticleListFragment<DiscoverBaseArticleListAdapter> implements IDiscoverAuthorFollowUI {

    /**
     * Null until onCreateView runs; onAttentionClick ignores taps while it is null.
     */
    protected P mPresenter;

    /**
     * Called once per onCreateView, after the views are found and the adapter is set up.
     */
    protected abstract P createPresenter();

    /**
     * The three loaders below report back through the UI callbacks of this class, such as onNoData
     * and onNoMoreData.
     */
    protected abstract void getFirstArticleItemList();

    protected abstract void getNextArticleItemList();

    protected abstract void getRefreshArticleItemList();

    /** After a follow, whether the official-account prompt may show. */
    protected boolean isShowOfficialAccountDialog() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base-class view fields are filled first because the listener wiring below
        // dereferences them.
        View view = inflater.inflate(R.layout.discover_frg_child_follow_layout, container, false);
        mRefreshNoticeView = view.findViewById(R.id.discover_follow_notice_view);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mLoadingDataStatusView = view.findViewById(R.id.follow_loading_status_view);
        addScrollAutoPlayVideo();
        initAdapter();
        mPresenter = createPresenter();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                refreshArticleList();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                getNextPageDataList();
            }
        });
        // A tap on the loading/status view starts the first load again, e.g. to retry after an
        // error.
        mLoadingDataStatusView.setOnClickListener(v -> loadFirst());
        initAutoLoadMore();
        // Paired with unregister in onDestroyView, so onEvent receives follow messages only while
        // this view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFirst();
    }

    /**
     * Shows the data view, with a skeleton overlay if the subclass enables it, before the subclass
     * starts its request.
     */
    private void loadFirst() {
        showDataView();
        if (isEnableSkeletonLoading()) {
            showSkeletonView();
        }
        getFirstArticleItemList();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Reloads the list from the top (e.g. after a new post). */
    public void refresh() {
        // Scrolls to the top before reloading, so the refreshed first page is what the user sees.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        refreshArticleList();
    }

    @Override
    protected void refreshArticleList() {
        // A refresh resets canLoadMore, so a list that had reached its end can page again.
        canLoadMore = true;
        getRefreshArticleItemList();
    }

    @Override
    protected void getNextPageDataList() {
        // At the end of the list, no request is made; finishLoadMore just stops the load-more
        // indicator.
        if (canLoadMore) {
            getNextArticleItemList();
        } else if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNoData() {
        // With no data, the first-load state and refresh indicator are cleared before the empty
        // view shows.
        finishFirstLoading();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
        showEmptyView();
    }

    @Override
    public void onRefreshNoData() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onNoMoreData(boolean isRefresh) {
        canLoadMore = false;
        // isRefresh picks which indicator gets the no-more-data state: pull-to-refresh or
        // load-more.
        if (isRefresh) {
            mSmartRefreshLayout.handleFinishRefreshData(true);
        } else {
            mSmartRefreshLayout.handleFinishLoadMoreData(true);
        }
    }

    @Override
    public void onAttentionClick(CheckBox checkBox, @NonNull ArticleAuthor author, boolean isFollow) {
        // Logged out: isFollow is the box's new state, so setting !isFollow undoes the tap. The
        // login screen then opens and no request is sent.
        if (!DiscoverUserHelper.isLogined()) {
            if (checkBox != null) {
                checkBox.setChecked(!isFollow);
            }
            AppRouter.startAccountPhoneLogin(getActivity());
            return;
        }
        if (mPresenter == null) {
            return;
        }
        if (isFollow) {
            mPresenter.followAuthor(DiscoverUserHelper.getAuthorization(), author.id);
        } else {
            mPresenter.unFollowAuthor(DiscoverUserHelper.getAuthorization(), author.id);
        }
    }

    /** Marks the rows of the author followed or not. */
    @Override
    public void onEvent(AppMessage message) {
        super.onEvent(message);
        // True for a follow and false for an unfollow; any other message only goes through super.
        boolean follow = "discover_on_follow_author".equals(message.getWhat());
        // The payload must be a Long author id, as posted by the two success callbacks below.
        if ((follow || "discover_on_unfollow_author".equals(message.getWhat())) && message.getObj() instanceof Long && mAdapter != null) {
            long authorId = (Long) message.getObj();
            for (com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean item : mAdapter.getDatas()) {
                // Every row by that author changes, not just the tapped one. If author 42 fills
                // rows 1 and 5, both flip.
                if (item.author != null && item.author.id == authorId) {
                    item.attendAuthor = follow;
                    item.author.setIsAttend(follow ? 1 : 0);
                }
            }
            // A full refresh is used because any number of rows may have changed.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follow requests show no loading dialog here.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void onFollowAuthorSuccess(long authorId) {
        // Posting the event rather than editing rows directly also updates every other registered
        // subscriber; this fragment gets it through onEvent.
        EventBus.getDefault().post(AppMessage.obtain("discover_on_follow_author", authorId));
    }

    @Override
    public void onFollowAuthorFail(Throwable throwable) {
        YLog.error(this, throwable);
        // An HqException's own message is shown; any other error gets a generic retry text.
        ToastUtil.showMessage(getActivity(), throwable instanceof HqException ? throwable.getMessage() : "关注失败，请重试");
    }

    @Override
    public void onUnFollowAuthorSuccess(long authorId) {
        EventBus.getDefault().post(AppMessage.obtain("discover_on_unfollow_author", authorId));
    }

    @Override
    public void onUnFollowAuthorFail(Throwable throwable) {
        YLog.error(this, throwable);
        ToastUtil.showMessage(getActivity(), throwable instanceof HqException ? throwable.getMessage() : "取消关注失败，请重试");
    }
}
