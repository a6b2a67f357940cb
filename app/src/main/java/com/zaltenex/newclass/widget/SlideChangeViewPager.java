/*
 * ViewPager whose swiping can be switched off with setSlide(false). While it is off, the pager
 * neither handles nor intercepts touch events and leaves them to its children.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorlanex.android.platform.widgets.HackyViewPager;

public class SlideChangeViewPager extends HackyViewPager {

    /**
     * Defaults to true, so swipe paging works until setSlide(false) is called.
     */
    private boolean isSlide = true;

    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    public SlideChangeViewPager(Context context) {
        super(context);
    }

    public SlideChangeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isSlide) {
            return super.onTouchEvent(ev);
        }
        // 禁止滑动时不处理事件
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSlide) {
            return super.onInterceptTouchEvent(ev);
        }
        // 自己不拦截，传递给子View
        return false;
    }

}
