/*
 * Binds one secondary-category row. It shows the category name from the model's delivery record,
 * or empty text when the name is null or empty. It also stores that record as the row's tag, so
 * the model's click listener can tell which row was tapped.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryCategoryModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

/**
 * @Description 二级分类的holder
 */

public class DeliveryCategoryViewHolder extends BaseViewHolder<DeliveryCategoryModel> {

    private TextView mTextSecondCategoryName;

    public DeliveryCategoryViewHolder(View itemView) {
        super(itemView);
        mTextSecondCategoryName = itemView.findViewById(R.id.text_second_category_name);
    }

    @Override
    public void onBindViewHolder(Context context, DeliveryCategoryModel model) {
        String categoryName = model.getUserBuyDelivery().getSecondCategoryName();
        mTextSecondCategoryName.setText(TextUtils.isEmpty(categoryName) ? "" : categoryName);
        itemView.setTag(model.getUserBuyDelivery());
        itemView.setOnClickListener(model.getItemClickListener());
    }
}
