/*
 * Picks a holder by view type, and the view type is the layout resource that gets inflated. The
 * no-data type gets the empty-state holder; every other row is treated as a paper record.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.cspro.model.CSProNoDataModel;
import com.zaltenex.newclass.cspro.viewholder.CSProNoDataItemViewHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProPaperPecordItemViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

/**
 * 做题记录 of the question set (CSProPaperRecordListFragment): paper-record rows, or the empty-state row.
 */
public class CSProPaperRecordListAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    public CSProPaperRecordListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        // Only an exact match with CSProNoDataModel.ITEM_TYPE gets the empty-state holder; any
        // other layout falls through to the paper-record holder.
        if (viewType == CSProNoDataModel.ITEM_TYPE) {
            return new CSProNoDataItemViewHolder(itemView);
        }
        return new CSProPaperPecordItemViewHolder(itemView);
    }
}
