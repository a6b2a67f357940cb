/*
 * Shows a teacher's course groups in a paged list. ArticleAuthorGoodsPresenter loads the data and
 * answers through the IArticleAuthorGoodsUI callbacks. onCreateView wires the views, the item
 * click and the refresh and load-more listeners, then builds the presenter and requests the first
 * page. Tapping a course opens its detail page through AppRouter and records a stat event. The
 * other callbacks update the adapter, close the matching refresh or load-more state, and switch
 * the inherited status view between list, empty, error and loading.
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

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.discover.adapter.ArticleAuthorGoodsAdapter;
import com.zaltenex.newclass.discover.base.DiscoverBaseFragment;
import com.zaltenex.newclass.discover.presenter.ArticleAuthorGoodsPresenter;
import com.zaltenex.newclass.discover.presenter.IArticleAuthorGoodsPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IArticleAuthorGoodsUI;
import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.AppRouter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ArticleAuthorGoodsListFragment extends DiscoverBaseFragment implements IArticleAuthorGoodsUI {

    private HqwxRefreshLayout smart_refresh_layout;
    private RecyclerView mRecyclerView;
    private ArticleAuthorGoodsAdapter mAdapter;
    /**
     * Sent with every request. It stays 0 unless setTeacherId is called before onCreateView, where
     * the first request is made.
     */
    private long teacherId;
    private IArticleAuthorGoodsPresenter mPresenter;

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
        mPresenter = new ArticleAuthorGoodsPresenter(this);
        getRefreshGoodsList();
        return view;
    }

    private void initView(View view) {
        smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        mLoadingStatusView = view.findViewById(R.id.status_view);

        // Tapping the status view repeats the first-page request.
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshGoodsList();
            }
        });

        // The RecyclerView is taken from the refresh layout, not looked up by id.
        mRecyclerView = smart_refresh_layout.getRecyclerView();

        mAdapter = new ArticleAuthorGoodsAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnBaseGoodsListAdapterClickListener(new GoodsListAdapter.OnBaseGoodsListAdapterClickListener() {
            @Override
            public void onBaseGoodsListAdapterClick(GoodsGroupListBean bean) {
                // The tapped group's id is opened as a course detail page, along with the labels
                // for this homepage and course list.
                int groupId = bean.id;
                AppRouter.startGoodsCourseDetailAct(getActivity(), groupId, "账号主页", "老师课程列表");
                StatAgent.onEvent(getActivity(), "UserHomepage_CourseList_clickCourseCard");
            }
        });
        // initView runs before the presenter is built, so mPresenter is still null and this call
        // does nothing. The first request is the one made in onCreateView.
        getRefreshGoodsList();
    }

    private void initListener() {
        smart_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                getRefreshGoodsList();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                mPresenter.getNextGoodsList(teacherId);
            }
        });
    }

    private void getRefreshGoodsList(){
        // A request made before the presenter exists is skipped.
        if (mPresenter != null) {
            mPresenter.getRefreshGoodsList(teacherId);
        }
    }

    @Override
    public void onGetFirstListData(List<GoodsGroupListBean> data) {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        // Refresh and load-more are both turned on once a first page arrives. The refresh then
        // closes and the status view is hidden.
        smart_refresh_layout.setEnableRefresh(true);
        smart_refresh_layout.setEnableLoadMore(true);
        smart_refresh_layout.finishRefresh();
        mLoadingStatusView.hide();
    }

    @Override
    public void onGetMoreListData(List<GoodsGroupListBean> data) {
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
        smart_refresh_layout.finishLoadMore();
    }

    @Override
    public void onNoListData() {
        smart_refresh_layout.finishRefresh();
        // Only the refresh is finished. The empty view then replaces the list.
        mLoadingStatusView.showEmptyView(R.mipmap.discover_ic_empty_course, "目前还没有课程");
    }

    @Override
    public void onNoMoreListData() {
        smart_refresh_layout.finishLoadMoreWithNoMoreData();
        // The adapter keeps its own no-more-data flag beside the footer state, and it is redrawn
        // to reflect it.
        mAdapter.setNoMoreData(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.finishLoadMore();
        // An HqException's own message is shown as the toast. Other errors get a fixed retry
        // message.
        if (e instanceof HqException) {
            ToastUtil.showMessage(getActivity(), e.getMessage());
        } else {
            ToastUtil.showMessage(getActivity(), "加载数据失败，请重试");
        }
        // The error view only appears when no rows are loaded, so a failed load-more keeps the
        // existing courses visible.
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
        // The loading view is shown only while the list is empty, so a refresh over loaded rows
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
