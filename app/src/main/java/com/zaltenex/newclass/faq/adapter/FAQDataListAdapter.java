/*
 * Binds FAQQuestion items into FAQItemView rows for a RecyclerView. Each row receives the question
 * content, the shared show-question flag and a single shared click listener.
 */
package com.zaltenex.newclass.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.faq.ui.FAQItemView;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class FAQDataListAdapter extends AbstractBaseRecycleViewAdapter<FAQQuestion> {
    /**
     * Read on each bind, so a change affects rows only as they are next bound. Defaults to true.
     */
    private boolean isShowContent = true;


    public void setShowContent(boolean showContent) {
        isShowContent = showContent;
    }

    public FAQDataListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_faqitem, null);
        return new FAQViewHolder(view);
    }

    private class FAQViewHolder extends RecyclerView.ViewHolder {
        public FAQItemView faqItemView;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            faqItemView = itemView.findViewById(R.id.faq_itemview);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FAQViewHolder faqViewHolder = (FAQViewHolder) viewHolder;
        faqViewHolder.faqItemView.setShowQuestion(isShowContent);
        faqViewHolder.faqItemView.setContent(this.getItem(i));
        // The bound question is stored as the view's tag, so the one shared itemClickListener can
        // get the tapped question from the clicked view's getTag().
        faqViewHolder.faqItemView.setTag(getItem(i));
        faqViewHolder.faqItemView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener;

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
