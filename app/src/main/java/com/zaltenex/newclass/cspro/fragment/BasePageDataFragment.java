/*
 * Base list screen that wires a pull-to-refresh RecyclerView, a loading-status view and a
 * paged-data presenter together. onCreateView inflates the layout, attaches the presenter from
 * getPresenter and installs the adapter from getListAdapter. It routes pull-down to
 * getRefreshDataList and pull-up to getNextPageDataList. The presenter answers through the view
 * callbacks, which replace the adapter contents on refresh or append to them on load more, then
 * tell the refresh layout whether more pages exist. Subclasses supply the presenter, the adapter,
 * the empty-state text and icon, and how each page is added to the adapter.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.page.databinding.PlatformCommonFragmentListBinding;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BasePageDataFragment<T> extends AppBaseFragment implements IGetPageDataMvpView<T> {
    protected PlatformCommonFragmentListBinding binding;

    private HqwxRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    protected IGetPageDataPresenter mPresenter;
    protected AbstractMultiRecycleViewAdapter mAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PlatformCommonFragmentListBinding.inflate(inflater);
        // Runs before getPresenter and getListAdapter, so subclasses can read arguments that those
        // factories need.
        initIntentParams();

        mSmartRefreshLayout = binding.smartRefreshLayout;
        mRecyclerView = mSmartRefreshLayout.getRecyclerView();
        mRecyclerView.setNestedScrollingEnabled(false);
        mLoadingStatusView = binding.statusView;
        mPresenter = getPresenter();
        mPresenter.onAttach(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                mPresenter.getNextPageDataList();
            }

            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                mPresenter.getRefreshDataList();
            }
        });

        // Tapping the status view, which is shown for empty or error states, hides it and starts
        // an automatic refresh, so it works as a retry.
        mLoadingStatusView.setOnClickListener(v -> {
            mLoadingStatusView.hide();
            mSmartRefreshLayout.getmSmartRefreshLayout().autoRefresh();
        });

        mAdapter = getListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
        initViews();
        return binding.getRoot();
    }

    /**
     * True until the first onResume after the view is created, so only that resume triggers the
     * initial load. onDestroyView sets it back, so a recreated view loads again.
     */
    private boolean isFirstResume = true;
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            mSmartRefreshLayout.getmSmartRefreshLayout().autoRefresh();
        }
        isFirstResume = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstResume = true;
    }

    protected void initIntentParams() {

    }

    protected void initViews() {

    }

    protected abstract IGetPageDataPresenter getPresenter();
    protected abstract AbstractMultiRecycleViewAdapter getListAdapter();
    @Override
    public void onDetach() {
        super.onDetach();
        // Checked because onDetach can run when onCreateView never assigned the presenter.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    /**
     * Refresh replaces the list: it clears, adds the new page and redraws, then ends the refresh
     * and passes isNoMore so the layout can stop offering load more.
     */
    public void onRefreshListData(List<T> data, boolean isNoMore) {
        mAdapter.clearData();
        addDataToAdapter(data);
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.handleFinishRefreshData(isNoMore);
    }

    protected abstract void addDataToAdapter(List<T> data);

    /**
     * Load more appends to the current rows without clearing them.
     */
    public void onGetMoreListData(List<T> data, boolean isNoMore) {
        addDataToAdapter(data);
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.handleFinishLoadMoreData(isNoMore);
    }

    public void onNoData() {
        mSmartRefreshLayout.handleNoData();
        mLoadingStatusView.showWhiteBgWithEmptyInCenter(getEmptyResourceId(), getEmptyDataTips());
    }

    protected abstract String getEmptyDataTips();
    protected abstract int getEmptyResourceId();

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        mSmartRefreshLayout.handleErrorData(isRefresh);
        mLoadingStatusView.showErrorView();
    }

    public void onNoMoreData() {
        mSmartRefreshLayout.handleNoMoreData();
    }

 }
