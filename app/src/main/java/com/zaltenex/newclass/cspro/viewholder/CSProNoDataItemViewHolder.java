/*
 * Fills an empty-state row from a CSProNoDataModel by copying its image resource, title and
 * subtitle straight into the binding's views. The binding is created once per holder in the
 * constructor.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.cspro.model.CSProNoDataModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.databinding.CsproItemNoDataBinding;

public class CSProNoDataItemViewHolder extends BaseViewHolder<CSProNoDataModel> {
    CsproItemNoDataBinding mBinding;

    public CSProNoDataItemViewHolder(View itemView) {
        super(itemView);
        mBinding = CsproItemNoDataBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, CSProNoDataModel model, int position) {
        super.onBindViewHolder(context, model, position);
        mBinding.ivErrorPage.setImageResource(model.getResId());
        mBinding.emptyView.setText(model.getTitle());
        mBinding.msgView.setText(model.getSubTitle());
    }
}
