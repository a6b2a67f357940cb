/*
 * Shows a goods item's material groups as a pull-to-refresh, load-more list, paged by a
 * GoodsMaterialListPresenter built from the goodsId and categoryId arguments. onCreateView reads
 * those arguments, creates the presenter and attaches this fragment as its view, then wires the
 * refresh layout, adapter and item spacing, and finally requests the first page. The presenter
 * answers through the IGetPageDataMvpView callbacks: a refresh replaces the adapter contents, a
 * next page appends to them, and empty or failed results switch the status view. Each row wraps
 * one group in a GoodsMaterialModel whose click listener opens MaterialDetailListActivity for that
 * group.
 */
package com.zaltenex.newclass.material;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.material.adapter.GoodsMaterialListAdapter;
import com.zaltenex.newclass.material.model.GoodsMaterialModel;
import com.zaltenex.newclass.material.presenter.GoodsMaterialListPresenter;
import com.zaltenex.newclass.ui.material.MaterialDetailListActivity;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.page.databinding.PlatformCommonFragmentListBinding;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class GoodsMaterialListFragment extends AppBaseFragment implements IGetPageDataMvpView<MaterialGroupBean> {

    private HqwxRefreshLayout mSmartRefreshLayout;

    private GoodsMaterialListAdapter mAdapter;

    private IGetPageDataPresenter mPresenter;

    private int goodsId;
    private int categoryId;

    /**
     * Arguments go into a Bundle so they survive the system recreating the fragment; onCreateView
     * reads them back under the same keys.
     */
    public static GoodsMaterialListFragment newInstance(int goodsId, int categoryId) {
        GoodsMaterialListFragment fragment = new GoodsMaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private PlatformCommonFragmentListBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PlatformCommonFragmentListBinding.inflate(inflater);

        // Requires creation through newInstance, which sets the arguments; Bundle.getInt returns 0
        // for a missing key.
        goodsId = getArguments().getInt("goodsId");
        categoryId = getArguments().getInt("categoryId");

        mSmartRefreshLayout = binding.smartRefreshLayout;
        RecyclerView recyclerView = mSmartRefreshLayout.getRecyclerView();
        mLoadingStatusView = binding.statusView;

        // onCreateView can run again on the same fragment instance when its view is recreated, so
        // any earlier presenter is detached before a new one is attached.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        mPresenter = new GoodsMaterialListPresenter<>(goodsId, categoryId);
        mPresenter.onAttach(this);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                // With no network, load-more is ended through handleErrorData(false), the same
                // call onError makes for a non-refresh failure, and the presenter is not asked for
                // the next page.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    mSmartRefreshLayout.handleErrorData(false);
                    return;
                }

                mPresenter.getNextPageDataList();
            }

            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showMessage(getContext(), "当前网络不可用");
                    // A refresh with no network only stops the refresh indicator; the rows already
                    // listed are left untouched.
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                getRefreshDataList();
            }
        });
        // Tapping the status view retries by reloading the first page.
        mLoadingStatusView.setOnClickListener(v -> getRefreshDataList());

        mAdapter = new GoodsMaterialListAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        // 设置item之间的间隔
        final int spaceSize = DisplayUtils.dip2px(15);
        // outRect.bottom is set for every child, the last one included, so the list also ends with
        // a gap of spaceSize below the final item.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = spaceSize;
            }
        });

        // Runs after the adapter is set, so presenter callbacks find mAdapter non-null.
        getRefreshDataList();

        return binding.getRoot();
    }

    /**
     * Shared by the first load, pull-to-refresh and the status-view retry.
     */
    private void getRefreshDataList() {
        mPresenter.getRefreshDataList();
    }

    @Override
    public void showLoadingView() {
        // The full-page loading view appears only while no rows are listed, so existing rows stay
        // visible during a refresh or load-more.
        if (mAdapter == null || mAdapter.isEmpty()) {
            super.showLoadingView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The null check covers a fragment whose view was never created; otherwise this pairs with
        // the onAttach call in onCreateView.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void onRefreshListData(List<MaterialGroupBean> dataList, boolean hasMoreData) {
        // A refresh replaces everything: old rows are cleared, the new page is added, and only
        // then does the refresh layout learn whether more pages exist.
        mAdapter.clearData();
        addDataToAdapter(dataList);
        mSmartRefreshLayout.handleFinishRefreshData(hasMoreData);
    }

    private void addDataToAdapter(List<MaterialGroupBean> dataList) {
        // Each group gets its own model, but all models share mOnItemClickListener, which reads
        // the group back from the clicked view's tag.
        for (MaterialGroupBean MaterialGroup : dataList) {
            GoodsMaterialModel courseAppraiseModel = new GoodsMaterialModel();
            courseAppraiseModel.setMaterialGroupBean(MaterialGroup);
            courseAppraiseModel.setItemClickListener(mOnItemClickListener);
            mAdapter.addData(courseAppraiseModel);
        }

        // Called once after the loop, so refresh and load-more each redraw the list a single time,
        // however many rows were added.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMoreListData(List<MaterialGroupBean> dataList, boolean hasMoreData) {
        // Unlike a refresh, the footer state is finished before the rows are appended, and nothing
        // is cleared.
        mSmartRefreshLayout.handleFinishLoadMoreData(hasMoreData);
        addDataToAdapter(dataList);
    }

    @Override
    public void onNoData() {
        // Both the refresh layout and the full-page status view switch to the empty state, the
        // latter showing the empty-materials image and message.
        mSmartRefreshLayout.handleNoData();
        mLoadingStatusView.showEmptyView(R.mipmap.ic_empty_material, "暂无任何资料~");
    }

    @Override
    public void onError(boolean isRefresh, Throwable t) {
        // The refresh layout always ends its refresh or load-more, but the full-page error view
        // appears only when no rows are listed, so a failed load-more keeps the current rows on
        // screen.
        mSmartRefreshLayout.handleErrorData(isRefresh);
        if (mAdapter == null || mAdapter.isEmpty()) {
            mLoadingStatusView.showErrorView();
        }
    }

    @Override
    public void onNoMoreData() {
        // Only the refresh layout changes; the rows already listed stay as they are.
        mSmartRefreshLayout.handleNoMoreData();
    }

    /**
     * Passes the clicked group's id and isPublic flag together with this fragment's goodsId; the
     * cast fails unless the clicked view's tag holds a MaterialGroupBean.
     */
    private View.OnClickListener mOnItemClickListener = v -> {
        MaterialGroupBean materialGroup = (MaterialGroupBean) v.getTag();
        MaterialDetailListActivity.showActivity(getActivity(), materialGroup.id, materialGroup.isPublic, goodsId);
    };
}
