// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// the slices of a pie, their spacing and value lines.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float mSliceSpace;
    private float mShift = 18f;
    private int mValueLineColor = 0xff000000;
    private float mValueLineWidth = 1f;
    private float mPart1Offset = 75f;
    private float mPart1Length = 0.3f;
    private float mPart2Length = 0.4f;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) { mSliceSpace = space; }

    public float getSliceSpace() { return mSliceSpace; }

    /**
     * Stored as given; the library converts this dp shift to pixels, yet the renderer here insets
     * by it directly.
     */
    public void setSelectionShift(float shift) { mShift = shift; }

    public float getSelectionShift() { return mShift; }

    public void setValueLineColor(int color) { mValueLineColor = color; }

    public void setValueLineWidth(float width) { mValueLineWidth = width; }

    public void setValueLinePart1OffsetPercentage(float percent) { mPart1Offset = percent; }

    public void setValueLinePart1Length(float length) { mPart1Length = length; }

    public void setValueLinePart2Length(float length) { mPart2Length = length; }

    public void setYValuePosition(ValuePosition position) { mYValuePosition = position; }

    public ValuePosition getYValuePosition() { return mYValuePosition; }
}
