/*
 * Shows a title string in a recycled list row and sets the row's bottom padding on every bind,
 * either to zero or to the padding the inflated layout had at first. Both branches write the
 * padding, because a recycled holder keeps whatever the last bind set.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

/** A section title of the goods detail list; its bottom padding is dropped when the model asks. */
public class ItemTitleHolder extends BaseViewHolder<ItemTitleModel> {

    private final TextView textTitle;
    private final int defaultPaddingBottom;

    public ItemTitleHolder(View itemView) {
        super(itemView);
        textTitle = itemView.findViewById(R.id.text_title);
        // Read once, before any bind can zero it. For example, a layout with 12px bottom padding
        // zeroed for one title gets its 12px back when the holder is reused for a title that keeps
        // it.
        defaultPaddingBottom = itemView.getPaddingBottom();
    }

    @Override
    public void onBindViewHolder(Context context, ItemTitleModel data, int position) {
        textTitle.setText(data.titleStr);
        if (data.cancelPaddingBottom) {
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), 0);
        } else {
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), defaultPaddingBottom);
        }
    }
}
