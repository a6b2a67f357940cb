package com.lorlanex.android.platform.widgets;

import android.content.Context;

public abstract class AbstractEmptyViewholderWrapBaseRecycleViewAdapter<T> extends AbstractBaseRecycleViewAdapter<T> {
    public AbstractEmptyViewholderWrapBaseRecycleViewAdapter(Context context) {
        super(context);
    }
}
