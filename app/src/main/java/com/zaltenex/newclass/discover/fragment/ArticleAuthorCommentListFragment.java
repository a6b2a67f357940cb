/*
 * Shows a teacher's comments in a paged list. ArticleAuthorCommentsPresenter loads the data and
 * answers through the IArticleAuthorCommentsUI callbacks. onCreateView wires the views and the
 * refresh and load-more listeners, then builds the presenter and requests the first page. Each
 * callback updates the adapter, closes the matching refresh or load-more state, and switches the
 * inherited status view between list, empty, error and loading.
 */
package com.zaltenex.newclass.discover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.AuthorComment;
import com.zaltenex.newclass.discover.adapter.ArticleAuthorCommentAdapter;
import com.zaltenex.newclass.discover.base.DiscoverBaseFragment;
import com.zaltenex.newclass.discover.presenter.ArticleAuthorCommentsPresenter;
import com.zaltenex.newclass.discover.presenter.IArticleAuthorCommentsPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IArticleAuthorCommentsUI;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ArticleAuthorCommentListFragment extends DiscoverBaseFragment implements IArticleAuthorCommentsUI {

    /**
     * The RecyclerView is taken from this layout through getRecyclerView, not looked up by id.
     */
    private HqwxRefreshLayout smart_refresh_layout;
    private RecyclerView mRecyclerView;
    private ArticleAuthorCommentAdapter mAdapter;
    /**
     * Sent with every request. It stays 0 unless setTeacherId is called before onCreateView, which
     * makes the first request.
     */
    private long teacherId;
    private IArticleAuthorCommentsPresenter mPresenter;

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discover_author_base_list_fragment, null);
        initView(view);
        initListener();
        // The presenter is built after the listeners. The first page is requested straight after
        // that, from onCreateView itself.
        mPresenter = new ArticleAuthorCommentsPresenter(this);
        getRefreshCommentList();
        return view;
    }

    private void initView(View view) {
        smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        mLoadingStatusView = view.findViewById(R.id.status_view);

        mRecyclerView = smart_refresh_layout.getRecyclerView();

        mLoadingStatusView = view.findViewById(R.id.status_view);

        // Tapping the status view repeats the first-page request.
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshCommentList();
            }
        });

        mAdapter = new ArticleAuthorCommentAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        smart_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                getRefreshCommentList();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                mPresenter.getNextCommentList(teacherId);
            }
        });
    }

    private void getRefreshCommentList(){
        // A refresh requested before onCreateView has built the presenter is skipped, not sent.
        if (mPresenter != null) {
            mPresenter.getRefreshCommentList(teacherId);
        }
    }

    @Override
    public void onGetFirstListData(List<AuthorComment> data) {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        // Load-more is turned on once a first page has arrived. The refresh then closes and the
        // status view is hidden.
        smart_refresh_layout.setEnableLoadMore(true);
        smart_refresh_layout.finishRefresh();
        mLoadingStatusView.hide();
    }

    @Override
    public void onGetMoreListData(List<AuthorComment> data) {
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
        smart_refresh_layout.finishLoadMore();
    }

    @Override
    public void onNoListData() {
        smart_refresh_layout.finishRefresh();
        // Only the refresh is finished. The empty view then replaces the list with its own icon
        // and text.
        mLoadingStatusView.showEmptyView(R.mipmap.discover_ic_empty_evaluation, "目前还没有评价");
    }

    @Override
    public void onNoMoreListData() {
        smart_refresh_layout.finishLoadMoreWithNoMoreData();
        // Besides the layout's footer state, the adapter gets its own no-more-data flag, and the
        // list is redrawn so it can show it.
        mAdapter.setNoMoreData(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.finishLoadMore();
        // An HqException's own message is shown as the toast. Any other error gets a fixed retry
        // message.
        if (e instanceof HqException) {
            ToastUtil.showMessage(getActivity(), e.getMessage());
        } else {
            ToastUtil.showMessage(getActivity(), "加载数据失败，请重试");
        }
        // The error view only covers the list when nothing is loaded yet. A failed load-more with
        // rows on screen leaves them visible, with just the toast.
        if (mAdapter == null || mAdapter.isEmpty()) {
            mLoadingStatusView.showErrorViewByThrowable(e);
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void showLoadingDialog() {
        // The loading view is shown only while the list is empty, so a refresh over existing rows
        // does not hide them.
        if (mAdapter == null || mAdapter.isEmpty()) {
            showLoadingView();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        hideLoadingView();
    }

}
