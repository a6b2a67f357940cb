/*
 * Keeps the tip text and icon in fields, so they can be set before showStatusView uses them with
 * the inherited showEmptyView. The setters also update the inherited views at once when those
 * already exist.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.platform.R;

/**
 * A status view whose tips and icon are set apart from showing it: setStatusTips/setStatusIcon,
 * then showStatusView (the empty state with them) or showLoadingView.
 */
public class CommonDataStatusView extends LoadingDataStatusView {
    private String mTips;
    /**
     * This icon is used when setStatusIcon is never called.
     */
    private int mIconRes = R.mipmap.platform_empty;

    public CommonDataStatusView(Context context) {
        this(context, null);
    }

    public CommonDataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusTips(String tips) {
        mTips = tips;
        // The inherited tip view may not exist yet, but the text is still kept in mTips for
        // showStatusView.
        if (mStatusTips != null) {
            mStatusTips.setText(tips);
        }
    }

    public void setStatusIcon(int iconRes) {
        mIconRes = iconRes;
        // An id of 0 is stored but not applied to the icon view, so the image already showing
        // stays.
        if (mStatusIcon != null && iconRes != 0) {
            mStatusIcon.setImageResource(iconRes);
        }
    }

    public void showStatusView() {
        showEmptyView(mIconRes, mTips);
    }

    public void showLoadingView() {
        showLoadingProgressBarView();
    }

    public void setMarginTop(int marginTop) {
        setImageMarginTop(marginTop);
    }
}
