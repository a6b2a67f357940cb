/*
 * Hides a footer view while content scrolls with positive dy, by translating it down by its own
 * height plus a margin. On negative dy it brings the footer back to 0. Each move is a 200ms
 * animation.
 */
package com.zaltenex.newclass.widget.categorybehavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A floating footer in a CoordinatorLayout: it slides out below the screen while the content
 * scrolls down, and back while it scrolls up.
 */
public class FooterBehavior extends CoordinatorLayout.Behavior<View> {

    private int mFooterMargin;

    public void setFooterMargin(int footerMargin) {
        mFooterMargin = footerMargin;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTarget,
                                       @NonNull View target, int axes, int type) {
        // Only vertical nested scrolls are accepted, so onNestedPreScroll sees only those.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0) {
            // Nothing is written to consumed, so the scroll still reaches its target. Each scroll
            // step restarts the animation toward the same end, and dy of 0 changes nothing.
            child.animate().translationY(child.getHeight() + mFooterMargin).setDuration(200).start();
        } else if (dy < 0) {
            child.animate().translationY(0).setDuration(200).start();
        }
    }
}
