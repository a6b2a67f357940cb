package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;

/**
 * A list of Visitable items of several kinds: an item's view type is its type() (a layout), and
 * each row is a BaseViewHolder bound with its item. The subclass makes the rows.
 */
public abstract class BaseMultiRecyclerViewAdapter extends AbstractBaseRecycleViewAdapter<Visitable> {
    public BaseMultiRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        Visitable item = getItem(position);
        return item != null ? item.type() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<Visitable>) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }
}
