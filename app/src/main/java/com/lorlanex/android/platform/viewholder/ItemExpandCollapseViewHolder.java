/*
 * Binds the expand/collapse row to its model on each bind. While the model is expanded it shows
 * the collapse text and icon, and otherwise the expand ones. A tap hands the model to its
 * state-change listener, and the row decides nothing itself.
 */
package com.lorlanex.android.platform.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;

/**
 * The "展开/收起" row: shows the text and icon of the current state; a tap opens or closes the block.
 */
public class ItemExpandCollapseViewHolder extends BaseViewHolder<ItemExpandCollapseModel> {

    private final TextView mText;
    private final ImageView mIcon;

    public ItemExpandCollapseViewHolder(View itemView) {
        super(itemView);
        mText = itemView.findViewById(R.id.platform_tv_expand_collapse);
        mIcon = itemView.findViewById(R.id.platform_iv_expand_collapse);
    }

    @Override
    public void onBindViewHolder(Context context, final ItemExpandCollapseModel model, int position) {
        super.onBindViewHolder(context, model, position);
        if (model == null) {
            return;
        }
        mText.setText(model.isExpanded() ? model.getCollapseString() : model.getExpandString());
        int icon = model.isExpanded() ? model.getCollapseIconResourceId() : model.getExpandIconResourceId();
        // An icon id of 0 (the model's default) means no icon. The view is set to GONE so it takes
        // no space, and setImageResource is skipped.
        mIcon.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
        if (icon != 0) {
            mIcon.setImageResource(icon);
        }
        // The click listener is set again on every bind, so a recycled row always reports the
        // model it was last bound to. If the model has no listener, the tap does nothing.
        itemView.setOnClickListener(v -> {
            if (model.getOnStateChangeListener() != null) {
                model.getOnStateChangeListener().onStateChange(model);
            }
        });
    }
}
