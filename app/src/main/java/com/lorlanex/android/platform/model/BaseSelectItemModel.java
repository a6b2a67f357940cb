package com.lorlanex.android.platform.model;

/**
 * A list row that wraps one choice (its item info) and whether it is chosen.
 */
public abstract class BaseSelectItemModel<T> implements Visitable {

    protected Object mItemInfo;
    private boolean mSelected;

    public BaseSelectItemModel(T itemInfo) {
        mItemInfo = itemInfo;
    }

    @SuppressWarnings("unchecked")
    public T getItemInfo() {
        return (T) mItemInfo;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
