/*
 * Binds the bottom tip row of a study plan list through view binding, copying the model's tips
 * text into the layout's text view.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanBottomTipsModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.databinding.CsproStudyPlanItemDelayTaskBinding;

public class CSProStudyPlanBottomTipsViewHolder extends BaseViewHolder<CSProStudyPlanBottomTipsModel> {

    private CsproStudyPlanItemDelayTaskBinding mBinding;

    public CSProStudyPlanBottomTipsViewHolder(View itemView) {
        super(itemView);
        mBinding = CsproStudyPlanItemDelayTaskBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, CSProStudyPlanBottomTipsModel itemModel, int position) {
        super.onBindViewHolder(context, itemModel, position);

        // Null or empty tips leave the text untouched, so the layout's default text or whatever a
        // recycled holder showed last stays visible.
        if (!TextUtils.isEmpty(itemModel.getTipsText())) {
            mBinding.text.setText(itemModel.getTipsText());
        }
    }
}
