/*
 * Row holder for a review-list model that only wraps the inflated view; its bind does nothing, so
 * the row shows whatever the layout itself defines.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.cspro.viewmodel.CSProItemReviewListModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class CSProItemReviewListHolder extends BaseViewHolder<CSProItemReviewListModel> {

    public CSProItemReviewListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, CSProItemReviewListModel model) {

    }
}
