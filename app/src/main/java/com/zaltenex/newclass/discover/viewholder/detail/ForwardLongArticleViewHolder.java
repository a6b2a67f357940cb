package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.discover.viewholder.DiscoverBaseForwardArticleDetailItemViewHolder;

/** A forward of a long article on its detail page. */
public class ForwardLongArticleViewHolder extends DiscoverBaseForwardArticleDetailItemViewHolder {

    public ForwardLongArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
