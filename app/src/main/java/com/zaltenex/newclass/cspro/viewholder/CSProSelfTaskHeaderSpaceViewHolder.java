/*
 * Holds a spacer row for the self-task header; it overrides no binding, so nothing from the model
 * reaches its view.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.view.View;

import com.zaltenex.newclass.cspro.viewmodel.CSProSelfTaskHeaderModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class CSProSelfTaskHeaderSpaceViewHolder extends BaseViewHolder<CSProSelfTaskHeaderModel> {

    public CSProSelfTaskHeaderSpaceViewHolder(View itemView) {
        super(itemView);
    }

}
