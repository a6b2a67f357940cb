package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

/**
 * The adapter of the paged discover lists (topics, fans, followings): each row is a Visitable
 * whose type() is its layout; the subclass makes the holder for its layouts, and every
 * BaseViewHolder is bound with its model and position.
 */
public class LoadMorelAdapter extends AbstractBaseRecycleViewAdapter<Visitable> {

    public LoadMorelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<Visitable>(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<Visitable>) holder).onPosition(position);
            ((BaseViewHolder<Visitable>) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty() || !(holder instanceof BaseViewHolder)) {
            onBindViewHolder(holder, position);
        } else {
            ((BaseViewHolder<Visitable>) holder).onBindViewHolder(mContext, getItem(position), payloads, position);
        }
    }
}
