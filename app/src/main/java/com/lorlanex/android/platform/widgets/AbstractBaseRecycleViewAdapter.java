package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;

    public AbstractBaseRecycleViewAdapter(Context context) {
        mContext = context;
    }

    public interface BaseOnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
