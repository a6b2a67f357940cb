/*
 * Holds one MaterialGroupBean and a row click listener as a Visitable list item. Its fields match
 * GoodsMaterialModel, but type() returns the public-material item layout id, so the two are told
 * apart only by layout.
 */
package com.zaltenex.newclass.material.model;

import android.view.View;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class PublicMaterialModel implements Visitable {
    private MaterialGroupBean mMaterialGroupBean;
    private View.OnClickListener mItemClickListener;

    public MaterialGroupBean getMaterialGroupBean() {
        return mMaterialGroupBean;
    }

    public void setMaterialGroupBean(MaterialGroupBean materialGroupBean) {
        mMaterialGroupBean = materialGroupBean;
    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int type() {
        return R.layout.material_public_material_item;
    }
}
