package com.zaltenex.newclass.discover.viewholder.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.discover.viewholder.DiscoverBaseForwardArticleDetailItemViewHolder;

/** A forward whose original was deleted: the forwarder's words and a note. */
public class ForwardArticleViewHolderDelete extends DiscoverBaseForwardArticleDetailItemViewHolder {

    public ForwardArticleViewHolderDelete(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
