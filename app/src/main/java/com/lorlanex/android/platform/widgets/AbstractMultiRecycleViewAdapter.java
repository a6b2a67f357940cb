package com.lorlanex.android.platform.widgets;

import android.content.Context;

/** An AbstractBaseRecycleViewAdapter whose items come in several view types (the subclass's getItemViewType). */
public abstract class AbstractMultiRecycleViewAdapter<T> extends AbstractBaseRecycleViewAdapter<T> {
    public AbstractMultiRecycleViewAdapter() {
    }

    public AbstractMultiRecycleViewAdapter(Context context) {
        super(context);
    }
}
