package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.discover.viewholder.DiscoverBaseForwardArticleDetailItemViewHolder;

/** A forward of a course review on its detail page. */
public class ForwardCommentArticleViewHolder extends DiscoverBaseForwardArticleDetailItemViewHolder {

    public ForwardCommentArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
