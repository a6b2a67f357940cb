/*
 * Holds one MaterialGroup and a row click listener as a Visitable list item. The caller fills both
 * through the setters.
 */
package com.zaltenex.newclass.material.model;

import android.view.View;

import com.edu24.data.server.material.entity.MaterialGroup;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class MaterialGroupModel implements Visitable {
    private MaterialGroup mMaterialGroup;
    private View.OnClickListener mItemClickListener;

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MaterialGroup getMaterialGroup() {
        return mMaterialGroup;
    }

    public void setMaterialGroup(MaterialGroup materialGroup) {
        this.mMaterialGroup = materialGroup;
    }

    @Override
    public int type() {
        // The layout resource id serves as the item type, so this model is told apart from the
        // other material models by the group item layout.
        return R.layout.material_group_item;
    }
}
