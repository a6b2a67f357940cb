/*
 * Shows the tracking history of one shipment that arrives in the launching Intent. onCreate binds
 * the views, attaches the presenter and calls autoRefresh. Its onRefresh asks the presenter for
 * records by delivery number, and the presenter answers through onGetListDataSuccess, onDataEmpty
 * or onError. On success the adapter is rebuilt in a fixed order: goods rows, then one order-info
 * row, then the tracking records. The item decoration set up in onCreate depends on that order to
 * decide which rows get extra space.
 */
package com.zaltenex.newclass.order.delivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.BaseUserBuyDelivery;
import com.edu24.data.server.entity.BuyOrderDeliveryNo100;
import com.edu24.data.server.entity.UserBuyDelivery;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.delivery.adapter.LogisticsDetailAdapter;
import com.zaltenex.newclass.order.delivery.model.DeliveryDetailModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryGoodsModel;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;
import com.zaltenex.newclass.order.delivery.presenter.GetDeliveryDetailPresenter;
import com.zaltenex.newclass.order.delivery.presenter.IGetDeliveryDetailMvpView;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DeliveryDetailActivity extends OrderBaseActivity implements IGetDeliveryDetailMvpView, View.OnClickListener {
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    LoadingDataStatusView mLoadingDataStatusView;

    private GetDeliveryDetailPresenter mPresenter;
    private LogisticsDetailAdapter mAdapter;
    /**
     * Shipment passed in by showActivity. It is read in onCreate before the refresh listener, the
     * decoration or the success callback can use it, and all three dereference it.
     */
    private UserBuyDelivery deliveryInfo;

    /**
     * The extra key "deliveryInfo" must match the key read back with getParcelableExtra in
     * onCreate.
     */
    public static void showActivity(Context context, UserBuyDelivery deliveryInfo) {
        Intent intent = new Intent(context, DeliveryDetailActivity.class);
        intent.putExtra("deliveryInfo", deliveryInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delivery_activity_detail);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLoadingDataStatusView = findViewById(R.id.status_view);
        deliveryInfo = getIntent().getParcelableExtra("deliveryInfo");

        mPresenter = new GetDeliveryDetailPresenter();
        // Attached before autoRefresh fires, so the first result reaches this view.
        mPresenter.onAttach(this);

        //为了底部隐藏没有"没有更多数据"的提示，调用该方法防止没有更多数据时完全隐藏了FooterView
        mSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //内容不满屏时不允许上拉加载
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull, including the one started by autoRefresh, reloads by delivery number.
                // Every result callback below calls finishRefresh, which stops the spinner.
                mPresenter.getData(deliveryInfo.getDeliveryNo());
            }
        });

        mAdapter = new LogisticsDetailAdapter(this);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //手动触发一下列表刷新
        mSmartRefreshLayout.autoRefresh();

        // Phone numbers tapped inside a row are handed to the inherited
        // callPhoneByCheckPermission.
        mAdapter.setOnPhoneNumberClickListener(new TelephoneClickableSpan.OnPhoneNumberClickListener() {
            @Override
            public void onClick(String phoneNumber) {
                callPhoneByCheckPermission(phoneNumber);
            }
        });

        // Adapter positions follow the order built in onGetListDataSuccess: goods rows from 0 to
        // goodsCount-1, the order-info row at goodsCount, and the first tracking record at
        // goodsCount+1. With two goods, positions 0 and 3 get 15dp above them, and the final row
        // gets 15dp below it.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                //1.列表最后一项的位置
                final int count = mAdapter.getItemCount() - 1; //logic position
                //2.当前view已经在列表中的位置
                int position = parent.getChildAdapterPosition(view);

                //统一处理列表内的Item
                if (position == count) {
                    outRect.bottom = DisplayUtils.dip2px(getApplicationContext(), 15);
                }
                // Row 0 and the first tracking record, which follows all goods rows and the order
                // info row, get space above them.
                int goodsCount = deliveryInfo.getSameDeliveryNoList() != null
                        ? deliveryInfo.getSameDeliveryNoList().size() : 1;
                // The fallback of 1 matches the single goods row that is added when there is no
                // same-delivery list.
                if (position == 0 || position == goodsCount + 1) {
                    outRect.top = DisplayUtils.dip2px(getApplicationContext(), 15);
                }
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Hides the status overlay; showLoading leaves it untouched.
        mLoadingDataStatusView.hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the onAttach call in onCreate.
        mPresenter.onDetach();
    }

    @Override
    public void onGetListDataSuccess(List<BuyOrderDeliveryNo100> list) {
        // Without clearing, each pull-to-refresh would append a second copy of every row.
        mAdapter.clearData(); //清空 adapter 数据

        if (deliveryInfo.getSameDeliveryNoList() != null) {
            boolean isOnlyOneGoods = false;
            // Computed once and copied to every goods row. It is true only when exactly one item
            // shares this delivery number.
            if (deliveryInfo.getSameDeliveryNoList().size() == 1) {
                isOnlyOneGoods = true;
            }

            for (int i = 0; i < deliveryInfo.getSameDeliveryNoList().size(); i++) {
                BaseUserBuyDelivery baseUserBuyDelivery = deliveryInfo.getSameDeliveryNoList().get(i);
                DeliveryGoodsModel goodsModel = new DeliveryGoodsModel();
                goodsModel.setBaseUserBuyDelivery(baseUserBuyDelivery);
                goodsModel.setUserBuyDelivery(deliveryInfo);
                goodsModel.setOnlyOneGoods(isOnlyOneGoods);
                // Only the first goods row is marked as the list header.
                if (i == 0) {
                    goodsModel.setAtListHeader(true);
                }
                mAdapter.addData(goodsModel);
            }
        } else {
            // When there is no same-delivery list, one goods row is built from the shipment itself
            // with no BaseUserBuyDelivery set. That row is both the header and the only goods row.
            DeliveryGoodsModel goodsModel = new DeliveryGoodsModel();
            goodsModel.setUserBuyDelivery(deliveryInfo);
            goodsModel.setOnlyOneGoods(true);
            goodsModel.setAtListHeader(true);
            mAdapter.addData(goodsModel);
        }

        // Exactly one order-info row sits between the goods rows and the tracking records, and the
        // decoration's goodsCount+1 check depends on that.
        DeliveryModel orderInfoModel = new DeliveryModel();
        orderInfoModel.setUserBuyDelivery(deliveryInfo);
        mAdapter.addData(orderInfoModel);

        for (int i = 0; i < list.size(); i++) {
            BuyOrderDeliveryNo100 buyOrderDeliveryNo100 = list.get(i);
            DeliveryDetailModel model = new DeliveryDetailModel();
            model.setBuyOrderDeliveryNo100(buyOrderDeliveryNo100);

            // The first and last flags come from list order, so a single record gets both.
            model.setFirstData(i == 0);
            model.setLastData(i == list.size() - 1);

            if (i - 1 >= 0) { //存在前一个状态
                BuyOrderDeliveryNo100 preOderDeliverry = list.get(i - 1);
                // A record gets hasHeader when its state equals the previous record's state. For
                // example, states A, A, B give false, true, false.
                if (preOderDeliverry.getState() == buyOrderDeliveryNo100.getState()) {
                    model.setHasHeader(true);
                }
            }

            mAdapter.addData(model);
        }
        // A single full notify runs once all rows have been added.
        mAdapter.notifyDataSetChanged();

        //注意一定要在数据成功或者失败结果回调的时候finish或finish掉，
        //否则（尤其是在利用自动刷新开始刷新或者加载时）在onCreate方法中执行刷新动画操作时，刷新或加载动画将一直存在
        mSmartRefreshLayout.finishRefresh();
        // All records arrive in one response, so load-more is turned off. The footer then shows
        // the no-more-data state, which stays visible because of
        // setEnableFooterFollowWhenNoMoreData.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void onDataEmpty() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setNoMoreData(true);
        // Ends the refresh the same way as the success path, but shows the empty view with its
        // message instead of rows.
        mLoadingDataStatusView.showEmptyView("暂无物流信息~");
    }

    @Override
    public void onError(Throwable e) {
        mSmartRefreshLayout.finishRefresh();
        // Only stops the spinner and shows the error view; the load-more settings are left as they
        // were.
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
