package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The goods detail's coordinator layout: it intercepts touches (to scroll the page) only while
 * allowed; the header video in landscape turns that off so the video gets every touch.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {

    private boolean mInterceptTouchEvent = true;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        mInterceptTouchEvent = interceptTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mInterceptTouchEvent && super.onInterceptTouchEvent(ev);
    }
}
