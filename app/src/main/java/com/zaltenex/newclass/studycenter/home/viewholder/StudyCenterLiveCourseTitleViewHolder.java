/*
 * Binds the live-course section header. The title text comes from the model, and the calendar
 * link's click listener is taken from the model.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterLiveTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class StudyCenterLiveCourseTitleViewHolder extends BaseViewHolder<StudyCenterLiveTitleModel> {
    private TextView mTitleTextView;
    private TextView mCalendarText;

    public StudyCenterLiveCourseTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleTextView = itemView.findViewById(R.id.text_title);
        mCalendarText = itemView.findViewById(R.id.text_live_calendar);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterLiveTitleModel model, int position) {
        mTitleTextView.setText(model.getTitle());
        // The listener is set on every bind, so a recycled header always calls the current model's
        // calendar handler.
        mCalendarText.setOnClickListener(model.getLiveCalendarClickListener());
    }
}
