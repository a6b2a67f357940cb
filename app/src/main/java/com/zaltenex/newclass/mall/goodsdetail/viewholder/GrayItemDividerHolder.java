/*
 * Holds a divider row that takes no data; binding does nothing, so the holder only supplies its
 * inflated view.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GrayItemDividerModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GrayItemDividerHolder extends BaseViewHolder<GrayItemDividerModel> {

    public GrayItemDividerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, GrayItemDividerModel data, int position) {

    }
}
