/*
 * Shows FAQKnowledge items as rows with a name and a checkbox, and lets the user pick a single
 * one. The pick is held in two adapter fields, set when rows are bound and when they are tapped,
 * and read back through getLastSelectKnowledge.
 */
package com.zaltenex.newclass.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.faq.entity.FAQKnowledge;
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

/**
 * 知识点选择
 */
public class FAQKnowledgeListAdapter extends AbstractBaseRecycleViewAdapter<FAQKnowledge> {

    public FAQKnowledgeListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.node_item_third, null);
        return new FAQViewHolder(view);
    }

    private CheckBox mLastSelectCheckBox;
    private FAQKnowledge mLastSelectKnowledge;

    /**
     * Null when no row is checked.
     */
    public FAQKnowledge getLastSelectKnowledge() {
        return mLastSelectKnowledge;
    }

    /**
     * Single choice: tapping a row toggles its own checkbox and clears the last one checked. The
     * choice lives in the checkbox views and these fields, not in the data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FAQViewHolder faqViewHolder = (FAQViewHolder) viewHolder;
        faqViewHolder.getTvName().setText(getItem(i).name);
        faqViewHolder.itemView.setTag(getItem(i));
        // Compares by reference, so an equal but different instance, such as one from reloaded
        // data, does not show as checked.
        boolean selected = mLastSelectKnowledge != null && mLastSelectKnowledge == getItem(i);
        faqViewHolder.checkbox.setChecked(selected);
        // Holders are recycled, so a checkbox that showed the picked row may now show another;
        // dropping the stale reference keeps a later tap from unchecking an unrelated row.
        if (selected) {
            mLastSelectCheckBox = faqViewHolder.checkbox;
        } else if (mLastSelectCheckBox == faqViewHolder.checkbox) {
            mLastSelectCheckBox = null;
        }
        faqViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with A checked, tapping B checks B, unchecks A and picks B; tapping B
                // again unchecks it and the pick becomes null.
                faqViewHolder.checkbox.setChecked(!faqViewHolder.checkbox.isChecked());
                if (mLastSelectCheckBox != null && mLastSelectCheckBox != faqViewHolder.checkbox) {
                    mLastSelectCheckBox.setChecked(false);
                }
                mLastSelectCheckBox = faqViewHolder.checkbox;
                // The pick follows the checkbox state after the toggle, so it is cleared whenever
                // the tapped row ends up unchecked.
                mLastSelectKnowledge = faqViewHolder.checkbox.isChecked() ? getItem(i) : null;
            }
        });
    }


    /**
     * Looks up the checkbox and name views once per inflated row, so each later bind reuses them.
     */
    private static class FAQViewHolder extends TreeViewBinder.ViewHolder {
        public CheckBox checkbox;
        public TextView tvName;

        public FAQViewHolder(View rootView) {
            super(rootView);
            this.checkbox = (CheckBox) rootView.findViewById(R.id.checkbox);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
        }

        public TextView getTvName() {
            return tvName;
        }
    }

    private View.OnClickListener itemClickListener;

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
