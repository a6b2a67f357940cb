/*
 * View holder for the load-error row.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class StudyCenterLoadErrorItemViewHolder extends BaseViewHolder<StudyCenterLoadErrorItemModel> {
    public StudyCenterLoadErrorItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context mContext, StudyCenterLoadErrorItemModel model, int position) {
        // Makes the whole row trigger the model's reload listener; a null listener is passed
        // through as is.
        itemView.setOnClickListener(model.getOnReloadClickListener());
    }
}
