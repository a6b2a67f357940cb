/*
 * Binds the section header for the course list. A non-empty model title is shown with the option
 * button hidden. An empty title falls back to "我的课程" with the option button visible.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.studycenter.home.model.StudyCenterCourseTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class StudyCenterCourseTitleViewHolder extends BaseViewHolder<StudyCenterCourseTitleModel> {

    private TextView mTitleText;
    public TextView mOptionTextView;

    public StudyCenterCourseTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleText = itemView.findViewById(R.id.text_title);
        mOptionTextView = itemView.findViewById(R.id.text_option);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterCourseTitleModel model, int position) {
        // The click listener is replaced on every bind, even when the button ends up hidden, so a
        // recycled header never keeps an earlier model's handler.
        mOptionTextView.setOnClickListener(model.getCourseOptionClickListener());

        if (!TextUtils.isEmpty(model.getTitle())){
            mTitleText.setText(model.getTitle());
            // A custom title hides the option button. With an empty title, the default is shown
            // and the option button is made visible.
            mOptionTextView.setVisibility(View.GONE);
        } else {
            mTitleText.setText("我的课程");
            mOptionTextView.setVisibility(View.VISIBLE);
        }

    }
}
