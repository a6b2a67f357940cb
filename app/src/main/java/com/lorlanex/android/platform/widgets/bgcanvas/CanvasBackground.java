/*
 * Builds a rectangular GradientDrawable from the stored fill colour and corner radius, adds a
 * border only when the border width is above zero, and sets it as the view's background. Each
 * setter stores its value and calls apply, which builds a new drawable every time, so chained
 * setters build several in turn. Defaults are a transparent fill, no border and 4 dp corners
 * converted to pixels.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The drawn background the bgcanvas views share: a rounded rectangle with a fill colour and an
 * optional border. Each setter redraws it.
 */
final class CanvasBackground {
    private final View mView;
    private int mFillColor = Color.TRANSPARENT;
    private int mBorderColor = Color.TRANSPARENT;
    private int mBorderWidth;
    private float mCornerRadius;

    CanvasBackground(View view) {
        mView = view;
        mCornerRadius = 4 * view.getResources().getDisplayMetrics().density;
    }

    void setFillColor(int color) {
        mFillColor = color;
        apply();
    }

    void setBorderColor(int color) {
        mBorderColor = color;
        apply();
    }

    void setBorderWidth(int width) {
        mBorderWidth = width;
        apply();
    }

    void setCornerRadius(float radius) {
        mCornerRadius = radius;
        apply();
    }

    void apply() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mFillColor);
        drawable.setCornerRadius(mCornerRadius);
        if (mBorderWidth > 0) {
            drawable.setStroke(mBorderWidth, mBorderColor);
        }
        mView.setBackground(drawable);
    }
}
