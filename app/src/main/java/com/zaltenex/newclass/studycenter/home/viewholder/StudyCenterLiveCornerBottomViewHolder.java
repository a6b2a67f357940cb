/*
 * Holder for the bottom row under the live section. It keeps only the item view and binds nothing
 * from its model.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterLiveCornerBottomModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class StudyCenterLiveCornerBottomViewHolder extends BaseViewHolder<StudyCenterLiveCornerBottomModel> {
    public StudyCenterLiveCornerBottomViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
