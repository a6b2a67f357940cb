package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

/**
 * The adapter of CSPro's paged lists (BaseLoadMoreFragment): each row is a Visitable whose type()
 * is its layout. A subclass makes the holders of its own rows; any other row (such as the
 * "已显示全部内容" footer, CSProNoMoreModel) is its layout in a plain BaseViewHolder.
 */
public class CSProLoadMorelAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    public CSProLoadMorelAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<Visitable>(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }
}
