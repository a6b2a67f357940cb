/*
 * Shows one coupon in a row that holds two coupon views, one for event coupons and one for general
 * coupons, and only one of them is visible after each bind. The chosen view is filled for taking
 * the coupon, and its show-detail view carries the coupon as its tag and forwards clicks to the
 * listener held by the row's model.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;

import com.edu24.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.widget.EventCouponView;
import com.zaltenex.newclass.coupon.widget.GeneralCouponView;
import com.zaltenex.newclass.coupon.widget.ICouponView;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCouponInfoModel;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GoodsCouponInfoHolder extends BaseViewHolder<GoodsCouponInfoModel> {

    private final GeneralCouponView mGeneralCouponView;
    private final EventCouponView mEventCouponView;

    /**
     * Picks the view by isEventCoupon and hides the other, so the row shows only one of them;
     * callers outside the holder can use it to get the active view.
     */
    public ICouponView getCouponView(UserCouponBean userCouponBean) {
        if (userCouponBean.isEventCoupon()) {
            mGeneralCouponView.setVisibility(View.GONE);
            mEventCouponView.setVisibility(View.VISIBLE);
            return mEventCouponView;
        }
        mEventCouponView.setVisibility(View.GONE);
        mGeneralCouponView.setVisibility(View.VISIBLE);
        return mGeneralCouponView;
    }

    public GoodsCouponInfoHolder(View itemView) {
        super(itemView);
        mGeneralCouponView = (GeneralCouponView) itemView.findViewById(R.id.general_coupon_view);
        mEventCouponView = (EventCouponView) itemView.findViewById(R.id.event_coupon_view);
    }

    @Override
    public void onBindViewHolder(Context context, final GoodsCouponInfoModel data) {
        UserCouponBean userCouponBean = data.couponInfo;
        // With no coupon the bind stops here, leaving both views as an earlier bind set them.
        if (userCouponBean == null) {
            return;
        }
        ICouponView couponView = getCouponView(userCouponBean);
        couponView.getShowDetailView().setTag(userCouponBean);
        couponView.getShowDetailView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.itemClickListener != null) {
                    data.itemClickListener.onClick(v);
                }
            }
        });
        couponView.setCouponForTake(userCouponBean);
    }

}
