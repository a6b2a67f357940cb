/*
 * Binds a WeChat sale entry in the exam channel list by handing the model's sale bean to a
 * countdown layout, together with the exam channel page name as a label.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.WechatSaleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayout;

public class WechatSaleItemViewHolder extends BaseViewHolder<WechatSaleModel> {

    public WechatSaleCountDownLayout mWechatSaleLayout;

    public WechatSaleItemViewHolder(@NonNull View itemView) {
        super(itemView);
        mWechatSaleLayout = itemView.findViewById(R.id.wechat_sale_layout);
    }

    @Override
    public void onBindViewHolder(Context context, WechatSaleModel dataModel, int position) {
        // A null model or null sale bean skips binding entirely, so a recycled holder keeps
        // whatever the layout last showed.
        if (dataModel != null && dataModel.getISaleBean() != null) {
            mWechatSaleLayout.bindData(dataModel.getISaleBean(), "考试频道页");
        }
    }
}
