/*
 * Shows a section title with an optional leading icon, and sets its padding by position and by a
 * small-size flag from the model. onBindViewHolder stores the flag and onPosition reads it, so the
 * padding matches the model only when the bind runs before the position callback for the same row.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.viewmodel.CSProItemTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public class CSProItemTitleHolder extends BaseViewHolder<CSProItemTitleModel> {


    public TextView mTitleTextView;

    /**
     * Padding values in pixels, each converted once from dp when the holder is created.
     */
    public int mDp15;
    public int mDp20;
    public int mDp30;
    public int mDp22;
    public int mDp7;

    /**
     * Copied from the model on each bind; it selects between the two padding sets in onPosition.
     */
    private boolean mIsSamllSize;

    public CSProItemTitleHolder(View itemView) {
        super(itemView);

        mDp15 = DisplayUtils.dip2px(15);
        mDp20 = DisplayUtils.dip2px(20);
        mDp30 = DisplayUtils.dip2px(30);
        mDp22 = DisplayUtils.dip2px(22);
        mDp7 = DisplayUtils.dip2px(7);
        mTitleTextView = itemView.findViewById(R.id.text_title);
    }

    @Override
    public void onBindViewHolder(Context context, CSProItemTitleModel data) {
        mIsSamllSize = data.isSamllSize;
        mTitleTextView.setText(data.titleStr);
        // The icon is placed on the left; a resource id of 0 means no drawable, so a model without
        // an icon clears any icon left on a recycled row.
        mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(data.iconResId, 0, 0, 0);
    }

    @Override
    public void onPosition(int position) {
        super.onPosition(position);
        // Small size uses top 22dp for the first item, mDp7 for the rest, and bottom 15dp. Normal
        // size uses top 30dp for the first item, 15dp for the rest, and bottom 20dp. The sides are
        // always 15dp.
        if (mIsSamllSize) {
            if (position == 0) {
                mTitleTextView.setPadding(mDp15, mDp22, mDp15, mDp15);
            } else {
                mTitleTextView.setPadding(mDp15, mDp7, mDp15, mDp15);
            }
        } else {
            if (position == 0) {
                mTitleTextView.setPadding(mDp15, mDp30, mDp15, mDp20);
            } else {
                mTitleTextView.setPadding(mDp15, mDp15, mDp15, mDp20);
            }
        }
    }
}
