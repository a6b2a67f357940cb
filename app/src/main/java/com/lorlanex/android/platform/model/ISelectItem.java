package com.lorlanex.android.platform.model;

/**
 * A choice of a selection list: its id, and its kind (0 unless the choice says otherwise).
 */
public abstract class ISelectItem {

    public abstract int getItemId();

    public int getType() {
        return 0;
    }
}
