// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// the chart's size and the content rectangle inside its offsets.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(offsetLeft(), offsetTop(), offsetRight(), offsetBottom());
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Right and bottom are clamped to left and top, so the content size is never negative; the
        // library sets them without clamping.
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public float offsetLeft() { return mContentRect.left; }

    public float offsetRight() { return mChartWidth - mContentRect.right; }

    public float offsetTop() { return mContentRect.top; }

    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }

    public float contentLeft() { return mContentRect.left; }

    public float contentRight() { return mContentRect.right; }

    public float contentTop() { return mContentRect.top; }

    public float contentBottom() { return mContentRect.bottom; }

    public float contentWidth() { return mContentRect.width(); }

    public float contentHeight() { return mContentRect.height(); }

    public RectF getContentRect() { return mContentRect; }

    public float getChartWidth() { return mChartWidth; }

    public float getChartHeight() { return mChartHeight; }

    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1; }

    public boolean isInBoundsRight(float x) { return mContentRect.right >= (float) ((int) (x * 100.f)) / 100.f - 1; }

    public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }

    public boolean isInBoundsY(float y) { return mContentRect.top <= y && mContentRect.bottom >= (float) ((int) (y * 100.f)) / 100.f; }

    public boolean isInBounds(float x, float y) { return isInBoundsX(x) && isInBoundsY(y); }
}
