// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// a y axis (left or right), its label position and top space.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    public void setPosition(YAxisLabelPosition position) { mPosition = position; }

    public YAxisLabelPosition getLabelPosition() { return mPosition; }

    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMax) dataMax = dataMax + Math.abs(dataMax - dataMin) * mSpacePercentTop / 100f;
        super.calculate(dataMin, dataMax);
    }
}
