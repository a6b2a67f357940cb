package com.zaltenex.newclass.studycenter.filterview;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;

/**
 * One choice inside a {@link ListGroup} of the filter drawer: a name, the value it filters by, its group and
 * whether it is selected.
 */
public class ListGroupItem implements Visitable {

    /** The view type of a choice row (the group header is {@link ListGroup#ITEM_TYPE}). */
    public static final int ITEM_TYPE = 2;

    private String name;
    private int value;
    private ListGroup parent;
    private boolean selected;
    protected View.OnClickListener mItemClickListener;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public ListGroup getParent() {
        return parent;
    }

    public void setParent(ListGroup parent) {
        this.parent = parent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public View.OnClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
