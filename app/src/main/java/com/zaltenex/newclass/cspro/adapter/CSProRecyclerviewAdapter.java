/*
 * Maps each layout resource used as a view type to its holder, inflating that layout first. The
 * three stored click listeners are handed to the evaluate, simple and learn-pattern holders when
 * those are created; the other holders get none.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.cspro.viewholder.CSProItemEvaluateHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProItemImageTitleHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProItemKnowledgeDetailHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProItemReviewListHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProItemSimpleHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProItemTitleHolder;
import com.zaltenex.newclass.cspro.viewholder.CSProLearnPatternHolder;
import com.zaltenex.newclass.cspro.viewmodel.factory.CSproTypeFactory;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

/**
 * The CSPro lists of item models (evaluation center, assist kit, study style, knowledge review): each model's
 * type is its CSproTypeFactory layout, which picks its holder; the click listeners go to the holders that have them.
 */
public class CSProRecyclerviewAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    /**
     * The listeners are read only in onCreateViewHolder, so they must be set before rows are
     * created; a holder made earlier keeps the value the field had then.
     */
    private CSProItemEvaluateHolder.OnEvaluateItemClickListener mOnEvaluateItemClickListener;
    private CSProItemSimpleHolder.OnSimpleItemClickListener mOnSimpleItemClickListener;
    private CSProLearnPatternHolder.OnLearnPatternItemClickListener mOnLearnPatternItemClickListener;

    public CSProRecyclerviewAdapter(Context context) {
        super(context);
    }

    public void setOnEvaluateItemClickListener(CSProItemEvaluateHolder.OnEvaluateItemClickListener listener) {
        mOnEvaluateItemClickListener = listener;
    }

    public void setOnSimpleItemClickListener(CSProItemSimpleHolder.OnSimpleItemClickListener listener) {
        mOnSimpleItemClickListener = listener;
    }

    public void setOnLearnPatternItemClickListener(CSProLearnPatternHolder.OnLearnPatternItemClickListener listener) {
        mOnLearnPatternItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        // The checks run in order, and any type not listed, including the title layout, gets
        // CSProItemTitleHolder.
        if (viewType == CSproTypeFactory.ITEM_LAYOUT_EVALUATE_TEST) {
            return new CSProItemEvaluateHolder(itemView, mOnEvaluateItemClickListener);
        } else if (viewType == CSproTypeFactory.ITEM_LAYOUT_SIMPLE_CARDVIEW) {
            return new CSProItemSimpleHolder(itemView, mOnSimpleItemClickListener);
        } else if (viewType == CSproTypeFactory.ITEM_LAYOUT_LEARN_PATTERN) {
            return new CSProLearnPatternHolder(itemView, mOnLearnPatternItemClickListener);
        } else if (viewType == CSproTypeFactory.ITEM_LAYOUT_IMAG_TITLE) {
            // This holder and the two after it take no listener.
            return new CSProItemImageTitleHolder(itemView);
        } else if (viewType == CSproTypeFactory.ITEM_LAYOUT_KNOWLEDGE_DETAIL) {
            return new CSProItemKnowledgeDetailHolder(itemView);
        } else if (viewType == CSproTypeFactory.ITEM_LAYOUT_REVIEW_LIST) {
            return new CSProItemReviewListHolder(itemView);
        }
        return new CSProItemTitleHolder(itemView);
    }
}
