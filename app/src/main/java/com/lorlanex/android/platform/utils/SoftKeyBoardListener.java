/*
 * Watches each global layout of the activity's decor view and compares the window's visible height
 * with a baseline. Each setListener call keeps its baseline in its own instance, and the shown
 * code never removes the layout listener.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes over an activity, with its height (from the change
 * of the window's visible height).
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private int mVisibleHeight;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        final SoftKeyBoardListener state = new SoftKeyBoardListener();
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int visible = r.height();
            // The first layout only records the baseline, so nothing is reported for it.
            if (state.mVisibleHeight == 0) {
                state.mVisibleHeight = visible;
                return;
            }
            int diff = state.mVisibleHeight - visible;
            // Example: with a baseline of 2000 and a visible height of 1200, diff is 800 and
            // keyBoardShow(800) fires. A change of 200 px or less keeps the old baseline, so later
            // layouts are still measured from it.
            if (diff > 200) {
                listener.keyBoardShow(diff);
                state.mVisibleHeight = visible;
            } else if (diff < -200) {
                listener.keyBoardHide(-diff);
                state.mVisibleHeight = visible;
            }
        });
    }
}
