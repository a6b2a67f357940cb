package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.discover.viewholder.DiscoverBaseForwardArticleDetailItemViewHolder;

/** A forward of a question and answer on its detail page. */
public class ForwardFAQArticleViewHolder extends DiscoverBaseForwardArticleDetailItemViewHolder {

    public ForwardFAQArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
