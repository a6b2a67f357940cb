/*
 * Collects one target view and its highlight settings. show() converts the target's window
 * position into decor-view coordinates, widens it by the padding and lays a GuideView over the
 * activity's decor view. The builder methods return this for chaining, and only the last
 * addHightLight call counts. show() reads the target's size and location at the moment it is
 * called, so the target must already be laid out.
 */
package com.lorlanex.android.platform.widgets.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds a guide: addHightLight names the view to highlight (padding around it, corner radius,
 * the tip beside it and its distance); show() lays it over the activity's window.
 */
public class HiGuide {

    public interface OnGuideViewClickListener {
        void onClick(View guideView);
    }

    private final Context mContext;
    private View mTarget;
    /**
     * Horizontal and vertical padding in pixels, each added on both sides of the target.
     */
    private int[] mPadding = {0, 0};
    private int mRadius;
    private Overlay.Tips mTips;
    private int mOffset;
    private boolean mTouchDismiss = true;
    private OnGuideViewClickListener mClickListener;

    public HiGuide(Context context) {
        mContext = context;
    }

    public HiGuide addHightLight(View target, int[] padding, int radius, Overlay.Tips tips, int offset) {
        mTarget = target;
        // A null or shorter array leaves the previous padding in place.
        if (padding != null && padding.length >= 2) {
            mPadding = padding;
        }
        mRadius = radius;
        mTips = tips;
        mOffset = offset;
        return this;
    }

    /** Whether a tap anywhere closes the guide (when it has no click listener). */
    public HiGuide touchDismiss(boolean touchDismiss) {
        mTouchDismiss = touchDismiss;
        return this;
    }

    public HiGuide addGuideViewClickListener(OnGuideViewClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public GuideView show() {
        Activity activity = findActivity(mContext);
        // Gives null when the context chain holds no activity or no target has been set.
        if (activity == null || mTarget == null) {
            return null;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] target = new int[2];
        int[] origin = new int[2];
        mTarget.getLocationInWindow(target);
        decor.getLocationInWindow(origin);
        // Subtracting the decor origin makes the hole relative to the decor view. Example: a
        // 200x50 target at (100,300) with the decor at (0,0) and padding {10,8} gives a hole from
        // (90,292) to (310,358).
        float left = target[0] - origin[0] - mPadding[0];
        float top = target[1] - origin[1] - mPadding[1];
        RectF hole = new RectF(left, top, left + mTarget.getWidth() + 2 * mPadding[0],
                top + mTarget.getHeight() + 2 * mPadding[1]);
        GuideView guideView = new GuideView(activity);
        // The hole is set before the tips, since addTips positions each tip from it.
        guideView.setHighLight(hole, mRadius);
        guideView.setTouchDismiss(mTouchDismiss);
        if (mTips != null) {
            guideView.addTips(mTips, mOffset);
        }
        if (mClickListener != null) {
            // Setting a click listener also turns off tap-to-dismiss, because GuideView checks
            // hasOnClickListeners.
            guideView.setOnClickListener(v -> mClickListener.onClick(v));
        }
        decor.addView(guideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return guideView;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper around an activity, and
        // stops with null at the first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
