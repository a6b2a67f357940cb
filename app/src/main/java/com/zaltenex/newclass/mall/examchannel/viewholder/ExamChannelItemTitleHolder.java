/*
 * Binds a section header: it sets the title and shows or hides the "more" button as the model
 * asks.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelItemTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class ExamChannelItemTitleHolder extends BaseViewHolder<ExamChannelItemTitleModel> {
    public TextView mTitleTextView;
    TextView mMoreButton;

    public ExamChannelItemTitleHolder(View itemView) {
        super(itemView);
        mTitleTextView = (TextView) itemView.findViewById(R.id.text_title);
        mMoreButton = (TextView) itemView.findViewById(R.id.tv_live_more);
    }

    @Override
    public void onBindViewHolder(Context context, ExamChannelItemTitleModel model, int position) {
        mTitleTextView.setText(model.getTitleStr());
        // The hidden branch also clears the listener, so a recycled header cannot fire the
        // previous model's action. The tag is set only when a parameter exists, so a null
        // parameter leaves any earlier tag in place.
        if (model.isShowMoreButton()) {
            mMoreButton.setVisibility(View.VISIBLE);
            mMoreButton.setOnClickListener(model.getMoreButtonClickListener());
        } else {
            mMoreButton.setVisibility(View.GONE);
            mMoreButton.setOnClickListener(null);
        }
        if (model.getMoreClickParam() != null) {
            mMoreButton.setTag(model.getMoreClickParam());
        }
    }
}
