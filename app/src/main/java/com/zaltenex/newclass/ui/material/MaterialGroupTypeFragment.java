/*
 * Shows one type of material group as a pull-to-refresh, load-more list and sends all loading
 * through a presenter, which calls back into this fragment as its view. The type is set before the
 * view is created and kept across recreation through the saved-state bundle. onCreateView builds
 * the list, the adapter, the presenter and a disk cache, then starts the first load. A refresh
 * resets the presenter's paging and fetches the first page, which replaces the list, while a
 * load-more fetches the next page, which is appended. The presenter uses this fragment's
 * subscription set and disk cache, so both must exist before any load starts.
 */
package com.zaltenex.newclass.ui.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.utils.NetworkUtil;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class MaterialGroupTypeFragment extends AppBaseFragment implements IMaterialGroupTypeFrgPresenter.IMaterialGroupTypeFrgView {

    private IMaterialGroupTypeFrgPresenter mMaterialGroupTypeFrgPresenter;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private MaterialGroupListAdapter mMaterialGroupListAdapter;

    private int mGroupType;

    private SimpleDiskLruCache mSimpleDiskLruCache;

    /**
     * Must be called before onCreateView, which passes the value to the presenter;
     * getDataFromServer also reads this field on each refresh.
     */
    public void setGroupType(int type) {
        this.mGroupType = type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("save_group_type", mGroupType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring here, before onCreateView, lets a recreated fragment load the same type even
        // when setGroupType is not called again.
        if (savedInstanceState != null) {
            mGroupType = savedInstanceState.getInt("save_group_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null parent means the root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.frg_item_material_group_type, null);
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.material_group_list_pull_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView) view.findViewById(R.id.material_group_loading_status_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mPullLoadMoreRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        mPullLoadMoreRecyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.other_list_divider));

        mMaterialGroupListAdapter = new MaterialGroupListAdapter(getActivity());
        mMaterialGroupListAdapter.setOnMaterialGroupItemClickListener(new MaterialGroupListAdapter.OnMaterialGroupItemClickListener() {
            @Override
            public void onMaterialGroupItemClick(MaterialGroupBean materialGroupBean) {
                StatAgent.onEvent(getContext(), "My_DownloadData_clickDataCard");
                // After recording the click event, opens the detail screen with the clicked
                // group's id and public flag.
                MaterialDetailListActivity.showActivity(getActivity(), materialGroupBean.id, materialGroupBean.isPublic);
            }
        });
        mPullLoadMoreRecyclerView.getRecyclerView().setAdapter(mMaterialGroupListAdapter);

        mMaterialGroupTypeFrgPresenter = new MaterialGroupTypeFrgPresenter(this);
        mMaterialGroupTypeFrgPresenter.setMaterialType(mGroupType);
        // The listener field is initialised when the fragment is constructed, so it is already
        // non-null here.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(mPullLoadMoreListener);


        // The cache is created once per fragment instance and kept across view recreation;
        // onDestroy closes it.
        if (mSimpleDiskLruCache == null) {
            mSimpleDiskLruCache = new SimpleDiskLruCache(getContext());
        }
        // The presenter writes a successful first page into the cache and reads it back when the
        // first page fails.
        getDataFromServer();

        return view;
    }

    private PullLoadMoreRecyclerView.PullLoadMoreListener mPullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            // Without a network the refresh spinner stops at once and the presenter is not called,
            // so its paging state stays as it was.
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                refreshMaterialData();
            } else {
                ToastUtil.showMessage(getActivity(), getString(R.string.network_not_available_new));
                mPullLoadMoreRecyclerView.setRefreshing(false);
            }
        }

        @Override
        public void onLoadMore() {
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                // The presenter moves its page and offset forward before requesting, and steps
                // them back if the request fails.
                mMaterialGroupTypeFrgPresenter.getNextMaterialGroupList();
            } else {
                ToastUtil.showMessage(getActivity(), getString(R.string.network_not_available_new));
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        }
    };


    /**
     * Resetting first makes the next request start at offset 0 with the larger first-page size.
     */
    private void refreshMaterialData() {
        mMaterialGroupTypeFrgPresenter.reset();
        getDataFromServer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.close();
        }
    }

    private void getDataFromServer() {
        mMaterialGroupTypeFrgPresenter.getUserMaterialGroupByType(mGroupType, true);
    }


    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public SimpleDiskLruCache getSimpleDiskLruCache() {
        return mSimpleDiskLruCache;
    }

    /**
     * Called for a load-more page; its rows are appended after the current ones.
     */
    @Override
    public void onGetMaterialGroupSuccess(List<MaterialGroupBean> materialGroupBeansList) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        mMaterialGroupListAdapter.addData(materialGroupBeansList);
        mMaterialGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void startRefreshLoadingData() {
        mPullLoadMoreRecyclerView.setRefreshing(true);
    }

    @Override
    public void dismissRefreshLoadingData() {
        mPullLoadMoreRecyclerView.setRefreshing(false);
    }

    /**
     * A non-empty first page replaces the list. A null or empty list shows the empty view and
     * leaves the adapter's rows as they were.
     */
    @Override
    public void onRefreshMaterialGroupSuccess(List<MaterialGroupBean> materialGroupBeansList) {

        if (materialGroupBeansList != null && materialGroupBeansList.size() > 0) {
            mMaterialGroupListAdapter.setData(materialGroupBeansList);
            mMaterialGroupListAdapter.notifyDataSetChanged();
            mLoadingDataStatusView.setVisibility(View.GONE);
        } else {
            mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_material, "您还没有可下载的资料");
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a load-more response has no data; paging stops and a toast is shown every time.
     */
    @Override
    public void onNoMoreMaterialGroupData() {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        mPullLoadMoreRecyclerView.setHasMore(false);
        if (mMaterialGroupListAdapter != null) {
            mMaterialGroupListAdapter.notifyDataSetChanged();
        }
        ToastUtil.showMessage(getContext(), "没有更多的资料组！");
    }

    /**
     * isNotice is false when a short first page ends paging, so a refresh shows no toast; a short
     * load-more page passes true.
     */
    @Override
    public void onNoMoreMaterialGroupDataWithOutRefresh(boolean isNotice) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        mPullLoadMoreRecyclerView.setHasMore(false);
        if (isNotice) {
            ToastUtil.showMessage(getContext(), "没有更多的资料组！");
        }
    }


    @Override
    public void onNoMaterialGroupData() {
        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_material, "您还没有可下载的资料");
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
    }
}
