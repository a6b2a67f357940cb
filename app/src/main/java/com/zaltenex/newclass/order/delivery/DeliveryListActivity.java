/*
 * Lists the user's shipments, optionally limited to one order, and lets the user confirm a
 * shipment's delivery address. A list presenter loads and refreshes the rows. It is given a
 * callback that receives a DataBean, checks the contact fields in order and, if they pass, asks
 * through a dialog before the confirm presenter submits the address. A successful confirmation, or
 * an OK result from the address screen, triggers refreshData. An orderId of -1 means no order
 * filter and reaches the presenter as null.
 */
package com.zaltenex.newclass.order.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.address.UserAddressDetailActivity;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.delivery.adapter.LogisticsListAdapter;
import com.zaltenex.newclass.order.delivery.list.DeliveryListActivityContract;
import com.zaltenex.newclass.order.delivery.list.DeliveryListMvpPresenterImpl;
import com.zaltenex.newclass.order.delivery.presenter.UserBuyDeliveryConfirmContract;
import com.zaltenex.newclass.order.delivery.presenter.UserBuyDeliveryConfirmMvpPresenterImpl;
import com.lorlanex.android.order.data.OrderRepository;
import com.lorlanex.android.order.data.delivery.UserBuyDeliveryListRes;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * The activity opens through the router path "/deliveryList", which showActivity must repeat
 * exactly, and the route is guarded by LoginInterceptor.
 */
@RouterUri(path = "/deliveryList", interceptors = LoginInterceptor.class)
public class DeliveryListActivity extends OrderBaseActivity
        implements DeliveryListActivityContract.DeliveryListMvpView, UserBuyDeliveryConfirmContract.UserBuyDeliveryConfirmMvpView {
    private HqwxRefreshLayout mHqwxRefreshLayout;
    private RecyclerView mRecyclerView;

    private DeliveryListActivityContract.DeliveryListMvpPresenter<DeliveryListActivityContract.DeliveryListMvpView> mPresenter;
    private UserBuyDeliveryConfirmContract.UserBuyDeliveryConfirmMvpPresenter<UserBuyDeliveryConfirmContract.UserBuyDeliveryConfirmMvpView> mConfirmMvpPresenter;
    private LogisticsListAdapter mAdapter;
    /**
     * Only values above 0 are sent as a filter, so -1 and 0 both load every shipment.
     */
    private long orderId=-1;

    /**
     * Delegates with -1, the no-filter value.
     */
    public static void showActivity(Context context) {
        showActivity(context, -1);

    }

    public static void showActivity(Context context,long orderId) {
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added in that case.
        if (context instanceof Activity){
            new DefaultUriRequest(context, "/deliveryList")
                    .putExtra("orderId",orderId)
                    .start();
        }else {
            new DefaultUriRequest(context, "/deliveryList")
                    .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("orderId",orderId)
                    .start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delivery_activity_list);
        mHqwxRefreshLayout = findViewById(R.id.refresh_layout);
        // The list arrives in one request, so load-more stays off and onRefreshDataFinish ends
        // each refresh in the no-more-data state.
        mHqwxRefreshLayout.setEnableLoadMore(false);
        mRecyclerView = mHqwxRefreshLayout.getRecyclerView();
        // Inherited field, also returned by getLoadingView.
        mLoadingDataStatusView = findViewById(R.id.status_view);
        orderId=getIntent().getLongExtra("orderId",-1);
        // The checks stop at the first failing field and show a toast: empty mobile, a mobile that
        // is not exactly 11 characters, empty name, empty address, then empty address detail. Only
        // the length is checked, so any 11-character mobile passes.
        mPresenter = new DeliveryListMvpPresenterImpl<>(OrderRepository.getInstance().getOrderApi(), (UserBuyDeliveryListRes.DataBean bean) -> {

            if (TextUtils.isEmpty(bean.getMobile())){
                ToastUtil.showMessage(getApplicationContext(),"联系电话不能为空");
                return null;
            }
            if (bean.getMobile().length()!=11){
                ToastUtil.showMessage(getApplicationContext(),"联系电话格式不正确");
                return null;
            }
            if (TextUtils.isEmpty(bean.getName())){
                ToastUtil.showMessage(getApplicationContext(),"收货人姓名不能为空");
                return null;
            }
            if (TextUtils.isEmpty(bean.getAddress())){
                ToastUtil.showMessage(getApplicationContext(),"收货地址不能为空");
                return null;
            }

            if (TextUtils.isEmpty(bean.getAddressDetail())){
                ToastUtil.showMessage(getApplicationContext(),"所在地区不能为空");
                return null;
            }


            // Only the "是" button sends the confirm request, and the "否" button has no listener.
            // mConfirmMvpPresenter is read only when the button is tapped, so by then it has
            // already been assigned.
            new CommonDialog.Builder(this)
                    .setMessage("是否确认地址？").setLeftButton("否", null)
                    .setRightButton("是", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(@Nullable CommonDialog commonDialog, int i) {
                            mConfirmMvpPresenter.confirm(bean.getAddress(),bean.getAddressDetail(),bean.getMOrderId()
                            ,bean.getMobile(),bean.getName(),bean.getOrderId());
                        }
                    }
                    ).show();
            return null;
        });
        mPresenter.onAttach(this);

        // Created after the list presenter. The dialog callback above reaches it only when the
        // user taps the button.
        mConfirmMvpPresenter = new UserBuyDeliveryConfirmMvpPresenterImpl<>(OrderRepository.getInstance().getOrderApi());
        mConfirmMvpPresenter.onAttach(this);

        mHqwxRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                // When offline, no request is made, but finishRefresh is still needed or the pull
                // spinner would stay on screen.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtil.showMessage(getApplicationContext(), "当前网络不可用");
                    refreshLayout.finishRefresh();
                    return;
                }
                refreshData();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                // Load-more is disabled in onCreate; when offline, this only stops the footer.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtil.showMessage(getApplicationContext(), "当前网络不可用");
                    refreshLayout.finishLoadMore();
                    return;
                }
            }
        });

        // Tapping the status view retries with loadData rather than refreshData.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mAdapter = new LogisticsListAdapter(this);
        mAdapter.setOnPhoneNumberClickListener(this::callPhoneByCheckPermission);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Every row gets 12dp above it and 16dp on each side, and the last row also gets 12dp
        // below it. With three rows, only position 2 has a bottom gap.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int vMargin = DisplayUtils.dip2px(parent.getContext(), 12);
                outRect.top = vMargin;
                int hMargin = DisplayUtils.dip2px(parent.getContext(), 16);
                outRect.left = hMargin;
                outRect.right = hMargin;
                int position = parent.getChildAdapterPosition(view);
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = vMargin;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // First load at startup; later reloads go through refreshData.
        loadData();
    }



    /**
     * loadData and refreshData send the same token and filter and differ only in which presenter
     * method they call.
     */
    private void loadData() {
        mPresenter.getDeliveryList(ServiceFactory.getAccountService().getHqToken(),
                orderId>0?orderId:null);
    }

    private void refreshData() {
        mPresenter.refreshDeliveryList(ServiceFactory.getAccountService().getHqToken(),
                orderId>0?orderId:null);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        if (mConfirmMvpPresenter!=null){
            mConfirmMvpPresenter.onDetach();
        }
    }

    /**
     * The full-screen loading view appears only while the list is empty, so a refresh keeps
     * existing rows on screen.
     */
    @Override
    public void showLoadingView() {
        if (mAdapter == null || mAdapter.isEmpty()) {
            super.showLoadingView();
        }
    }

    @NonNull
    @Override
    public RecyclerView getRecyclerView() {
        // The same list that onCreate obtained from the refresh layout.
        return mHqwxRefreshLayout.getRecyclerView();
    }

    @Nullable
    @Override
    public LoadingDataStatusView getLoadingView() {
        return mLoadingDataStatusView;
    }

    @Override
    public void onConfirmFailure(@NonNull Throwable throwable) {
        // Shows the throwable's message unchanged.
        ToastUtil.showMessage(this,throwable.getMessage());
    }

    @Override
    public void onConfirmSuccess() {
        // Refreshes after the toast so the confirmed shipment is reloaded.
        ToastUtil.showMessage(this,"发货单已确认");
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the address screen returns RESULT_OK for this request code; all other
        // results are ignored.
        if (requestCode == UserAddressDetailActivity.USER_CONFIRM_ORDER_ADDRESS
                && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onRefreshDataFinish() {
        // Called when a refresh completes. It ends the refresh in the no-more-data state, which
        // matches the disabled load-more.
        mHqwxRefreshLayout.finishRefreshWithNoMoreData();
    }
}
