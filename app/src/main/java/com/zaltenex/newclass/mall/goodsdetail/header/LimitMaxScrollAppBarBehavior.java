/*
 * Limits how far an AppBarLayout can move up. onLayoutChild records the bar's total scroll range,
 * and every offset set afterward is clamped to minus that range.
 */
package com.zaltenex.newclass.mall.goodsdetail.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class LimitMaxScrollAppBarBehavior extends AppBarLayout.Behavior {

    /**
     * Stays 0 until the first layout, and 0 turns the clamp off.
     */
    private int maxScrollH = 0;

    public LimitMaxScrollAppBarBehavior() {
        super();
    }

    public LimitMaxScrollAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // clamp the offset so the app bar never scrolls past its total scroll range
        if (maxScrollH > 0 && maxScrollH <= Math.abs(offset)) {
            // For example, with a range of 300, -450 becomes -300 and -200 passes unchanged.
            // Because the absolute value is compared, a positive 400 also becomes -300.
            offset = -maxScrollH;
        }

        return super.setTopAndBottomOffset(offset);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        maxScrollH = child.getTotalScrollRange();
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
