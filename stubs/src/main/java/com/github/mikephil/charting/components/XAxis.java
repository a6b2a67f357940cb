// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// the x axis and where its labels stand.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) { mPosition = position; }

    public XAxisPosition getPosition() { return mPosition; }
}
