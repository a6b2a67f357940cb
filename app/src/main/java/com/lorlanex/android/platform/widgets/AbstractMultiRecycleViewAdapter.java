package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

/**
 * An AbstractBaseRecycleViewAdapter whose items come in several view types: a Visitable item's
 * type is its type() (a layout), and a BaseViewHolder row is bound with its item. The subclass
 * makes the rows (and may bind them itself).
 */
public abstract class AbstractMultiRecycleViewAdapter<T> extends AbstractBaseRecycleViewAdapter<T> {
    public AbstractMultiRecycleViewAdapter() {
    }

    public AbstractMultiRecycleViewAdapter(Context context) {
        super(context);
    }

    public AbstractMultiRecycleViewAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item instanceof Visitable ? ((Visitable) item).type() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<T>) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }
}
