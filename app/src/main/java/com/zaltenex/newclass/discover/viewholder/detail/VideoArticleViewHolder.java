package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/** A video post on its detail page (the player is over the list). */
public class VideoArticleViewHolder extends DiscoverBaseArticleDetailViewHolder {

    public VideoArticleViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
