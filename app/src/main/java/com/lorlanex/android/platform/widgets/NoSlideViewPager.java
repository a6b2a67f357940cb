/*
 * Turns off finger paging by refusing every touch, while programmatic page changes still work.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that pages only through setCurrentItem: swipes are ignored. */
public class NoSlideViewPager extends ViewPager {
    public NoSlideViewPager(Context context) {
        this(context, null);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false means the pager never intercepts a touch, so the child pages still receive
     * them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The pager does not consume touches of its own, so a swipe never starts a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
