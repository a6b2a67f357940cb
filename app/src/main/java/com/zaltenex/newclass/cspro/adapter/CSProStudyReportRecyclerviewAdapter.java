/*
 * Lists the knowledge points of a study report, one CSProStudyReportKnowledgeItemView per point.
 * The view is built in code, and every view type gets that same view. Binding passes the view its
 * position and the point from mDatas.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReportKnowledge;
import com.zaltenex.newclass.cspro.widget.CSProStudyReportKnowledgeItemView;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

/**
 * 学习报告 knowledge list (today's report): one CSProStudyReportKnowledgeItemView a knowledge point, with its
 * mastery. The review list (CSProStudyReviewRecyclerviewAdapter) extends it with its own row view.
 */
public class CSProStudyReportRecyclerviewAdapter extends AbstractBaseRecycleViewAdapter<CSProReportKnowledge> {

    public CSProStudyReportRecyclerviewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CSProStudyReportKnowledgeItemView itemView = new CSProStudyReportKnowledgeItemView(mContext);
        // A view built in code has no layout params, so it is given full width and a height that
        // wraps its content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder creates this view. A subclass that
        // creates a different view must also override this method, or the cast fails.
        View itemView = holder.itemView;
        ((CSProStudyReportKnowledgeItemView) itemView).bindData(position, mDatas.get(position));
    }
}
