package com.lorlanex.android.platform.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

/**
 * A list of several kinds of rows: an item's view type is its type(), and each row, a
 * BaseViewHolder, binds its own item. Subclasses create the row for each type.
 */
public abstract class AbstractMultiRecycleViewAdapter<T extends Visitable> extends AbstractBaseRecycleViewAdapter<T> {

    public AbstractMultiRecycleViewAdapter(Context context) {
        super(context);
    }

    public AbstractMultiRecycleViewAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.type() : super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }

    /** With payloads (a partial refresh), a BaseViewHolder row gets them; without, the row is bound anew. */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.isEmpty() && holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).onBindViewHolder(mContext, getItem(position), payloads, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }
}
