/*
 * Shows one coupon's detail and the goods it applies to, driven by a presenter that calls back
 * into this activity. onCreate reads the coupon id or coupon instance id from the intent, wires
 * the list into the refresh layout, attaches the presenter and starts the first load. The
 * first-page success stores the model that later load-more pages append to, and it starts a
 * one-second tick that re-binds rows while the adapter reports running countdowns. onDestroy stops
 * the tick and detaches the presenter.
 */
package com.zaltenex.newclass.coupon.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.coupon.detail.model.CouponDetailModel;
import com.zaltenex.newclass.coupon.detail.model.CouponDetailModelKt;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.databinding.OrderActivityCouponDetailV2Binding;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.ArrayList;
import java.util.List;

/**
 * A coupon's detail: the coupon card, then "适用课程" and the goods it applies to, five at a time
 * (load more). Opened by coupon id (my coupons, app://coupon/detail?id=) or by coupon instance id.
 * Tapping a goods card opens its course detail. Limited-discount goods count down every second.
 */
@RouterUri(path = "/couponDetailAct")
public class CouponDetailActivity extends OrderBaseActivity
        implements ICouponDetailContract.ICouponDetailMvpView {

    /**
     * start puts only EXTRA_COUPON_ID; EXTRA_COUPON_INST_ID is read in onCreate and defaults to 0
     * when the intent lacks it.
     */
    private static final String EXTRA_COUPON_ID = "couponId";
    private static final String EXTRA_COUPON_INST_ID = "couponInstId";

    private OrderActivityCouponDetailV2Binding mBinding;
    private CouponDetailMvpPresenterImpl<ICouponDetailContract.ICouponDetailMvpView> mPresenter;
    private final CouponDetailAdapter mAdapter = new CouponDetailAdapter();
    /**
     * Stays null until the first page succeeds, so a load-more page that arrives before then is
     * dropped.
     */
    private CouponDetailModel mModel;
    /**
     * Can be replaced by onGetCouponId, which lets load-more work when the screen was opened by
     * instance id.
     */
    private long mCouponId;
    private long mCouponInstId;

    /**
     * Bound to the main looper, so the tick can touch the adapter directly.
     */
    private final Handler mTimeHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter.isNeedRefreshList()) {
                // The "time" payload reaches onBindViewHolder in its payloads list, so a holder
                // can update only its countdown instead of doing a full rebind.
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "time");
            }
            // Re-posts itself whether or not anything changed; only removeCallbacks stops it.
            mTimeHandler.postDelayed(this, 1000);
        }
    };

    public static void start(Context context, long couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = OrderActivityCouponDetailV2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mCouponId = getIntent().getLongExtra(EXTRA_COUPON_ID, 0);
        mCouponInstId = getIntent().getLongExtra(EXTRA_COUPON_INST_ID, 0);

        RecyclerView recyclerView = mBinding.smartRefreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh stays off, and load-more stays off until the presenter calls onHasMore.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtil.showMessage(getApplicationContext(), "当前网络不可用");
                    // Ends the load-more state at once when offline, so the footer does not keep
                    // spinning.
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Pages by mCouponId, so an instance-id launch relies on onGetCouponId having set
                // it first.
                mPresenter.getGoodsGroupListByCouponId(token(), mCouponId);
            }
        });
        mBinding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // The presenter is attached before loadData, so the first callbacks reach this view.
        mPresenter = new CouponDetailMvpPresenterImpl<>(DataApiFactory.getInstance().getOtherjApi());
        mPresenter.onAttach(this);
        loadData();
    }

    private static String token() {
        return ServiceFactory.getAccountService().getHqToken();
    }

    /**
     * Prefers the coupon id over the instance id: for couponId 0 and instId 42 it calls
     * getCouponDetailWithInstId; with both at 0 it shows the empty view and makes no request.
     */
    private void loadData() {
        if (mCouponId > 0) {
            mPresenter.getCouponDetail(token(), mCouponId);
        } else if (mCouponInstId > 0) {
            mPresenter.getCouponDetailWithInstId(token(), mCouponInstId);
        } else {
            mBinding.statusView.showEmptyView("优惠券不存在");
        }
    }

    @Override
    public void onGetCouponAndGoodsSuccess(@NonNull CouponDetailModel model) {
        // An empty pair list shows the empty view without storing the model or starting the tick.
        if (model.getPairList().isEmpty()) {
            mBinding.statusView.showEmptyView("暂无优惠券信息");
            return;
        }
        mBinding.statusView.hide();
        mModel = model;
        mAdapter.setMPairs(model.getPairList());
        mAdapter.notifyDataSetChanged();
        // Removing first keeps a retry from stacking a second tick, which would refresh twice a
        // second.
        mTimeHandler.removeCallbacks(mTimeTask);
        mTimeHandler.postDelayed(mTimeTask, 1000);
    }

    @Override
    public void onGetCouponAndGoodsFailure(@NonNull Throwable throwable) {
        mBinding.statusView.showErrorViewByThrowable(throwable);
    }

    @Override
    public void onGetMoreGoodsSuccess(@NonNull List<? extends GoodsGroupListBean> list) {
        mBinding.smartRefreshLayout.finishLoadMore();
        if (mModel != null && !list.isEmpty()) {
            // The list is copied into an ArrayList of the exact element type that model.add takes,
            // since the incoming list is wildcard-typed.
            mModel.add(CouponDetailModelKt.TYPE_GOODS, new ArrayList<GoodsGroupListBean>(list));
            mAdapter.setMPairs(mModel.getPairList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetMoreGoodsFailure(@NonNull Throwable throwable) {
        mBinding.smartRefreshLayout.finishLoadMore();
        ToastUtil.showMessage(getApplicationContext(), "加载更多课程失败");
    }

    @Override
    public void onHasMore() {
        mBinding.smartRefreshLayout.setEnableLoadMore(true);
        mBinding.smartRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onNoMore() {
        // Ends the pending load-more and marks the footer as having no more data.
        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onGetCouponId(long couponId) {
        mCouponId = couponId;
    }

    @Override
    public void showLoadingView() {
        mBinding.statusView.showLoadingProgressBarView();
    }

    @Override
    public void hideLoadingView() {
        mBinding.statusView.hideProgressBarView();
    }

    @Override
    protected void onDestroy() {
        // The pending tick is removed before detaching; otherwise the main-thread handler keeps
        // posting and holds this activity.
        mTimeHandler.removeCallbacks(mTimeTask);
        mPresenter.onDetach();
        super.onDestroy();
    }
}
