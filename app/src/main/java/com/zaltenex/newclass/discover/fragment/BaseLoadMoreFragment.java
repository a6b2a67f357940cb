/*
 * Runs a presenter-driven paged list. onCreate reads the user id from the arguments, onCreateView
 * binds the views, builds the adapter and attaches the presenter, and onViewCreated asks for the
 * first page. The presenter answers through the IGetPageDataMvpView callbacks, which turn each
 * page of D into rows with onGetListVisitableData and then replace or append the adapter data.
 * Pull-to-refresh, pull-up and a tap on the status view call the presenter; onDestroyView detaches
 * it.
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

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.mvp.BaseLoadMorePresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.zaltenex.newclass.discover.adapter.LoadMorelAdapter;
import com.zaltenex.newclass.discover.base.DiscoverBaseFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of the discover screens (topics, fans, followings): P loads pages of D for the user
 * mUid (argument intent_uid); each D becomes a row model M (by M's constructor taking a D, unless
 * the subclass converts them itself); pull to refresh, load more at the end, and an empty / error view.
 */
public abstract class BaseLoadMoreFragment<P extends BaseLoadMorePresenter, D, M extends Visitable> extends DiscoverBaseFragment
        implements IGetPageDataMvpView<D> {

    /**
     * Stays 0 when there are no arguments or intent_uid is absent.
     */
    protected long mUid;
    protected P mPresenter;
    protected LoadMorelAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected HqwxRefreshLayout mSmartRefreshLayout;
    protected LoadingDataStatusView mLoadingDataStatusView;

    protected abstract P getDataPresenter();

    protected abstract LoadMorelAdapter getAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentArguments(getArguments());
    }

    protected void getFragmentArguments(Bundle arguments) {
        if (arguments != null) {
            mUid = arguments.getLong("intent_uid", 0);
        }
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discover_author_base_list_fragment, container, false);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mLoadingDataStatusView = view.findViewById(R.id.status_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The presenter is created and attached only after the views and adapter exist, and it is
        // detached again in onDestroyView.
        mPresenter = getDataPresenter();
        mPresenter.onAttach(this);
        initEvent();
        return view;
    }

    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                mPresenter.getRefreshList(false);
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                mPresenter.getNextPageList(false);
            }
        });
        // A tap on the status view retries the first load with the same true flag that
        // onViewCreated uses, while pull gestures pass false.
        mLoadingDataStatusView.setOnClickListener(v -> mPresenter.getRefreshList(true));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.getRefreshList(true);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /** The rows of one page: by default each D wrapped by M's constructor M(D). */
    @SuppressWarnings("unchecked")
    protected List<Visitable> onGetListVisitableData(List<D> data) {
        List<Visitable> rows = new ArrayList<>();
        if (data == null) {
            return rows;
        }
        // Reads M from the class's declared superclass: for X extends BaseLoadMoreFragment<P, Fan,
        // FanModel>, argument index 2 is FanModel. If the concrete class is not a direct
        // parameterized subclass, or M is itself a type variable, modelClass stays null and only
        // items that are already Visitable are kept.
        Type type = getClass().getGenericSuperclass();
        Class<?> modelClass = null;
        if (type instanceof ParameterizedType) {
            Type modelType = ((ParameterizedType) type).getActualTypeArguments()[2];
            if (modelType instanceof Class) {
                modelClass = (Class<?>) modelType;
            }
        }
        for (D item : data) {
            // Items that are already rows pass through unchanged, before any reflection.
            if (item instanceof Visitable) {
                rows.add((Visitable) item);
                continue;
            }
            if (modelClass == null || item == null) {
                continue;
            }
            try {
                // The first public one-argument constructor whose parameter accepts the item is
                // used; getConstructors has no set order, so when several constructors match,
                // which one is used is not fixed. Items with no matching constructor are dropped.
                for (java.lang.reflect.Constructor<?> c : modelClass.getConstructors()) {
                    if (c.getParameterTypes().length == 1 && c.getParameterTypes()[0].isInstance(item)) {
                        rows.add((Visitable) c.newInstance(item));
                        break;
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Any reflective failure becomes an unchecked exception during page handling.
                throw new IllegalStateException(e);
            }
        }
        return rows;
    }

    @Override
    public void onRefreshListData(List<D> list, boolean haveMoreData) {
        mLoadingDataStatusView.hide();
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        // A refresh replaces every row; onGetMoreListData below appends instead.
        mAdapter.setData(onGetListVisitableData(list));
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.handleFinishRefreshData(!haveMoreData);
    }

    @Override
    public void onGetMoreListData(List<D> list, boolean haveMoreData) {
        mAdapter.addData(onGetListVisitableData(list));
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.handleFinishLoadMoreData(!haveMoreData);
    }

    @Override
    public void onNoData() {
        mSmartRefreshLayout.finishRefresh();
        // No data clears the old rows as well, so the empty text never sits over stale items.
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        mLoadingDataStatusView.showEmptyView("暂无数据");
    }

    @Override
    public void onNoMoreData() {
        handleNoMoreData(false);
    }

    protected void handleNoMoreData(boolean isFromRefresh) {
        if (isFromRefresh) {
            mSmartRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(boolean isRefresh, Throwable e) {
        mSmartRefreshLayout.handleErrorData(isRefresh);
        // A failed refresh over existing rows keeps them, and the error view appears only for a
        // refresh with nothing shown; load-more failures never show it.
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
