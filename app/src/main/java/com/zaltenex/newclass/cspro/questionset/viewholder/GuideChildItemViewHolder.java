/*
 * Binds one ListGroupItem to a list row. The item's name is shown in the text_name view, and its
 * selected flag becomes that view's selected state, so state-based colors or drawables on the view
 * can reflect the selection.
 */
package com.zaltenex.newclass.cspro.questionset.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.filterview.ListGroupItem;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class GuideChildItemViewHolder extends BaseViewHolder<ListGroupItem> {
        private TextView mTitleText;

        public GuideChildItemViewHolder(View itemView) {
            super(itemView);
            mTitleText = itemView.findViewById(R.id.text_name);
        }

        @Override
        public void onBindViewHolder(Context context, ListGroupItem model, int position) {
            mTitleText.setText(model.getName());
            mTitleText.setSelected(model.isSelected());
        }
}
