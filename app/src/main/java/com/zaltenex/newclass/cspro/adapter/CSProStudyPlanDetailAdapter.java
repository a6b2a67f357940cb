/*
 * Lists one day's plan tasks. Each task is drawn by a CSProStudyPlanDetailPreView built in code
 * rather than inflated, and bindData gives that view the task and its position.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.zaltenex.newclass.cspro.widget.CSProStudyPlanDetailPreView;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

/**
 * The tasks of one day in the plan preview (CSProStudyPlanPreFragment): each task is a
 * CSProStudyPlanDetailPreView (live lesson, paper, video or handout).
 */
public class CSProStudyPlanDetailAdapter extends AbstractBaseRecycleViewAdapter<CSProSelfTskItemBean> {

    public CSProStudyPlanDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CSProStudyPlanDetailPreView view = new CSProStudyPlanDetailPreView(parent.getContext());
        // A view built in code has no layout params, so they are set here: full width, with height
        // taken from the content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The subclass is anonymous and empty because RecyclerView.ViewHolder is abstract. The
        // holder keeps nothing beyond itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CSProStudyPlanDetailPreView) holder.itemView).bindData(position, getItem(position));
    }
}
