package com.lorlanex.android.platform.model;

/**
 * A choice of a selection list: its id, its kind (0 unless the choice says otherwise) and whether
 * it is the one checked (a RadioGroupAdapter checks one at a time).
 */
public abstract class ISelectItem {

    private boolean mChecked;

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public abstract int getItemId();

    public int getType() {
        return 0;
    }
}
