/*
 * Shows a paged list of knowledge-mastery records inside a status view and a load-more layout,
 * with the data fetched through CSProKnowledgeListPresenter. onCreate copies the arguments written
 * by newInstance into fields and creates the presenter. onCreateView binds the views, attaches the
 * presenter, wires load-more and builds the adapter, then starts the first load. The presenter
 * answers through the Contract.View callbacks below, which turn each review item into a self-task
 * item model for the adapter and end the load-more or empty states. onDestroyView detaches the
 * presenter, matching the attach done in onCreateView.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReviewListItemBean;
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.presenter.CSProKnowledgeListContract;
import com.zaltenex.newclass.cspro.presenter.CSProKnowledgeListPresenter;
import com.zaltenex.newclass.cspro.selftask.adapter.CSProPilotCourseAdapter;
import com.zaltenex.newclass.cspro.viewmodel.CSProSelfTaskItemModel;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CSProKnowledgeListFragment extends AppBaseFragment implements CSProKnowledgeListContract.View {

    private CSProKnowledgeListPresenter mPresenter;

    private LoadingDataStatusView mLoadingDataStatusView;

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    private CSProPilotCourseAdapter mAdapter;

    // Bundle params
    private int mGoodsId;
    private String mGoodsName;
    private int mCategoryId;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private long mProductId;
    /**
     * Resource type sent to every presenter request; onCreate sets it to 1 when the argument is
     * missing.
     */
    private int mType;

    /**
     * Each value is stored under a fixed key that onCreate reads back with the matching getter.
     * Goods id and product id are stored as longs.
     */
    public static CSProKnowledgeListFragment newInstance(long goodsId, String goodsName, int categoryId, int secondCategoryId,
                                                         String secondCategoryName, long productId, int type) {
        CSProKnowledgeListFragment fragment = new CSProKnowledgeListFragment();
        Bundle args = new Bundle();
        args.putLong("intent_goods_id", goodsId);
        args.putString("intent_goods_name", goodsName);
        args.putInt("intent_category_id", categoryId);
        args.putInt("intent_second_category_id", secondCategoryId);
        args.putString("intent_second_category_name", secondCategoryName);
        args.putLong("intent_product_id", productId);
        args.putInt("intent_resource_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryId = getArguments().getInt("intent_category_id");
            // The long goods id is cast to int here, so only its low 32 bits are kept.
            mGoodsId = (int) getArguments().getLong("intent_goods_id");
            mSecondCategoryId = getArguments().getInt("intent_second_category_id");
            mGoodsName = getArguments().getString("intent_goods_name");
            mSecondCategoryName = getArguments().getString("intent_second_category_name");
            mProductId = getArguments().getLong("intent_product_id");
            mType = getArguments().getInt("intent_resource_type", 1);
        }
        // The presenter is created here but only receives this view in onCreateView, so it must
        // not call back before the view exists.
        mPresenter = new CSProKnowledgeListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cspro_record_list, container, false);
        bindView(view);
        mPresenter.onAttach(this);
        // Pull-to-refresh is switched off, so onRefresh below is not reached by a pull gesture.
        // Reloads come from refreshData, which runs on the first load and when the status view is
        // tapped.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no network, load-more is ended at once so the footer does not stay
                // spinning, and no request is made.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    mSmartRefreshLayout.finishLoadMore();
                    return;
                }
                // The presenter tracks the paging position; this fragment only passes the same
                // category, product and type on every call.
                mPresenter.getNextKnowledgeMasteryList(mCategoryId, mProductId, mType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                refreshData();
            }
        });
        // getCSProParams is read once here, so the adapter keeps the values read in onCreate.
        mAdapter = new CSProPilotCourseAdapter(getActivity(), getCSProParams());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        initEvent();
        // Runs the first load only after the adapter exists, because refreshData clears it.
        refreshData();
        return view;
    }

    private void initEvent() {
        // Tapping the status view, which also shows the empty state, reloads from the start.
        mLoadingDataStatusView.setOnClickListener(view -> refreshData());
    }


    /**
     * Clears the adapter before asking for the first page, so rows from earlier loads are not kept
     * alongside the new ones. The loading spinner stays up until a callback hides it.
     */
    private void refreshData() {
        mAdapter.clearData();
        mLoadingDataStatusView.showLoadingProgressBarView();
        mPresenter.refreshListData(mCategoryId, mProductId, mType);
    }


    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        mLoadingDataStatusView.hide();
    }

    /**
     * Ends any load-more in progress and hides the status view, then shows the error's message as
     * a toast.
     */
    @Override
    public void onKnowledgeMasteryListFail(Throwable throwable) {
        mSmartRefreshLayout.finishLoadMore();
        mLoadingDataStatusView.hide();
        ToastUtil.showMessage(getActivity(), throwable.getMessage());
    }

    /**
     * Rows are appended to what the adapter already holds, so each page adds to the list. A null
     * or empty page changes nothing beyond ending load-more.
     */
    @Override
    public void onKnowledgeMasteryListSuccess(List<CSProReviewListItemBean> data) {
        mSmartRefreshLayout.finishLoadMore();
        if (data != null && data.size() > 0) {
            mLoadingDataStatusView.hide();
            for (int i = 0; i < data.size(); i++) {
                CSProSelfTaskItemModel csProSelfTaskItemModel = new CSProSelfTaskItemModel(true);
                CSProReviewListItemBean csProReviewListItemBean = data.get(i);
                // Each review item is converted into a self-task bean, and the fields set after it
                // mark the row as a study-log entry.
                CSProSelfTskItemBean selfTskItemBean = CSProSelfTskItemBean.getCSProSelfTskItemBeanFromReviewListItemBean(csProReviewListItemBean);
                selfTskItemBean.setIsComplete(csProReviewListItemBean.getIsComplete());
                selfTskItemBean.setStudyLog(true);
                selfTskItemBean.setSelfTaskType(1000);
                // Index and size are counted within this page only; for a page of 3 items the rows
                // get indexes 0, 1 and 2 and each gets size 3, and the next page starts again at
                // 0.
                selfTskItemBean.setBrotherIndex(i);
                selfTskItemBean.setBrotherSize(data.size());
                csProSelfTaskItemModel.setCSProSelfTskBean(selfTskItemBean);
                mAdapter.addData(csProSelfTaskItemModel);
            }
            // One full refresh after the whole page is added, not one per row.
            mAdapter.notifyDataSetChanged();

            // When the presenter reports no further pages, load-more is switched off through the
            // same path as onNoMorePaperRecordData.
            if (!mPresenter.checkLoadMore()) {
                onNoMorePaperRecordData();
            }
        }
    }

    /**
     * Builds a fresh CSProParams from the argument fields. Product id and resource type are not
     * copied into it. Path source and study-log flag are fixed values.
     */
    protected CSProParams getCSProParams() {
        CSProParams csProParams = new CSProParams();
        csProParams.setCategoryId(mCategoryId);
        csProParams.setGoodsId(mGoodsId);
        csProParams.setGoodsName(mGoodsName);
        csProParams.setSecondCategoryId(mSecondCategoryId);
        csProParams.setSecondCategoryName(mSecondCategoryName);

        csProParams.setPathSource(4);
        csProParams.setStudyLog(false);
        return csProParams;
    }

    /**
     * 无试卷数据
     */
    @Override
    public void onNoPaperRecordData() {
        // Used when there are no records at all. It ends refresh, turns off load-more and replaces
        // the list with the empty view.
        mLoadingDataStatusView.hide();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
        showEmptyViewByType();
    }

    /**
     * 没有更多试卷数据
     */
    @Override
    public void onNoMorePaperRecordData() {
        // Unlike onNoPaperRecordData, this leaves the status view and the rows already shown as
        // they are, and only stops further paging.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
    }

    private void showEmptyViewByType() {
        mLoadingDataStatusView.showEmptyView(R.mipmap.cspro_study_report_empty, "暂无内容");
    }

    @Override
    public void onDestroyView() {
        // The null check covers a destroy that comes before onCreate has set the presenter.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    /**
     * Looks up the three views by id from the inflated layout; it must run before any other field
     * holding a view is used.
     */
    private void bindView(View bindSource) {
        mLoadingDataStatusView = bindSource.findViewById(R.id.status_view);
        mRecyclerView = bindSource.findViewById(R.id.recycler_view);
        mSmartRefreshLayout = bindSource.findViewById(R.id.smart_refresh_layout);
    }
}
