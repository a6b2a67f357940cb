/*
 * Binds a group header row by showing the group's name; headers get no click listener and hold no
 * selection, so nothing else is bound.
 */
package com.zaltenex.newclass.studycenter.filterview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class GroupItemViewHolder extends BaseViewHolder<ListGroup> {

    private TextView mTitleText;

    public GroupItemViewHolder(View itemView) {
        super(itemView);
        mTitleText = (TextView) itemView.findViewById(R.id.text_title);
    }

    @Override
    public void onBindViewHolder(Context context, ListGroup model, int position) {
        mTitleText.setText(model.getName());
    }
}
