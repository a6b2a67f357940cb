/*
 * Binds a row whose content comes entirely from its layout: the constructor only passes the view
 * up, and onBindViewHolder ignores its data.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.discover.model.CommentNoMoreModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class CommentNoMoreViewHolder extends BaseViewHolder<CommentNoMoreModel> {

    public CommentNoMoreViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Empty body: nothing in the row depends on the model, so rebinding changes nothing.
     */
    @Override
    public void onBindViewHolder(Context context, CommentNoMoreModel data) {

    }

}
