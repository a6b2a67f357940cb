package com.lorlanex.android.platform.widgets;

import android.content.Context;

import java.util.List;

/** An AbstractBaseRecycleViewAdapter whose items come in several view types (the subclass's getItemViewType). */
public abstract class AbstractMultiRecycleViewAdapter<T> extends AbstractBaseRecycleViewAdapter<T> {
    public AbstractMultiRecycleViewAdapter() {
    }

    public AbstractMultiRecycleViewAdapter(Context context) {
        super(context);
    }

    public AbstractMultiRecycleViewAdapter(Context context, List<T> datas) {
        super(context, datas);
    }
}
