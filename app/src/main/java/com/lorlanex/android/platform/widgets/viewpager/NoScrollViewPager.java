/*
 * A ViewPager that neither intercepts nor handles touches, so swipes never page it.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that pages only through setCurrentItem: swipes are ignored. */
public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves each touch to the page's own views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the touch means no drag ever starts.
        return false;
    }
}
