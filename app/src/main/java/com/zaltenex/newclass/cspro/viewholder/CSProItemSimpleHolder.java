/*
 * Shows a resource name and hands the bound resource to a click listener. The bind stores the
 * resource as the row's tag, and the constructor's click handler reads it back from that tag, so
 * the tag is the only link between bind and click.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProResource;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemSimpleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class CSProItemSimpleHolder extends BaseViewHolder<CSProItemSimpleModel> {

    public TextView mTvResource;

    public interface OnSimpleItemClickListener {
        void onSimpleItemClick(CSProResource resource);
    }

    public CSProItemSimpleHolder(View itemView, OnSimpleItemClickListener onSimpleItemClickListener) {
        super(itemView);
        mTvResource = itemView.findViewById(R.id.tv_resource_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSimpleItemClickListener != null) {
                    // The tag is null when the bound model had no resource, and the listener then
                    // receives null.
                    onSimpleItemClickListener.onSimpleItemClick((CSProResource) v.getTag());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, CSProItemSimpleModel data) {
        CSProResource assistKitResourceBean = data.assistKitResourceBean;
        // The tag is set even when null so that a recycled row does not pass on the previous row's
        // resource.
        itemView.setTag(assistKitResourceBean);
        if (assistKitResourceBean != null) {
            mTvResource.setText(assistKitResourceBean.getResourceName());
        } else {
            mTvResource.setText("");
        }

    }
}
