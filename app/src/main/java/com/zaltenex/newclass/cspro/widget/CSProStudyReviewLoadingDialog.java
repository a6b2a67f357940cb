/*
 * Shows a full-width loading dialog that cannot be cancelled, on top of the schedule loading
 * dialog it extends. onCreate restyles the inherited progress texts and root background, then
 * writes the title. The title comes from tips, or, if tips is empty, from isSubmitLoading. The
 * setters may run before or after onCreate: each one stores its value, and views that do not exist
 * yet pick it up in onCreate.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class CSProStudyReviewLoadingDialog extends CSProScheduleLoadingDialog {

    /**
     * Color.WHITE is applied as a colour; any other value is passed to setBackgroundResource, so
     * callers supply a resource id here.
     */
    private int backgroundColor = Color.WHITE;
    public String tips;
    public boolean isSubmitLoading;

    public CSProStudyReviewLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);

        mTvProgress.setTextColor(0xFF0A2144);
        mTvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mTvRateProgress.setTextColor(0xFF0A2144);
        mTvRateProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        if (backgroundColor == Color.WHITE) {
            mRootView.setBackgroundColor(Color.WHITE);
        } else {
            mRootView.setBackgroundResource(backgroundColor);
        }
        mContentView.setBackground(null);
        // Stretches the content to the full screen width, replacing the width from the inherited
        // layout.
        mContentView.getLayoutParams().width = DisplayUtils.getScreenWidth(getContext());
        // Runs last so that tips or isSubmitLoading set before the dialog was shown reach the
        // title once it exists.
        updateTitle();
    }

    public void setSubmitLoading(boolean isSubmitLoading) {
        this.isSubmitLoading = isSubmitLoading;
        updateTitle();
    }

    public void setTips(String tips) {
        this.tips = tips;
        updateTitle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // Before onCreate mRootView is null, so the value is only stored here and applied in
        // onCreate.
        if (mRootView != null) {
            if (backgroundColor == Color.WHITE) {
                mRootView.setBackgroundColor(Color.WHITE);
            } else {
                mRootView.setBackgroundResource(backgroundColor);
            }
        }
    }

    /**
     * A non-empty tips always wins. For example, with tips empty and isSubmitLoading true, the
     * analysing message is shown. A null mTvTitle, before onCreate, skips the update.
     */
    private void updateTitle() {
        if (mTvTitle != null) {
            if (!TextUtils.isEmpty(tips)) {
                mTvTitle.setText(tips);
            } else {
                if (isSubmitLoading) {
                    mTvTitle.setText("小过正在分析答题结果…");
                } else {
                    mTvTitle.setText("小过正在全力选题…");
                }

            }
        }
    }
}
