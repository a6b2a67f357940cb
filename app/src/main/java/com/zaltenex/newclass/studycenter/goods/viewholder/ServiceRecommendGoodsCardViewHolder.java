/*
 * Reuses the goods-card bind and then switches the delegate into its service-recommend style.
 */
package com.zaltenex.newclass.studycenter.goods.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.studycenter.goods.model.CommonGoodsCardModel;

import java.util.List;

/**
 * desc   :  服务推荐课课程样式
 * 该服务专门提供用于{@link CommonGoodsCardViewHolder}卡片以服务推荐课程的样式进行渲染的服务项
 * 通过{@link ServiceRecommendGoodsCardViewHolder#onBindViewHolder(Context, CommonGoodsCardModel, int)}进行渲染
 */
public class ServiceRecommendGoodsCardViewHolder extends CommonGoodsCardViewHolder {

    public ServiceRecommendGoodsCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, CommonGoodsCardModel model, int position) {
        super.onBindViewHolder(context, model, position);
        if (mDelegate != null) {
            // This is called only after the base bind has filled the card from its data, and it
            // also runs when the model or its data is null.
            mDelegate.showServiceRecommendStyle();
        }
    }

    @Override
    public void onBindViewHolder(Context context, CommonGoodsCardModel model, List<Object> parloads, int position) {

    }
}
