package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/** A short post (or a lesson message) on its detail page. */
public class ShortArticleViewHolder extends DiscoverBaseArticleDetailViewHolder {

    public ShortArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
