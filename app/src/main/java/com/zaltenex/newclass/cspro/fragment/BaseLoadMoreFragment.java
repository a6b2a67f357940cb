/*
 * Runs a paged list page on a shared layout. onCreateView wires in the adapter and presenter from
 * the subclass factories, attaches the presenter, and routes pull-to-refresh, load-more and taps
 * on the status view to it. onViewCreated then requests the first page. The presenter's callbacks
 * replace, append or clear the adapter's rows, turning each page into rows through
 * onGetListVisitableData, and tell the refresh layout whether more pages remain. The presenter is
 * detached in onDestroyView, so it stays attached for as long as the view exists.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.studycenter.R;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.adapter.CSProLoadMorelAdapter;

import java.util.List;

/**
 * A paged CSPro list (layout fragment_base_load_more): P loads pages of D, the subclass turns
 * them into rows (onGetListVisitableData, M being the row model); pull to refresh, load more at
 * the end, and an empty or error view. The fragment's arguments are read in onCreate.
 */
public abstract class BaseLoadMoreFragment<P extends BaseLoadMorePresenter, D, M extends Visitable> extends AppBaseFragment
        implements IGetPageDataMvpView<D> {

    protected P mPresenter;
    protected CSProLoadMorelAdapter mAdapter;
    protected HqwxRefreshLayout mHqwxRefreshLayout;
    protected LoadingDataStatusView mLoadingDataStatusView;

    protected abstract CSProLoadMorelAdapter getAdapter();

    protected abstract P getDataPresenter();

    protected abstract List<Visitable> onGetListVisitableData(List<D> data);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so getAdapter and getDataPresenter can use fields the
        // subclass set from the arguments. getArguments may return null here.
        getFragmentArguments(getArguments());
    }

    protected void getFragmentArguments(Bundle arguments) {
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_load_more, container, false);
        mHqwxRefreshLayout = view.findViewById(R.id.refresh_layout);
        mLoadingDataStatusView = view.findViewById(R.id.status_view);
        // The adapter is set up before the presenter exists, because the presenter's callbacks
        // write into mAdapter.
        mAdapter = getAdapter();
        mHqwxRefreshLayout.getRecyclerView().setAdapter(mAdapter);
        mPresenter = getDataPresenter();
        // The presenter is attached before any request goes out, so results always find a view to
        // deliver to.
        mPresenter.onAttach(this);
        mHqwxRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                // Gesture-driven loads pass false here. The first load and taps on the status view
                // pass true.
                mPresenter.getRefreshList(false);
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                mPresenter.getNextPageList(false);
            }
        });
        mLoadingDataStatusView.setOnClickListener(v -> mPresenter.getRefreshList(true));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested once per created view.
        mPresenter.getRefreshList(true);
    }

    @Override
    public void onDestroyView() {
        // This detach pairs with the attach in onCreateView, once per view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onRefreshListData(List<D> list, boolean haveMoreData) {
        mLoadingDataStatusView.hide();
        // The refresh page goes in through setData, and load-more pages go in through addData in
        // onGetMoreListData.
        mAdapter.setData(onGetListVisitableData(list));
        mAdapter.notifyDataSetChanged();
        // The argument is inverted here: with haveMoreData false the layout gets true, meaning no
        // more pages, and handleNoMoreData(true) follows.
        mHqwxRefreshLayout.handleFinishRefreshData(!haveMoreData);
        if (!haveMoreData) {
            handleNoMoreData(true);
        }
    }

    @Override
    public void onGetMoreListData(List<D> list, boolean haveMoreData) {
        mAdapter.addData(onGetListVisitableData(list));
        mAdapter.notifyDataSetChanged();
        mHqwxRefreshLayout.handleFinishLoadMoreData(!haveMoreData);
        if (!haveMoreData) {
            // Passing false tells the subclass the end was reached by loading more, not by a
            // refresh.
            handleNoMoreData(false);
        }
    }

    @Override
    public void onNoData() {
        mHqwxRefreshLayout.handleNoData();
        // The rows are cleared so that stale items do not stay behind the empty view.
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        mLoadingDataStatusView.showEmptyView("暂无数据");
    }

    @Override
    public void onNoMoreData() {
        mHqwxRefreshLayout.handleNoMoreData();
        handleNoMoreData(false);
    }

    /** No page follows: the subclass may end the list (a footer row); by default nothing more. */
    protected void handleNoMoreData(boolean isFromRefresh) {
    }

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        mHqwxRefreshLayout.handleErrorData(isRefresh);
        // The error view replaces the page only when a refresh fails with no rows on screen. A
        // failed load-more, or a failed refresh over existing rows, leaves the rows visible.
        if (isRefresh && mAdapter.isEmpty()) {
            mLoadingDataStatusView.showErrorViewByThrowable(e);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
