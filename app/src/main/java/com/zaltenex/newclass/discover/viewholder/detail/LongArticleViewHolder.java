package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/** A long article on its detail page (its author row is inside the article view, over the text). */
public class LongArticleViewHolder extends DiscoverBaseArticleDetailViewHolder {

    public LongArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
