/*
 * Shows one paper practice record: its name, a progress line built from the submitted and total
 * counts, and the correct rate when present. A start button switches between a redo style and a
 * first-attempt style depending on whether a rate exists. Clicks on the row go to the listener
 * held by the model.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.edu24.data.server.cspro.entity.CSProPaperRecordListBean;
import com.zaltenex.newclass.cspro.model.CSProPaperRecordModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproItemPaperPecordBinding;

public class CSProPaperPecordItemViewHolder extends BaseViewHolder<CSProPaperRecordModel> {
    CsproItemPaperPecordBinding mBinding;

    public CSProPaperPecordItemViewHolder(View itemView) {
        super(itemView);
        mBinding = CsproItemPaperPecordBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, CSProPaperRecordModel model, int position) {
        super.onBindViewHolder(context, model, position);
        CSProPaperRecordListBean data = model.getPaperRecordListBean();
        // A null record leaves the row as the previous bind set it, including its click listener.
        if (data != null) {
            if (model.getItemClickListener() != null) {
                itemView.setOnClickListener(view -> model.getItemClickListener().onClick(view));
            }
            mBinding.titleView.setText(data.getPaperName());
            // Builds the label plus "3/10" for 3 submitted out of 10; when a rate string is
            // present, a space, the rate label and the rate follow.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("已完成：");
            stringBuilder.append(String.valueOf(data.getSubmitCount()));
            stringBuilder.append("/");
            stringBuilder.append(String.valueOf(data.getTotalCount()));


            // A non-empty rate marks the paper as attempted: the button becomes white-filled with
            // theme-colored text. Otherwise it is theme-filled with white text.
            if (!TextUtils.isEmpty(data.getRightRate())) {
                stringBuilder.append(" ");
                stringBuilder.append("正确率：");
                stringBuilder.append(data.getRightRate());

                mBinding.tvStart.setText("重做");
                mBinding.tvStart.setTextColor(itemView.getContext().getResources().getColor(R.color.cspro_theme_color));
                mBinding.tvStart.setFillColor(itemView.getContext().getResources().getColor(R.color.white)).init();
            } else {
                mBinding.tvStart.setText("做题");
                mBinding.tvStart.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
                mBinding.tvStart.setFillColor(itemView.getContext().getResources().getColor(R.color.cspro_theme_color)).init();
            }
            mBinding.tvDescView.setText(stringBuilder);
            // This replaces the lambda set above, so the row ends with the model's listener
            // itself, or null when the model has none, which clears any listener left by an
            // earlier bind.
            itemView.setOnClickListener(model.getItemClickListener());
        }
    }

}
