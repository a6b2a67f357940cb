/*
 * Holds one MaterialGroupBean and the click listener for its row as a Visitable list item. The
 * caller fills both through the setters, and type() returns the goods-material item layout id as
 * the item's type.
 */
package com.zaltenex.newclass.material.model;

import android.view.View;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class GoodsMaterialModel implements Visitable {
    private MaterialGroupBean mMaterialGroupBean;
    /**
     * Listener for a tap on this item; it stays null until setItemClickListener is called.
     */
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
        return R.layout.material_goods_material_item;
    }
}
