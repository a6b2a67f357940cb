/*
 * Collapse row whose click handling comes from the model.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterCollapseModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class StudyCenterCollapseItemViewHolder extends BaseViewHolder<StudyCenterCollapseModel> {

    public StudyCenterCollapseItemViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterCollapseModel model, int position) {
        super.onBindViewHolder(context, model, position);

        // Attaches the model's listener to the whole row and tags the row with the model, so a
        // listener can get the model back from the clicked view through getTag().
        itemView.setOnClickListener(model.getItemClickListener());
        itemView.setTag(model);
    }

}
