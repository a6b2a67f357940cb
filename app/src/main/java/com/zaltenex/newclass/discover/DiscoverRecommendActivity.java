/*
 * Shows a paged, pull-to-refresh list of recommendation banners for the second-level category id
 * passed in the intent. onCreate binds the layout, creates a presenter for that category and
 * attaches this screen as its view. Refresh and load-more gestures call the presenter's refresh
 * and next-page methods. Results come back through the IGetPageDataMvpView callbacks, which update
 * the refresh layout's state and the adapter. Tapping the status view hides it and refreshes
 * again. The presenter is detached in onDestroy.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.discover.adapter.DiscoverRecommendActivityAdapter;
import com.zaltenex.newclass.discover.presenter.GetRecommendActivityPageDataPresenter;
import com.lorlanex.android.discover.databinding.DiscoverDeliveryActivityBinding;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DiscoverRecommendActivity extends DiscoverBaseActivity implements IGetPageDataMvpView<NewBannerBean> {
    HqwxRefreshLayout mHqwxRefreshLayout;
    RecyclerView mRecyclerView;
    private String secondCategoryId;
    private BaseGetPageDataPresenter mPresenter;
    private DiscoverRecommendActivityAdapter mAdapter;

    public static void showActivity(Context context, String secondCategoryId) {
        Intent intent = new Intent(context, DiscoverRecommendActivity.class);
        intent.putExtra("secondCategoryId", secondCategoryId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DiscoverDeliveryActivityBinding binding = DiscoverDeliveryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mHqwxRefreshLayout = binding.refreshLayout;
        // The status view is stored in the inherited field that the loading, empty and error
        // callbacks below use.
        mLoadingDataStatusView = binding.statusView;
        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();
        secondCategoryId = getIntent().getStringExtra("secondCategoryId");
        mPresenter = new GetRecommendActivityPageDataPresenter(secondCategoryId);
        mPresenter.onAttach(this);
        mHqwxRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout hqwxRefreshLayout) {
                getRefreshData();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout hqwxRefreshLayout) {
                mPresenter.getNextPageDataList();
            }
        });
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDataStatusView.hide();
                getRefreshData();
            }
        });

        mAdapter = new DiscoverRecommendActivityAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The first load uses the same path as a pull-to-refresh.
        getRefreshData();
    }

    private void getRefreshData() {
        mPresenter.getRefreshDataList();
    }

    @Override
    public void showLoadingView() {
        // The full-screen loader appears only while the list is empty. A refresh over existing
        // items relies on the refresh layout's own indicator instead.
        if (mAdapter == null || mAdapter.isEmpty()) {
            super.showLoadingView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }


    @Override
    public void onRefreshListData(List<NewBannerBean> list, boolean isHasNext) {
        mHqwxRefreshLayout.handleFinishRefreshData(isHasNext);
        // A refresh replaces the contents by clearing the adapter before adding the new items,
        // while load-more only appends.
        mAdapter.clearData();
        addDataToAdapter(list);
    }

    @Override
    public void onGetMoreListData(List<NewBannerBean> list, boolean isHasNext) {
        mHqwxRefreshLayout.handleFinishLoadMoreData(isHasNext);
        addDataToAdapter(list);
    }

    private void addDataToAdapter(List<NewBannerBean> list) {
        mAdapter.addData(list);
        // The whole list is redrawn after each batch, whether it came from a refresh or a
        // load-more.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        mHqwxRefreshLayout.handleNoData();
        // Shown when the presenter reports no data at all, after the refresh layout has been told
        // there is nothing to show.
        mLoadingDataStatusView.showEmptyView("暂无数据~");
    }

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        mHqwxRefreshLayout.handleErrorData(isRefresh);
        // An error shows the error view, and tapping it triggers the retry set up in onCreate.
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void onNoMoreData() {
        mHqwxRefreshLayout.handleNoMoreData();
    }
}
