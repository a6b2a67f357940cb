/*
 * Adds no behaviour to the base detail holder and only gives course reviews a holder type of their
 * own.
 */
package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/** A course review on its detail page. */
public class CommentArticleViewHolder extends DiscoverBaseArticleDetailViewHolder {

    public CommentArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
