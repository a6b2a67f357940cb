/*
 * Lists FAQ categories by name. Each name view is tagged with its FAQCategory and given the
 * listener set through setItemClickListener, so that listener can get the tapped category back
 * from the view's tag.
 */
package com.zaltenex.newclass.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.faq.entity.FAQCategory;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class FAQSelectCategoryListAdapter extends AbstractBaseRecycleViewAdapter<FAQCategory> {

    public FAQSelectCategoryListAdapter(Context context) {
        super(context);
    }

    /**
     * Read during binding, so rows bound before setItemClickListener keep the earlier listener,
     * possibly null, until they are bound again.
     */
    private View.OnClickListener itemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against viewGroup without attaching it, so the parent's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.faq_category_item, viewGroup, false);
        FAQViewHolder faqViewHolder = new FAQViewHolder(view);
        return faqViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FAQViewHolder faqViewHolder = (FAQViewHolder) viewHolder;
        // The click target is the name TextView rather than the whole row.
        faqViewHolder.text_category_name.setText(getItem(i).getName());
        faqViewHolder.text_category_name.setTag(getItem(i));
        faqViewHolder.text_category_name.setOnClickListener(itemClickListener);

    }

    private class FAQViewHolder extends RecyclerView.ViewHolder {

        public TextView text_category_name;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);

            text_category_name = itemView.findViewById(R.id.text_category_name);

        }
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

}
