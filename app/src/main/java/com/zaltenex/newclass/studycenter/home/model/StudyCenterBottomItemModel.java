/*
 * Model for the bottom row, carrying only a click listener and reporting ITEM_BOTTOM as its view
 * type.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterBottomItemModel implements Visitable {
    /**
     * Null until setItemClickListener is called.
     */
    private View.OnClickListener mItemClickListener;

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_BOTTOM;
    }
}
