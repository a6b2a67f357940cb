/*
 * Base screen for one self-study task type. It reads goods, category, product and task type values
 * from its arguments, asks CSProSelfTaskPresenter for the task list, and switches between list,
 * loading, empty and error states based on the callbacks. Subclasses supply init and
 * handleSelfTask to build and fill the list. The list reloads on swipe, on a tap on the status
 * view, and without a loading indicator when a local download-success broadcast carries a positive
 * id. The presenter and the receiver are set up in onCreateView and released in onDestroyView.
 */
package com.zaltenex.newclass.cspro.selftask.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.server.cspro.entity.CSProSelfTskBean;
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.selftask.CSProSelfTaskConstract;
import com.zaltenex.newclass.cspro.selftask.CSProSelfTaskPresenter;
import com.zaltenex.newclass.cspro.widget.CSProLoadDataStatusView;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproFragmentBaseSelfTaskBinding;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学习任务页基类
 */
public abstract class CSProBaseSelfTaskFragment extends AppBaseFragment implements CSProSelfTaskConstract.View {

    protected String mCategoryName;
    protected int mGoodsId;
    protected int mCategoryId;
    protected int mSecondCategoryId;
    protected int mSelfTaskType;
    protected long mProductId;
    protected long mOrderId;
    protected String mGoodsName;
    protected String mSecondCategoryName;

    /**
     * Becomes true after the first non-empty result and is reset only in onCreateView. While it is
     * true, showLoading does not cover the list with the progress view, so later refreshes keep
     * the current data on screen.
     */
    private boolean isGetDataSuccess;

    protected RecyclerView mRecyclerView;
    protected CSProLoadDataStatusView mLoadingStatusView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    protected CSProSelfTaskPresenter mCSProSelfTaskPresenter;

    /**
     * Latest non-empty task list; an empty or failed reload leaves it unchanged.
     */
    private List<CSProSelfTskBean> mData;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CsproFragmentBaseSelfTaskBinding binding = CsproFragmentBaseSelfTaskBinding.inflate(inflater);
        mRecyclerView = binding.recycleView;
        // Only the adapter position 0 item gets a top offset of the common margin, so the space
        // sits above the list rather than between rows.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, getResources().getDimensionPixelOffset(R.dimen.platform_common_margin_size), 0, 0);
                }else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        mLoadingStatusView = binding.statusView;
        // Tapping the status view in any state, including error and empty, sends the request
        // again.
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer();
            }
        });
        // Without arguments the ids stay 0 and the names stay null, and the request is still sent
        // with those values.
        if (getArguments() != null) {
            mGoodsId = getArguments().getInt("intent_goods_id");
            mGoodsName = getArguments().getString("intent_goods_name");
            mCategoryId = getArguments().getInt("intent_category_id");
            mCategoryName = getArguments().getString("intent_category_name");
            mSecondCategoryId = getArguments().getInt("intent_second_category_id");
            mSecondCategoryName = getArguments().getString("intent_second_category_name");
            mProductId = getArguments().getLong("intent_product_id");
            mOrderId = getArguments().getLong("intent_buy_order_id");
            mSelfTaskType = getArguments().getInt("intent_self_task_type");
        }
        mSwipeRefreshLayout = binding.swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the spinner up until onGetSelfTaskSuccess or onGetSelfTaskFailed turns it
                // off.
                mSwipeRefreshLayout.setRefreshing(true);
                getDataFromServer();
            }
        });
        // init runs before the presenter is created, so subclass setup cannot use
        // mCSProSelfTaskPresenter. getDataFromServer right after it sees a non-null presenter.
        init();
        mCSProSelfTaskPresenter = new CSProSelfTaskPresenter();
        mCSProSelfTaskPresenter.onAttach(this);
        getDataFromServer();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("download.intent.action.SUCCESS");
        // Registered here and unregistered in onDestroyView, so broadcasts only reach a fragment
        // that still has its view.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
        // Reset after the first request starts. Its results are delivered later on the main thread
        // through observeOn, so they are not overwritten by this line.
        isGetDataSuccess = false;
        return binding.getRoot();
    }

    protected abstract void init();



    /**
     * Asks for the loading indicator (last argument true), unlike the broadcast reload.
     */
    private void getDataFromServer() {
        if(mCSProSelfTaskPresenter != null) {
            mCSProSelfTaskPresenter.getSelfTask(getActivity(), StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId, mSelfTaskType, true);
        }
    }

    @NotNull
    protected CSProParams getCSProParams(){
        CSProParams csProParams = new CSProParams();
        csProParams.setCategoryId(mCategoryId);
        csProParams.setCategoryName(mCategoryName);
        csProParams.setGoodsId(mGoodsId);
        csProParams.setGoodsName(mGoodsName);
        csProParams.setProductId(mProductId);
        csProParams.setSecondCategoryId(mSecondCategoryId);
        csProParams.setSecondCategoryName(mSecondCategoryName);
        csProParams.setPathSource(1);
        return csProParams;
    }

    @Override
    public void onGetSelfTaskSuccess(List<CSProSelfTskBean> selfTskBeans, int selfTaskType) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a non-empty list counts as data. It is stored, shown, and handed to handleSelfTask
        // with the task type the presenter passed back. A null or empty list shows the empty view
        // instead.
        if (selfTskBeans != null && selfTskBeans.size() > 0) {
            mData = selfTskBeans;
            showDataView();
            isGetDataSuccess = true;
            handleSelfTask(selfTskBeans, selfTaskType);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        // Once a load has succeeded, this does nothing, and only the swipe spinner signals a
        // refresh.
        if (!isGetDataSuccess) {
            mLoadingStatusView.showLoadingProgressBarView();
        }
    }

    @Override
    public void hideLoading() {
        mLoadingStatusView.hide();
    }

    /**
     * Called on the main thread with a non-empty list after every successful load, including swipe
     * and broadcast reloads, so it may run many times for one view.
     */
    protected abstract void handleSelfTask(List<CSProSelfTskBean> selfTskBeans, int selfTaskType);

    /**
     * refreshDownloadMaterialResourceInfo calls this on the main thread after it has set a file
     * path on at least one item in mData.
     */
    protected abstract void refreshListAdapter();

    @Override
    public void onGetSelfTaskFailed(Throwable throwable, int selfTaskType) {
        // Request errors and unsuccessful responses both end here. The list is hidden even if an
        // earlier load had filled it.
        mSwipeRefreshLayout.setRefreshing(false);
        showErrorView();
    }

    public void showErrorView() {
        mRecyclerView.setVisibility(View.GONE);
        mLoadingStatusView.showErrorView();
    }

    public void showDataView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadingStatusView.hide();
    }


    public void showEmptyView() {
        mRecyclerView.setVisibility(View.GONE);
        // The empty state shows an image, a main line and a second line of text in the status
        // view.
        mLoadingStatusView.showEmptyView(R.mipmap.cspro_study_plan_nothing_to_study, "暂无学习内容");
        mLoadingStatusView.setSecondText("先学习其它内容吧");
    }

    @Override
    public void onDestroyView() {
        // Detaching first keeps late presenter callbacks, which check isActive, away from views
        // being torn down.
        if (mCSProSelfTaskPresenter != null) {
            mCSProSelfTaskPresenter.onDetach();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * Any local download success with a positive id triggers a full reload without the loading
     * indicator, and the presenter then fills in file paths. The id itself is not matched against
     * this list.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("download.intent.action.SUCCESS")){
                int id = intent.getIntExtra("id",0);
                if (id > 0){
                    if (mCSProSelfTaskPresenter != null){
                        mCSProSelfTaskPresenter.getSelfTask(getActivity(),StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId, mSelfTaskType,false);
                    }
                }

            }
        }
    };

    /**
     * 刷新资料下载的本地路径
     * @param downloadId
     */
    private void refreshDownloadMaterialResourceInfo(long downloadId) {
        if (downloadId > 0) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    boolean isRefresh = false;
                    List<DBCSProMaterial> materialList = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder()
                            .where(DBCSProMaterialDao.Properties.DownloadId.eq(downloadId))
                            .list();
                    MyDownloadInfo downloadInfo = null;
                    if(materialList != null && !materialList.isEmpty()){
                        //获取下载信息
                        for (DBCSProMaterial dbMaterial : materialList) {
                            downloadInfo = DownloadManager.getInstance(getContext()).getDownloadInfoById(dbMaterial.getDownloadId());
                            if (downloadInfo != null && AbsDownloadBean.getState(downloadInfo.mStatus, downloadInfo.mControl) == 5) {
                                String filePath = downloadInfo.mFileName;
                                long resourceId = dbMaterial.getBelongResourceId() > 0 ? dbMaterial.getBelongResourceId() : dbMaterial.getResourceId();
                                List<CSProSelfTskBean> listData = mData;
                                if (listData != null && listData.size() > 0) {
                                    for (CSProSelfTskBean bean : listData) {
                                        for (CSProSelfTskItemBean result : bean.getResult()) {
                                            if (result.getResourceId() == resourceId) {
                                                result.setMaterialDownloadFilePath(filePath);
                                                isRefresh = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    subscriber.onNext(isRefresh);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                //刷新适配器
                                refreshListAdapter();
                            }
                        }
                    });
        }
    }

}
