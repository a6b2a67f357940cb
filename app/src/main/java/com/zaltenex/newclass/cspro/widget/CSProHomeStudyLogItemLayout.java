/*
 * A study-log list row that inflates its own layout and shows a title, an optional rate label, an
 * optional review button and a divider. The rate and review views start hidden and only appear
 * when the caller calls setRateText or setReviewEnable(true).
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorlanex.android.studycenter.R;

/**
 * The rate and review views are also exposed through getters, so callers can style them or attach
 * behaviour beyond the setters shown here.
 */
public class CSProHomeStudyLogItemLayout extends FrameLayout {

    public CSProHomeStudyLogItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public CSProHomeStudyLogItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProHomeStudyLogItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CSProHomeStudyLogItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private TextView mTitle;
    private TextView mRate;
    private TextView mReview;
    private View mDivider;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.cspro_home_study_log_item, this, true);
        mTitle = (TextView) findViewById(R.id.tv_study_log_item_title);
        mRate = (TextView) findViewById(R.id.tv_study_log_item_rate);
        mReview = (TextView) findViewById(R.id.tv_study_log_item_review);
        mDivider = findViewById(R.id.divider);

        // Both optional views start as GONE, so a row that never calls setRateText or
        // setReviewEnable shows only the title and the divider.
        mRate.setVisibility(GONE);
        mReview.setVisibility(GONE);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setRateText(String text) {
        // Any call, even with an empty string, makes the rate visible. Nothing in this class hides
        // it again; callers have to go through getRate to do that.
        mRate.setVisibility(VISIBLE);
        mRate.setText(text);
    }

    public void setReviewEnable(boolean reviewEnable) {
        // GONE rather than INVISIBLE removes the review button's space from the row when it is
        // disabled.
        mReview.setVisibility(reviewEnable ? VISIBLE : GONE);
    }

    public TextView getRate() {
        return mRate;
    }

    public void setOnReviewClickListener(OnClickListener onReviewClickListener) {
        // The listener goes straight onto the review view and works whether or not the view is
        // currently visible; passing null removes it.
        mReview.setOnClickListener(onReviewClickListener);
    }

    public TextView getReview() {
        return mReview;
    }

    public void showDivider(boolean showDivider) {
        // Callers use this to hide the separator on a row such as the last one in a list.
        mDivider.setVisibility(showDivider ? VISIBLE : GONE);
    }
}
