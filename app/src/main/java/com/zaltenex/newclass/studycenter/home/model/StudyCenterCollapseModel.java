/*
 * Model for a collapsed course group, keeping its first and last child models and a row click
 * listener; it reports ITEM_TYPE_COLLAPSE_COURSE.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterCollapseModel implements Visitable {

    /**
     * Either child can be any Visitable and stays null until set.
     */
    private Visitable mFirstChild;
    private Visitable mEndChild;
    private View.OnClickListener mItemClickListener;

    public Visitable getFirstChild() {
        return mFirstChild;
    }

    public void setFirstChild(Visitable firstChild) {
        mFirstChild = firstChild;
    }

    public Visitable getEndChild() {
        return mEndChild;
    }

    public void setEndChild(Visitable endChild) {
        mEndChild = endChild;
    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_COLLAPSE_COURSE;
    }
}
