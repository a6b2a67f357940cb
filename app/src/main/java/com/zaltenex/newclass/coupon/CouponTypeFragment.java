/*
 * Shows one coupon status group (unused, used or expired) as a pull-to-refresh list, and opens a
 * coupon's detail page when a row is tapped. The host sets the type with setCouponType before the
 * view is built, and onCreateView then passes that type to the adapter and the presenter and
 * starts the first load. The refresh and load-more gestures call into the presenter, which reports
 * back through the view callbacks to append, replace or clear rows, end the refresh or load-more
 * state, or show toasts and status views. For the unused group, a successful refresh also reports
 * the coupon total to the host activity for its tab title.
 */
package com.zaltenex.newclass.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.TypeUserCouponBeanList;
import com.edu24.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;
import com.zaltenex.newclass.coupon.presenter.IUserCouponTypeFrgPresenter;
import com.zaltenex.newclass.coupon.presenter.UserCouponTypeFrgPresenter;
import com.zaltenex.newclass.coupon.widget.CouponItemDecoration;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseFragment;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;

/**
 * desc  : 优惠券分组列表（未使用、已过期、已使用）
 * <p>
 */

public class CouponTypeFragment extends OrderBaseFragment
    implements IUserCouponTypeFrgPresenter.IUserCouponTypeFrgView {

    /**
     * Supplies the RecyclerView and drives the refresh and load-more indicators that the presenter
     * callbacks end.
     */
    private HqwxRefreshLayout mHqwxRefreshLayout;
    private RecyclerView mRecyclerView;
    private CouponAdapter mCouponAdapter;
    private IUserCouponTypeFrgPresenter mUserCouponTypeFrgPresenter;
    /**
     * One of the COUPON_FRG_* values below; it must be set before onCreateView, which reads it
     * once.
     */
    private int mCouponType;

    public static final int COUPON_FRG_UN_USE_TYPE = 1;
    public static final int COUPON_FRG_ALREADY_USE_TYPE = 2;
    public static final int COUPON_FRG_OUT_OF_DATE = 3;

    /**
     * The pager calls this before the fragment's view exists, so the adapter and presenter created
     * in onCreateView get this type.
     */
    public void setCouponType(int couponType) {
        mCouponType = couponType;
    }

    private CouponTypeListActivity mParentActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment expects CouponTypeListActivity as its host, and any other host fails this
        // cast; the reference is used only to report the unused total.
        mParentActivity = (CouponTypeListActivity)activity;
    }

    @Override
    protected String title() {
        // Type 2 gives the used title and type 1 the unused title; type 3 and any other value,
        // including an unset 0, fall through to the expired title.
        if(mCouponType == COUPON_FRG_ALREADY_USE_TYPE) {
            return "已使用优惠券";
        } else if(mCouponType == COUPON_FRG_UN_USE_TYPE) {
            return "未使用优惠券";
        }
        return "已过期优惠券";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mLoadingStatusView is an inherited field; it is bound here and used later for the empty,
        // error and retry states.
        View view = inflater.inflate(R.layout.order_coupon_type_frg_layout, null);
        mHqwxRefreshLayout = (HqwxRefreshLayout) view.findViewById(R.id.refresh_layout);
        mLoadingStatusView = (LoadingDataStatusView) view.findViewById(R.id.coupon_type_frg_loading_status_view);
        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mCouponAdapter = new CouponAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row's tag must hold its UserCouponBean. Third-party coupons open by the
                // entry's id, and all others open the shared detail page by couponId.
                UserCouponBean info = (UserCouponBean) view.getTag();
                if(info.isThirdCoupon()){
                    ThirdCouponDetailActivity.showActivity(CouponTypeFragment.this.getActivity(), info.id);
                }else {
                    CouponDetailActivity.start(CouponTypeFragment.this.getActivity(), info.couponId);
                }
            }
        },null);
        mCouponAdapter.setCouponType(mCouponType);
        mCouponAdapter.setCouponFromType(CouponAdapter.COUPON_FROM_COUPON_LIST_TYPE);
        mRecyclerView.addItemDecoration(
                new CouponItemDecoration());
        mRecyclerView.setAdapter(mCouponAdapter);
        // mCompositeSubscription is inherited from the base fragment and is passed so the
        // presenter's requests are tied to it.
        mUserCouponTypeFrgPresenter = new UserCouponTypeFrgPresenter(mCompositeSubscription, this);
        mUserCouponTypeFrgPresenter.setCouponType(mCouponType);
        mHqwxRefreshLayout.setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
        // 首次调用加载数据
        getDataFromServer(true);
        // Tapping the status view, for example the error view after a failed first load, retries
        // the same first-page request.
        mLoadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataFromServer(true);
            }
        });
        return view;
    }

    /**
     * When there is no network, each branch shows a toast and ends the indicator at once, because
     * no presenter callback will come back to end it.
     */
    private OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtils.isNetworkAvailable(CouponTypeFragment.this.getContext())) {
                mUserCouponTypeFrgPresenter.getNextUserCouponList();
            } else {
                ToastUtil.showMessage(CouponTypeFragment.this.getActivity(), getString(R.string.network_not_available_new));
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onRefresh(HqwxRefreshLayout refreshLayout) {
            if (NetworkUtils.isNetworkAvailable(CouponTypeFragment.this.getContext())) {
                refreshUserCouponListData();
            } else {
                ToastUtil.showMessage(CouponTypeFragment.this.getActivity(), getString(R.string.network_not_available_new));
                refreshLayout.finishRefresh();
            }
        }
    };

    private void refreshUserCouponListData() {
        // Resets the presenter's paging state before the first page is fetched again; the initial
        // load in onCreateView does not call this.
        mUserCouponTypeFrgPresenter.reset();
        getDataFromServer(true);
    }

    /**
     * 从服务器获取数据
     */
    private void getDataFromServer(boolean isRefresh) {
        mUserCouponTypeFrgPresenter.getUserCouponGroupByType(mCouponType, isRefresh);
    }

    @Override
    public void onGetUserCouponListSuccess(TypeUserCouponBeanList userCouponBeanList) {
        // Appends one page to the current rows; the first page goes through
        // onRefreshUserCouponListSuccess instead.
        mHqwxRefreshLayout.finishLoadMore();
        mCouponAdapter.addData(userCouponBeanList.couponInsts);
        mCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshUserCouponListSuccess(TypeUserCouponBeanList userCouponBeanList) {
        mHqwxRefreshLayout.finishRefresh();
        // A non-empty first page replaces the adapter data. An empty or null result clears any
        // earlier rows and shows the empty view.
        if (userCouponBeanList != null && userCouponBeanList.couponInsts != null && userCouponBeanList.couponInsts.size() > 0) {
            mCouponAdapter.setData(userCouponBeanList.couponInsts);
            mCouponAdapter.notifyDataSetChanged();
            // Uses the server's total, not the page size, so a first page of 10 rows with a total
            // of 25 puts 25 in the tab title.
            if(mParentActivity != null && mCouponType == COUPON_FRG_UN_USE_TYPE) {
                mParentActivity.setNotUseCouponCount(userCouponBeanList.total);
            }
        } else {
            mCouponAdapter.setData(new ArrayList<>());
            mCouponAdapter.notifyDataSetChanged();
            if(mParentActivity != null && mCouponType == COUPON_FRG_UN_USE_TYPE) {
                mParentActivity.setNotUseCouponCount(0);
            }
            mLoadingStatusView.showEmptyView(R.mipmap.order_ic_empty_coupon, "您还没有优惠券");
            mLoadingStatusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNoMoreCouponListData() {
        mHqwxRefreshLayout.finishLoadMoreWithNoMoreData();
        if (mCouponAdapter != null) {
            mCouponAdapter.notifyDataSetChanged();
        }
        ToastUtil.showMessage(getContext(), "没有更多优惠券");
    }

    @Override
    public void onNoMoreCouponListWithOutRefresh(boolean isRefresh) {
        // A true flag ends the pull-refresh state and a false flag ends the load-more state, each
        // marked as having no more data.
        if (isRefresh) {
            mHqwxRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            mHqwxRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onNoCouponListData() {
        mLoadingStatusView.showEmptyView(R.mipmap.order_ic_empty_coupon, "您还没有优惠券");
    }

    @Override
    public void onLoadCouponListFailureWithCode(Throwable throwable) {
        // HqException carries a message to show the user; any other throwable gets a generic
        // network message.
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(getContext(), ((HqException) throwable).getMessage());
        } else {
            ToastUtil.showMessage(getContext(), "网络加载异常");
        }
        // The full-screen error view appears only when no rows are shown, so a failure after rows
        // have loaded leaves them visible and shows only the toast.
        if (mCouponAdapter == null || mCouponAdapter.isEmpty()) {
            mLoadingStatusView.showErrorViewByThrowable(throwable);
        }
    }

    @Override
    public void startRefreshLoadingData() {
        showLoadingView();
    }

    @Override
    public void dismissRefreshLoadingData() {
        hideLoadingView();
    }

    @Override
    public void onLoadMoreDataFailure() {
        // Ends the load-more indicator so the user can try again; the rows already loaded are
        // kept.
        mHqwxRefreshLayout.finishLoadMore();
        ToastUtil.showMessage(getContext(), "更多优惠券信息加载异常！");
    }

    @Override
    public void showLoadingView() {
        // Shows the base loading view only when the list has no rows, so a refresh does not cover
        // rows that are already shown.
        if (mCouponAdapter == null || mCouponAdapter.isEmpty()) {
            super.showLoadingView();
        }
    }
}
