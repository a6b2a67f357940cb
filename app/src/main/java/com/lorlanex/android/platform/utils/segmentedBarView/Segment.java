package com.lorlanex.android.platform.utils.segmentedBarView;

/**
 * One stretch of a SegmentedBarView, from min to max: its fill colour up to its current value, and
 * the colour of the rest.
 */
public class Segment {

    private final float minValue;
    private final float maxValue;
    private final int color;
    private int backgroundColor = 0xFFF3F3F3;
    private float currentValue = Float.NaN;

    public Segment(float minValue, float maxValue, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.color = color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getColor() {
        return color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** The value filled up to; NaN (not set): the whole stretch is filled. */
    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }
}
