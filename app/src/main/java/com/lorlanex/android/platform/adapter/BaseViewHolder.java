package com.lorlanex.android.platform.adapter;

import android.content.Context;
import android.view.View;

import com.lorlanex.android.platform.widgets.SectionViewHolder;

import java.util.List;

/**
 * A list row that shows one item of type T: the multi-type adapter binds it with
 * onBindViewHolder(context, item, position); a SectionAdapter binds it with bind(item).
 */
public class BaseViewHolder<T> extends SectionViewHolder {

    protected Context mContext;
    protected View mItemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mContext = itemView.getContext();
    }

    public void onBindViewHolder(Context context, T model, int position) {
        if (context != null) {
            mContext = context;
        }
        onBindViewHolder(context, model);
    }

    public void onBindViewHolder(Context context, T model) {
    }

    /** A partial refresh with the adapter's payloads; by default the row is bound anew. */
    public void onBindViewHolder(Context context, T model, List<Object> payloads, int position) {
        onBindViewHolder(context, model, position);
    }

    /** The row's place in the list, told after binding. */
    public void onPosition(int position) {
    }
}
