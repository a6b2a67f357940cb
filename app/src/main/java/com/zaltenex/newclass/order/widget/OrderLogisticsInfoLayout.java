/*
 * Shows an order's logistics summary, from a list of deliveries, as either a multi-package panel
 * or a single-package panel. setDataList stores the order id and lets showMultiplePackageState
 * pick and show one panel. In the single case it fills name, status, carrier line and latest
 * tracking text from the first delivery according to its status code. Both panels send clicks to
 * onClick, which reads the stored order id or delivery: the multi panel opens the delivery list,
 * and the single panel opens the delivery detail unless the package has no tracking yet.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.entity.BuyOrderDeliveryNo100;
import com.edu24.data.server.entity.UserBuyDelivery;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.DeliveryDetailActivity;
import com.zaltenex.newclass.order.delivery.DeliveryListActivity;
import com.lorlanex.android.platform.utils.ToastUtil;

import java.util.List;

/**
 * 订单物流信息布局
 */
public class OrderLogisticsInfoLayout extends RelativeLayout {

    ImageView mIvLogisticsIcon;
    TextView mTvCheckAll;
    TextView mTvLogisticsName;
    TextView mTvDeliveryStatus;
    View mLineVertical;
    TextView mTvDeliveryCompany;
    View mLineHorizontal;
    TextView mTvDeliveryDetailInfo;
    ImageView mIvMultiLogisticsIcon;
    TextView mTvMultiLogisticsName;
    ConstraintLayout mClMulti;
    ConstraintLayout mClSingle;
    /**
     * The delivery shown in the single panel. It stays null until setDataList takes the single
     * path, and onClick ignores single-panel clicks while it is null.
     */
    private UserBuyDelivery mUserBuyDelivery;
    /**
     * Order id passed to the delivery list screen on a multi-panel click; it stays 0 until
     * setDataList gets a non-null list.
     */
    private long mOrderId;

    public OrderLogisticsInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderLogisticsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderLogisticsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_logistics_info_layout, this);
        mIvLogisticsIcon = findViewById(R.id.iv_logistics_icon);
        mTvCheckAll = findViewById(R.id.tv_check_all);
        mTvLogisticsName = findViewById(R.id.tv_logistics_name);
        mTvDeliveryStatus = findViewById(R.id.tv_delivery_status);
        mLineVertical = findViewById(R.id.line_vertical);
        mTvDeliveryCompany = findViewById(R.id.tv_delivery_company);
        mLineHorizontal = findViewById(R.id.line_horizontal);
        mTvDeliveryDetailInfo = findViewById(R.id.tv_delivery_detail_info);
        mIvMultiLogisticsIcon = findViewById(R.id.iv_multi_logistics_icon);
        mTvMultiLogisticsName = findViewById(R.id.tv_multi_logistics_name);
        mClMulti = findViewById(R.id.cl_multi);
        // Both panels share one click handler, which tells them apart by view id.
        mClMulti.setOnClickListener(this::onClick);
        mClSingle = findViewById(R.id.cl_single);
        mClSingle.setOnClickListener(this::onClick);

    }

    /**
     * 设置数据
     * @param orderId 订单id
     * @param deliveryList 配送信息列表
     */
    public void setDataList(long orderId, List<UserBuyDelivery> deliveryList) {

        // A null list leaves everything untouched, including the previously stored order id and
        // panel visibility.
        if (deliveryList == null) {
            return;
        }

        mOrderId = orderId;

        //展示多包裹物流状态
        boolean isShowMultiplePackageState = showMultiplePackageState(deliveryList);

        //隐藏多包裹物流状态时，设置单物流信息
        if (!isShowMultiplePackageState && !deliveryList.isEmpty()) {
            // Only the first delivery is used; an empty list shows the single panel but fills none
            // of its text. The carrier line joins type name and number, e.g. "X" and "123" give
            // "X: 123".
            mUserBuyDelivery = deliveryList.get(0);
            //物流名称
            mTvLogisticsName.setText(mUserBuyDelivery.getDealobjName());
            //物流状态
            mTvDeliveryStatus.setText(mUserBuyDelivery.getStatusDescription());

            //物流公司+快递单号
            mTvDeliveryCompany.setText(mUserBuyDelivery.getDeliveryTypeName()+": "+mUserBuyDelivery.getDeliveryNo());

            //在签收的情况下，无快递信息，无物流公司，无快递单号，隐藏竖线
            if (mUserBuyDelivery.getStatus() == 300) {
                // Status 300 uses INVISIBLE for the divider and carrier text so they keep their
                // space, while the detail line is removed with GONE.
                mLineVertical.setVisibility(INVISIBLE);
                mTvDeliveryCompany.setVisibility(INVISIBLE);
                mTvDeliveryDetailInfo.setVisibility(GONE);
                //在待配货的情况下，无物流公司，无快递单号
            } else if (mUserBuyDelivery.getStatus() == 100) {
                mTvDeliveryCompany.setText("等待配货");
                mTvDeliveryDetailInfo.setVisibility(GONE);
                //在教材未出版的情况下，无物流公司，无快递单号
            } else if (mUserBuyDelivery.getStatus() == 0) {
                mTvDeliveryCompany.setText("教材未出版");
                mTvDeliveryDetailInfo.setVisibility(GONE);
                //在运送中的情况下，显示最后一条物流信息
            } else if (mUserBuyDelivery.getStatus() == 200) {
                // Status 200 shows the latest tracking entry's text; a missing entry or empty text
                // hides the detail line instead. Any status other than 300, 100, 0 and 200 keeps
                // the carrier line and leaves the detail line as it was.
                BuyOrderDeliveryNo100 lastBuyOrderDeliveryNo100 = mUserBuyDelivery.getLastBuyOrderDeliveryNo100();
                //最后一条物流信息
                if (lastBuyOrderDeliveryNo100 != null && !TextUtils.isEmpty(lastBuyOrderDeliveryNo100.getContext())) {
                    mTvDeliveryDetailInfo.setText(lastBuyOrderDeliveryNo100.getContext());
                } else {
                    //暂无物流信息
                    mTvDeliveryDetailInfo.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 展示多包裹物流状态
     * @param userBuyDeliveryList 物流列表
     */
    public boolean showMultiplePackageState(List<UserBuyDelivery> userBuyDeliveryList) {
        // Returns true for more than one delivery, or for exactly one non-null delivery that is
        // not limited to a single goods item. A null list returns false without changing either
        // panel. An empty list, or a single null entry, returns false and shows the single panel.
        boolean isShowMultiplePackageState = false;

        if (userBuyDeliveryList != null) {
            //多包裹
            if (userBuyDeliveryList.size() > 1) {
                isShowMultiplePackageState = true;
            } else if (userBuyDeliveryList.size() == 1) {
                //单包裹，但非单商品，也显示多物流状态
                UserBuyDelivery userBuyDelivery = userBuyDeliveryList.get(0);
                if (userBuyDelivery != null && !userBuyDelivery.isOnlyOneGoods()) {
                    isShowMultiplePackageState = true;
                }
            }
            if (isShowMultiplePackageState) {
                //显示多物流状态
                mClMulti.setVisibility(View.VISIBLE);
                //隐藏单物流状态
                mClSingle.setVisibility(View.GONE);
            } else {
                //显示单物流状态
                mClSingle.setVisibility(View.VISIBLE);
                //隐藏多物流状态
                mClMulti.setVisibility(View.GONE);
            }
        }

        return isShowMultiplePackageState;
    }

    public void onClick(View view) {
        int id = view.getId();
        // A multi-panel click uses mOrderId as last stored by setDataList.
        if (id == R.id.cl_multi) {
            //多包裹，跳转配送列表
            DeliveryListActivity.showActivity(getContext(), mOrderId);
        } else if (id == R.id.cl_single) {
            if (mUserBuyDelivery != null) {
                //教材未出版或等待配货，暂无物流信息
                if (mUserBuyDelivery.getStatus() == 0 || mUserBuyDelivery.getStatus() == 100) {
                    ToastUtil.showMessage(getContext(), "暂无物流信息");
                    return;
                }
                //单包裹，且单商品，跳转详情
                DeliveryDetailActivity.showActivity(getContext(), mUserBuyDelivery);
            }
        }
    }
}
