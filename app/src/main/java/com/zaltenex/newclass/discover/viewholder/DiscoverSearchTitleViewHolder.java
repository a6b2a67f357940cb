/*
 * Shows the model's titleString in a single TextView.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.zaltenex.newclass.discover.model.DiscoverSearchTitleItemModel;

/** A section title of the topic / user pickers (最近使用, 热门话题, 我的关注, ...). */
public class DiscoverSearchTitleViewHolder extends BaseViewHolder<DiscoverSearchTitleItemModel> {

    private final TextView mTitleView;

    public DiscoverSearchTitleViewHolder(View itemView) {
        super(itemView);
        mTitleView = itemView.findViewById(R.id.text_title);
    }

    @Override
    public void onBindViewHolder(Context context, DiscoverSearchTitleItemModel model) {
        // A null model sets empty text instead of skipping, which clears the old title of a
        // recycled row.
        mTitleView.setText(model != null ? model.titleString : "");
    }
}
