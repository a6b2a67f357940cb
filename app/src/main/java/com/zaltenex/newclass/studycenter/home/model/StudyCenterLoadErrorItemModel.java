/*
 * Model for the load-error row, carrying the reload click listener.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterLoadErrorItemModel implements Visitable {
    private View.OnClickListener mOnReloadClickListener;

    public View.OnClickListener getOnReloadClickListener() {
        return mOnReloadClickListener;
    }

    public void setOnReloadClickListener(View.OnClickListener onReloadClickListener) {
        mOnReloadClickListener = onReloadClickListener;
    }

    @Override
    public int type() {
        // Unlike the other models, the view type is a numeric literal rather than a
        // StudyCenterAdapter constant.
        return 65689;
    }
}
