/*
 * Fills a review-tip row: it shows the model's tip text, or an empty string when there is none,
 * and sets the root container's side margins from the model's flag.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanReviewTipsModel;
import com.zaltenex.newclass.utils.DensityUtil;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.databinding.CsproItemTaskReviewTipsBinding;

public class CSProStudyPlanReviewTipsViewHolder extends BaseViewHolder<CSProStudyPlanReviewTipsModel> {


    private CsproItemTaskReviewTipsBinding mBinding;

    public CSProStudyPlanReviewTipsViewHolder(View itemView) {
        super(itemView);
        mBinding = CsproItemTaskReviewTipsBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, final CSProStudyPlanReviewTipsModel model, int position) {
        super.onBindViewHolder(context, model, position);

        // An empty tip clears the text view.
        if (!TextUtils.isEmpty(model.getTipStr())) {
            mBinding.tvTipsMsg.setText(model.getTipStr());
        } else {
            mBinding.tvTipsMsg.setText("");
        }
        // The cast assumes clTipsRoot's layout params are ConstraintLayout params. Both branches
        // set both margins, so a recycled row never keeps the margins of the previous one, and
        // setLayoutParams applies the change, e.g. 16dp on each side when the flag is set.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mBinding.clTipsRoot.getLayoutParams();
        if (model.isNeedLeftMargin()) {
            layoutParams.leftMargin = DensityUtil.dip2px(16);
            layoutParams.rightMargin = DensityUtil.dip2px(16);
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        }
        mBinding.clTipsRoot.setLayoutParams(layoutParams);
    }


}
