/*
 * Binds the header shown when there are no live lessons. Each bind attaches the model's calendar
 * click listener to the calendar text, while the title keeps its layout text.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterNoLiveTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class StudyCenterNoLiveCourseTitleViewHolder extends BaseViewHolder<StudyCenterNoLiveTitleModel> {

    private TextView mTitleTextView;
    private TextView mCalendarText;

    public StudyCenterNoLiveCourseTitleViewHolder(View itemView) {
        super(itemView);
        mTitleTextView = (TextView) itemView.findViewById(R.id.text_title);
        mCalendarText = (TextView) itemView.findViewById(R.id.text_live_calendar);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterNoLiveTitleModel data, int position) {
        // Set on every bind so a recycled header uses the current model's listener.
        mCalendarText.setOnClickListener(data.getLiveCalendarClickListener());
    }
}
