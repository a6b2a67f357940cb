// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// what every chart part has: shown or not, text size and colour, offsets.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public boolean isEnabled() { return mEnabled; }

    public void setXOffset(float offset) { mXOffset = offset; }

    public float getXOffset() { return mXOffset; }

    public void setYOffset(float offset) { mYOffset = offset; }

    public float getYOffset() { return mYOffset; }

    /** The size in dp, as the library takes it (kept between 6 and 24). */
    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(24f, size)); }

    public float getTextSize() { return mTextSize; }

    public void setTextColor(int color) { mTextColor = color; }

    public int getTextColor() { return mTextColor; }
}
