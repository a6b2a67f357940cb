package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/** A shared question and answer on its detail page. */
public class FAQArticleViewHolder extends DiscoverBaseArticleDetailViewHolder {

    public FAQArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
