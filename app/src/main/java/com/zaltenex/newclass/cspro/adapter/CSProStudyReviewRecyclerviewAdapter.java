/*
 * Shows a study report's list of knowledge points and how well each is mastered, in a
 * RecyclerView. It reuses the context and data of CSProStudyReportRecyclerviewAdapter but uses
 * CSProStudyReviewKnowledgeItemView for each row.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReportKnowledge;
import com.zaltenex.newclass.cspro.widget.CSProStudyReviewKnowledgeItemView;

/**
 * Description : 学习报告 知识点掌握程度列表
 */

public class CSProStudyReviewRecyclerviewAdapter extends CSProStudyReportRecyclerviewAdapter {
    public CSProStudyReviewRecyclerviewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is a new CSProStudyReviewKnowledgeItemView built in code, whatever the
        // viewType, so no layout is inflated and onBindViewHolder can cast itemView back to this
        // type.
        CSProStudyReviewKnowledgeItemView itemlView = new CSProStudyReviewKnowledgeItemView(mContext);
        return new CSProStudyReviewRecyclerviewAdapter.ViewHodler(itemlView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CSProStudyReviewKnowledgeItemView csProStudyPlanDetailView = (CSProStudyReviewKnowledgeItemView) holder.itemView;
        // The row index goes in along with the item, and mDatas from the parent adapter must hold
        // an entry at every bound position.
        csProStudyPlanDetailView.bindData(position, mDatas.get(position));
    }

    class ViewHodler extends RecyclerView.ViewHolder {
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
        }
    }
}
