/*
 * Binds a recommended-goods row onto a GoodsCardView, which is the item view itself. The
 * constructor sets one click listener. It opens the goods detail screen for the clicked card's
 * model and records a click event. A full bind hands the model's GoodsGroupListBean to the card
 * and skips null goods info. A bind with payloads passes straight to the card's payload overload.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsRecommendGoodsItemModel;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;

import java.util.List;

public class GoodsRecommendGoodsItemHolder extends BaseViewHolder<GoodsRecommendGoodsItemModel> {
    private final GoodsCardView mDelegate;

    public GoodsRecommendGoodsItemHolder(View itemView, Context context) {
        super(itemView);
        // The cast needs the inflated item view to be a GoodsCardView; any other view type throws
        // ClassCastException here.
        mDelegate = (GoodsCardView) itemView;
        mDelegate.setOnGoodsCardViewListener(new GoodsCardViewDelegate.OnGoodsCardViewListener() {
            @Override
            public void onGoodsCardViewClicked(View goodsCardView, GoodsGroupListBean model) {
                // The model arrives through the card's callback, not from a holder field. So one
                // listener set at construction serves every later bind.
                GoodsDetailActivity.showActivity(goodsCardView.getContext(), model.id,
                        model.getCourseType(), model.getContent(), "课程详情页",
                        "关联课程推荐");
                StatAgent.onEvent(goodsCardView.getContext(), "CourseDetail_clickCourseCardCommend");
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, GoodsRecommendGoodsItemModel data, int position) {
        GoodsGroupListBean goodsGroupListBean = data.mGoodsInfo;
        // With null goods info, the card keeps whatever it was last bound to.
        if (goodsGroupListBean == null) {
            return;
        }
        mDelegate.onBindViewHolder(goodsGroupListBean);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsRecommendGoodsItemModel data, List<Object> payloads, int position) {
        // Empty payloads mean a full rebind, routed to the three-argument overload with its null
        // check. Non-empty payloads pass mGoodsInfo to the card without that check.
        if (payloads.isEmpty()) {
            onBindViewHolder(context, data, position);
        } else {
            mDelegate.onBindViewHolder(data.mGoodsInfo, payloads);
        }
    }
}
