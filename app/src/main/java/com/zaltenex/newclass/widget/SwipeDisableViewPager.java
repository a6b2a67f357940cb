/*
 * Adds a flag to a ViewPager subclass; while the flag is set, the pager ignores touch and hover
 * interception, so pages can't be swiped. setSwipeDisable can change the flag at any time, and
 * each of the three overrides checks it on every event.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorlanex.android.platform.widgets.HackyViewPager;

public class SwipeDisableViewPager extends HackyViewPager {
    public SwipeDisableViewPager(Context context) {
        super(context);
    }

    public SwipeDisableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isSwipeDisable = false;

    public void setSwipeDisable(boolean disable){
        isSwipeDisable = disable;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // Returning false leaves hover events to the children.
        if(isSwipeDisable){
            return false;
        }
        return super.onInterceptHoverEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not handling the touch here and not intercepting it below means the pager never scrolls,
        // and child views keep receiving the gesture.
        if(isSwipeDisable){
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isSwipeDisable){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
