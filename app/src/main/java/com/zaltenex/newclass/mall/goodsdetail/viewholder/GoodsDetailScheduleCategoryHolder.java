/*
 * Binds a schedule category header row, showing the model's second-level category name in a single
 * text view found once in the constructor.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCategoryModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GoodsDetailScheduleCategoryHolder extends BaseViewHolder<ScheduleCategoryModel> {
    public TextView scheduleCategoryName;

    public GoodsDetailScheduleCategoryHolder(View itemView) {
        super(itemView);
        scheduleCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
    }

    @Override
    public void onBindViewHolder(Context context, ScheduleCategoryModel schedule, int position) {
        // secondCategoryName goes straight to setText, with no fallback when it is null or empty.
        scheduleCategoryName.setText(schedule.secondCategoryName);
    }
}
