/*
 * Shows a report's knowledge points as single-choice rows. Binding a row gives it a click listener
 * that looks up the row's current adapter position, marks that row chosen through selectItem and
 * redraws the whole list. getSelectItems then collects the infos of the chosen rows for the
 * caller.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionReport;
import com.lorlanex.android.platform.adapter.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.platform.model.BaseSelectItemModel;
import com.lorlanex.android.platform.model.Visitable;
import com.zaltenex.newclass.cspro.model.CSProReviewKnowledgeModel;
import com.zaltenex.newclass.cspro.viewholder.CSProReviewKnowledgeViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The knowledge points of a review report, one of which is chosen at a time: a tap on a row
 * chooses it (its knowledge is checked, the others unchecked).
 */
public class CSProReviewQuestionReportAdapter<T extends Visitable> extends AbstractMultiRecycleViewAdapter<T> {

    public CSProReviewQuestionReportAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder, whatever the type of the model.
        View view = LayoutInflater.from(mContext).inflate(CSProReviewKnowledgeModel.ITEM_TYPE, parent, false);
        return new CSProReviewKnowledgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener is set again on every bind, so a recycled holder replaces its old listener.
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is clicked, not taken from the bind-time position,
            // so a row that has moved since it was bound still picks the right item. NO_POSITION,
            // for a removed row or a pending layout, is ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                selectItem(index);
                // The whole list is redrawn because the row that was chosen before may be anywhere
                // in it.
                notifyDataSetChanged();
            }
        });
    }

    /** Chooses the row at the position and unchooses the others. */
    public void selectItem(int position) {
        // Example with position 2 of four rows: rows 0, 1 and 3 become unselected and row 2
        // selected. A position outside 0 to size-1 leaves every row unselected. Items that are not
        // BaseSelectItemModel are skipped.
        for (int i = 0; i < mDatas.size(); i++) {
            T item = mDatas.get(i);
            if (item instanceof BaseSelectItemModel) {
                BaseSelectItemModel<?> model = (BaseSelectItemModel<?>) item;
                model.setSelected(i == position);
                // The ReviewKnowledge entity's own checked flag is kept in step with the row's
                // selection, so the choice also shows on the data.
                if (model.getItemInfo() instanceof CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge) {
                    ((CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge) model.getItemInfo()).checked = i == position;
                }
            }
        }
    }

    /** The infos of the chosen rows. */
    @SuppressWarnings("unchecked")
    public <I> List<I> getSelectItems() {
        List<I> selected = new ArrayList<>();
        for (T item : mDatas) {
            if (item instanceof BaseSelectItemModel && ((BaseSelectItemModel<?>) item).isSelected()) {
                selected.add((I) ((BaseSelectItemModel<?>) item).getItemInfo());
            }
        }
        return selected;
    }
}
