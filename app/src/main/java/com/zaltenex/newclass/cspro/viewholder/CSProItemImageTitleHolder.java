/*
 * Shows a section title with an icon, and on each position callback sets the row's outer margins
 * so that the first row gets extra top space. The pixel sizes are converted once in the
 * constructor and reused for every position.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.viewmodel.CSProItemImageTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public class CSProItemImageTitleHolder extends BaseViewHolder<CSProItemImageTitleModel> {

    public TextView mTitleTextView;
    public ImageView mIvType;
    /**
     * dp values converted to pixels once per holder through DisplayUtils.dip2px.
     */
    public int mDp15;
    public int mDp20;
    public int mDp30;

    public CSProItemImageTitleHolder(View itemView) {
        super(itemView);

        mDp15 =  DisplayUtils.dip2px(15);
        mDp20 =  DisplayUtils.dip2px(20);
        mDp30 =  DisplayUtils.dip2px(30);

        mTitleTextView = itemView.findViewById(R.id.text_title);
        mIvType = itemView.findViewById(R.id.iv_type);
    }

    @Override
    public void onBindViewHolder(Context context, CSProItemImageTitleModel data) {
        if (data != null) {
            mTitleTextView.setText(data.titleStr);
            // setImageResource is wrapped so that a bad resource id is printed as a stack trace
            // instead of ending the bind.
            try {
                mIvType.setImageResource(data.imageRes);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPosition(int position) {
        super.onPosition(position);
        // The cast needs the row's layout params to support margins. Position 0 gets a 30dp top
        // margin and every other position 15dp, while the 20dp bottom and 15dp left margins are
        // the same for all rows. setLayoutParams is called again so the changed margins take
        // effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = mDp30;
            layoutParams.bottomMargin = mDp20;
            layoutParams.leftMargin = mDp15;
        } else {
            layoutParams.topMargin = mDp15;
            layoutParams.bottomMargin = mDp20;
            layoutParams.leftMargin = mDp15;
        }
        itemView.setLayoutParams(layoutParams);
    }
}
