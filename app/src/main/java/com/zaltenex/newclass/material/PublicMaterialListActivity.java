/*
 * Shows the public material groups as a paged vertical list with pull-to-refresh, using the same
 * shared list layout as the general material list. onCreate attaches a PublicMaterialListPresenter
 * and triggers the first refresh. Results come back through onRefreshListData, onGetMoreListData,
 * onNoData, onNoMoreData and onError. Each MaterialGroupBean is wrapped in a PublicMaterialModel
 * with one shared click listener that opens the group's detail list using its id and public flag.
 */
package com.zaltenex.newclass.material;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.material.adapter.PublicMaterialListAdapter;
import com.zaltenex.newclass.material.model.PublicMaterialModel;
import com.zaltenex.newclass.material.presenter.PublicMaterialListContract;
import com.zaltenex.newclass.material.presenter.PublicMaterialListPresenter;
import com.zaltenex.newclass.ui.material.MaterialDetailListActivity;
import com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widget.databinding.PlatformCommonActivityListBinding;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.List;

/**
 * The path must match the string in showActivity, and every route to it passes through
 * LoginInterceptor first.
 */
@RouterUri(path = "/publicMaterialList", interceptors = LoginInterceptor.class)
public class PublicMaterialListActivity extends AppBaseActivity implements PublicMaterialListContract.IMaterialListMvpView {

    private TitleBar mTitleBar;

    HqwxRefreshLayout mHqwxRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Held as the generic paging interface, so this view only requests a refresh or the next page,
     * and PublicMaterialListPresenter decides the data.
     */
    private IGetPageDataPresenter mPresenter;
    private PublicMaterialListAdapter mAdapter;

    public static void showActivity(Context context) {
        new DefaultUriRequest(context, "/publicMaterialList").start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlatformCommonActivityListBinding activityMaterialListBinding =
                PlatformCommonActivityListBinding.inflate(getLayoutInflater());
        setContentView(activityMaterialListBinding.getRoot());

        mTitleBar = activityMaterialListBinding.titleBar;
        mTitleBar.setTitle("公开资料");
        mTitleBar.setRightText("下载管理");
        mTitleBar.setOnRightClickListener((view, titleBar) -> {
            // 下载管理
            MaterialDownloadManagerListActivity.showActivity(PublicMaterialListActivity.this);
        });

        mHqwxRefreshLayout = activityMaterialListBinding.refreshLayout;
        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();
        // mLoadingDataStatusView is inherited from AppBaseActivity. It must be set here, before
        // any presenter callback shows the loading, empty or error state.
        mLoadingDataStatusView = activityMaterialListBinding.statusView;

        // Attached before the listeners and the first load so results always have a view to land
        // on; onDestroy detaches it.
        mPresenter = new PublicMaterialListPresenter();
        mPresenter.onAttach(this);
        mHqwxRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                mPresenter.getNextPageDataList();
            }

            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                getRefreshDataList();
            }
        });
        // Tapping the status view, for example after an error, retries a full refresh.
        mLoadingDataStatusView.setOnClickListener(v -> getRefreshDataList());
        mAdapter = new PublicMaterialListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Computed once in pixels so each layout pass only copies it. Every row, including the
        // last, gets this bottom gap.
        final int spaceSize = DisplayUtils.dip2px(15);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = spaceSize;
            }
        });
        // First load runs after the adapter is set, so the callbacks below always find mAdapter.
        getRefreshDataList();
    }

    private void getRefreshDataList() {
        mPresenter.getRefreshDataList();
    }

    /**
     * The full-screen loading state appears only over an empty list, so a refresh keeps existing
     * rows visible. The null check covers calls made before onCreate creates the adapter.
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
     * Clears and refills before ending the refresh gesture, so the adapter already holds the new
     * rows when the layout is told the refresh ended. With 10 rows shown and 6 returned, 6 remain.
     */
    public void onRefreshListData(List<MaterialGroupBean> list, boolean isNoMore) {
        mAdapter.clearData();
        addDataToAdapter(list);
        mHqwxRefreshLayout.handleFinishRefreshData(isNoMore);
    }

    /**
     * Each bean gets its own model carrying the shared click listener, and the adapter is notified
     * once per batch. An empty list adds nothing; a null list throws NullPointerException in the
     * loop.
     */
    private void addDataToAdapter(List<MaterialGroupBean> list) {
        for (MaterialGroupBean materialGroup : list) {
            PublicMaterialModel materialGroupModel = new PublicMaterialModel();
            materialGroupModel.setMaterialGroupBean(materialGroup);
            materialGroupModel.setItemClickListener(mOnItemClickListener);
            mAdapter.addData(materialGroupModel);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends first, then ends the load-more gesture, so 10 rows plus a page of 10 gives 20.
     */
    public void onGetMoreListData(List<MaterialGroupBean> list, boolean isNoMore) {
        addDataToAdapter(list);
        mHqwxRefreshLayout.handleFinishLoadMoreData(isNoMore);
    }

    /**
     * Unlike the general list, this empty view passes an icon along with the message.
     */
    public void onNoData() {
        mHqwxRefreshLayout.handleNoData();
        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_material, "暂无任何资料~");
    }

    /**
     * isRefresh tells the layout whether to end the refresh or the load-more gesture. The error
     * view appears only when no rows exist, so a failed load-more keeps the rows already shown.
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
     * Initialized during construction, before onCreate hands it to any model. The cast needs each
     * item view's tag to be its MaterialGroupBean, or it throws ClassCastException. The bean's id
     * and isPublic are passed to the detail list as they are.
     */
    private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 点击item
            MaterialGroupBean materialGroup = (MaterialGroupBean) v.getTag();
            MaterialDetailListActivity.showActivity(
                    PublicMaterialListActivity.this, materialGroup.id, materialGroup.isPublic);
        }
    };
}
