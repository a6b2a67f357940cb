/*
 * Feedback rows for a list whose view type is a layout resource: each type is inflated and every
 * row is wrapped in CSProFeedbackItemViewHolder. Binding is left to the superclass.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.cspro.model.CSProFeedbackModel;
import com.zaltenex.newclass.cspro.viewholder.CSProFeedbackItemViewHolder;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.model.Visitable;

/**
 * The list of "我的反馈" (CSProFeedbackListFragment): one CSProFeedbackModel a row, whose type is its layout.
 */
public class CSProFeedbackListAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    public CSProFeedbackListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No type check, so a row of any other layout also gets the feedback holder.
        return new CSProFeedbackItemViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }
}
