package com.zaltenex.newclass.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The post detail's coordinator: in portrait it handles touches as a CoordinatorLayout does (the
 * header and player zoom with the list); in landscape (setInterceptTouchEvent(false)) it lets every
 * touch through to the full-screen player.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {

    private boolean mInterceptTouchEvent = true;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptTouchEvent(boolean intercept) {
        mInterceptTouchEvent = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mInterceptTouchEvent && super.onInterceptTouchEvent(ev);
    }
}
