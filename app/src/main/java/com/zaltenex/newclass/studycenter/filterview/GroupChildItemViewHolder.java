/*
 * Binds a child choice row by showing the item's name and copying its selected flag onto the
 * TextView's selected state, which the layout's styling can use to mark chosen items.
 */
package com.zaltenex.newclass.studycenter.filterview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class GroupChildItemViewHolder extends BaseViewHolder<ListGroupItem> {

    private TextView mTitleText;

    public GroupChildItemViewHolder(View itemView) {
        super(itemView);
        mTitleText = (TextView) itemView.findViewById(R.id.text_name);
    }

    @Override
    public void onBindViewHolder(Context context, ListGroupItem model, int position) {
        mTitleText.setText(model.getName());
        mTitleText.setSelected(model.isSelected());
    }
}
