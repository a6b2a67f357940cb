package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager inside another pager: while it is touched its parents leave the swipe to it. */
public class ChildViewPager extends ViewPager {
    public ChildViewPager(Context context) {
        this(context, null);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            int action = ev.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
