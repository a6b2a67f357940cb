package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class AbstractBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;

    public AbstractBaseAdapter(Context context) {
        mContext = context;
    }
}
