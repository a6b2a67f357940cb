package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.discover.viewholder.DiscoverBaseForwardArticleDetailItemViewHolder;

/** A forward of a video post on its detail page. */
public class ForwardVideoArticleViewHolder extends DiscoverBaseForwardArticleDetailItemViewHolder {

    public ForwardVideoArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
