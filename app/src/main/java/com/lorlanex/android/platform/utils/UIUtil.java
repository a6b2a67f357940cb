package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers: room for the status bar above a top view, larger tap areas, text widths.
 */
public class UIUtil {

    /** Pads the top view down by the status bar's height (for screens drawn under it). */
    public static void addTopViewStatusBarHeightPaddingTop(Activity activity, View view) {
        if (view == null) return;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DisplayUtils.getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Moves the top view down by the status bar's height. */
    public static void addTopViewStatusBarHeightMarginTop(Activity activity, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += DisplayUtils.getStatusBarHeight(activity);
        view.setLayoutParams(lp);
    }

    /** Widens the view's tap area by the pixels given on each side (through its parent). */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        if (view == null || !(view.getParent() instanceof View)) return;
        final View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.setEnabled(true);
            view.getHitRect(bounds);
            bounds.top -= top;
            bounds.bottom += bottom;
            bounds.left -= left;
            bounds.right += right;
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }

    /** The text's width in pixels with the paint (bounds receives its box). */
    public static int getTextWidth(String text, Paint paint, Rect bounds) {
        if (text == null) return 0;
        paint.getTextBounds(text, 0, text.length(), bounds);
        return (int) Math.ceil(paint.measureText(text));
    }
}
