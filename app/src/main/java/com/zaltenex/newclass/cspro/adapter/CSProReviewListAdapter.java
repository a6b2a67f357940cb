/*
 * Builds the rows of a paged review list. The self-task view type gets a SecondNodeViewHolder that
 * carries the params given at construction, and every other view type is left to the load-more
 * base adapter.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.selftask.node.SecondNodeViewHolder;
import com.zaltenex.newclass.cspro.viewmodel.CSProSelfTaskItemModel;

/**
 * The review list (CSProReviewListFragment): each review is a self-task row
 * (CSProSelfTaskItemModel, SecondNodeViewHolder) that opens its task with the list's params.
 */
public class CSProReviewListAdapter extends CSProLoadMorelAdapter {

    /**
     * The same params object is handed to every self-task holder this adapter creates.
     */
    private final CSProParams mCsProParams;

    public CSProReviewListAdapter(Context context, CSProParams params) {
        super(context);
        mCsProParams = params;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is also the layout resource that gets inflated, so the model's ITEM_TYPE
        // must be a layout id.
        if (viewType == CSProSelfTaskItemModel.ITEM_TYPE) {
            return new SecondNodeViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false), mCsProParams);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
