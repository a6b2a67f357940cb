/*
 * Shows the user's material groups as a paged vertical list with pull-to-refresh. onCreate binds
 * the shared list layout, attaches a MaterialListPresenter and starts the first refresh. The
 * presenter then reports back through onRefreshListData, onGetMoreListData, onNoData, onNoMoreData
 * or onError. Each MaterialGroup is wrapped in a MaterialGroupModel that carries one shared click
 * listener, which opens either the public-material list or a course's material page. The title
 * bar's right button opens download management.
 */
package com.zaltenex.newclass.material;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.material.entity.MaterialGroup;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.material.adapter.MaterialListAdapter;
import com.zaltenex.newclass.material.model.MaterialGroupModel;
import com.zaltenex.newclass.material.presenter.MaterialListContract;
import com.zaltenex.newclass.material.presenter.MaterialListPresenter;
import com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widget.databinding.PlatformCommonActivityListBinding;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.List;

/**
 * The path here must match the string in showActivity, and every route to it passes through
 * LoginInterceptor first.
 */
@RouterUri(path = "/materialList", interceptors = LoginInterceptor.class)
public class MaterialListActivity extends AppBaseActivity implements MaterialListContract.IMaterialListMvpView {

    private TitleBar mTitleBar;

    HqwxRefreshLayout mHqwxRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Held as the generic paging interface, so this view only asks for a refresh or for the next
     * page, and MaterialListPresenter decides what comes back.
     */
    private IGetPageDataPresenter mPresenter;
    private MaterialListAdapter mAdapter;

    /**
     * Starts the screen by router path instead of an Intent, so the login check declared in the
     * annotation applies to this entry point too.
     */
    public static void showActivity(Context context) {
        new DefaultUriRequest(context, "/materialList").start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlatformCommonActivityListBinding activityMaterialListBinding =
                PlatformCommonActivityListBinding.inflate(getLayoutInflater());
        setContentView(activityMaterialListBinding.getRoot());

        mTitleBar = activityMaterialListBinding.titleBar;
        mTitleBar.setTitle("资料");
        mTitleBar.setRightText("下载管理");
        mTitleBar.setOnRightClickListener((view, titleBar) -> {
            // 下载管理
            MaterialDownloadManagerListActivity.showActivity(MaterialListActivity.this);
        });

        mHqwxRefreshLayout = activityMaterialListBinding.refreshLayout;
        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();
        // mLoadingDataStatusView is inherited from AppBaseActivity. It must be set before any
        // presenter callback shows the loading, empty or error state.
        mLoadingDataStatusView = activityMaterialListBinding.statusView;

        // Attached before the listeners and the first refresh so every request has a view to
        // report to; onDestroy detaches it.
        mPresenter = new MaterialListPresenter();
        mPresenter.onAttach(this);
        mHqwxRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                mPresenter.getNextPageDataList();
            }

            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                getRefreshDataList();
            }
        });
        // Tapping the status view, for example the error view, retries a full refresh.
        mLoadingDataStatusView.setOnClickListener(v -> getRefreshDataList());
        mAdapter = new MaterialListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Converted to pixels once, so getItemOffsets, which runs on each layout pass, only copies
        // the value. Every item gets this bottom gap, the last one included.
        final int spaceSize = DisplayUtils.dip2px(15);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = spaceSize;
            }
        });
        // Loads the first page on open. It runs after the adapter exists, so the data callbacks
        // never meet a null mAdapter.
        getRefreshDataList();
    }

    private void getRefreshDataList() {
        mPresenter.getRefreshDataList();
    }

    /**
     * Shows the full-screen loading state only while no rows are shown, so a pull-to-refresh over
     * an existing list keeps the rows visible. mAdapter is null until onCreate creates it, and the
     * null check lets an early call through.
     */
    @Override
    public void showLoadingView() {
        if (mAdapter == null || mAdapter.isEmpty()) {
            super.showLoadingView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    /**
     * Ends the refresh gesture, then replaces the rows. Because clearData runs before the add, a
     * refresh that returns 8 groups over 10 shown leaves 8, not 18.
     */
    public void onRefreshListData(List<MaterialGroup> list, boolean isNoMore) {
        mHqwxRefreshLayout.handleFinishRefreshData(isNoMore);
        mAdapter.clearData();
        addDataToAdapter(list);
    }

    /**
     * Wraps each group in a model that holds the shared click listener, then notifies the adapter
     * once for the whole batch. An empty list adds nothing, and a null list throws
     * NullPointerException in the loop.
     */
    private void addDataToAdapter(List<MaterialGroup> list) {
        for (MaterialGroup materialGroup : list) {
            MaterialGroupModel materialGroupModel = new MaterialGroupModel();
            materialGroupModel.setMaterialGroup(materialGroup);
            materialGroupModel.setItemClickListener(mOnItemClickListener);
            mAdapter.addData(materialGroupModel);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ends the load-more gesture and appends without clearing, so 10 rows shown plus a page of 10
     * gives 20.
     */
    public void onGetMoreListData(List<MaterialGroup> list, boolean isNoMore) {
        mHqwxRefreshLayout.handleFinishLoadMoreData(isNoMore);
        addDataToAdapter(list);
    }

    /**
     * Ends the layout's refresh state and shows the empty view with its message.
     */
    public void onNoData() {
        mHqwxRefreshLayout.handleNoData();
        mLoadingDataStatusView.showEmptyView("暂无任何资料~");
    }

    /**
     * isRefresh tells the layout which gesture to end; the error view shows only over an empty list.
     */
    @Override
    public void onError(boolean isRefresh, Throwable e) {
        mHqwxRefreshLayout.handleErrorData(isRefresh);
        if (mAdapter == null || mAdapter.isEmpty()) {
            mLoadingDataStatusView.showErrorView();
        }
    }

    public void onNoMoreData() {
        mHqwxRefreshLayout.handleNoMoreData();
    }

    /**
     * A field initializer runs during construction, before onCreate, so the listener exists before
     * any model receives it. The cast needs each item view's tag to be its MaterialGroup; any
     * other tag type throws ClassCastException.
     */
    private View.OnClickListener mOnItemClickListener = v -> {
        // 点击item
        MaterialGroup materialGroup = (MaterialGroup) v.getTag();
        // Only an isPublic value of 1 opens the public list, which takes no group data. Any other
        // value opens the course page keyed by the group's goods id.
        if (materialGroup.getIsPublic() == 1) {
            // 公开资料
            PublicMaterialListActivity.showActivity(MaterialListActivity.this);
        } else {
            CourseMaterialActivity.showActivity(MaterialListActivity.this,
                    materialGroup.getGoodsId());
        }
    };
}
