package com.lorlanex.android.platform.widgets;

import android.content.Context;

public abstract class AbstractMultiRecycleViewAdapter<T> extends AbstractBaseRecycleViewAdapter<T> {
    public AbstractMultiRecycleViewAdapter(Context context) {
        super(context);
    }
}
