package com.zaltenex.newclass.cspro.widget.radarview;

import java.util.ArrayList;
import java.util.List;

/** One data set of a RadarView: a value per vertex, its line colour and its fill colour. */
public class RadarData {

    private final List<Float> values;
    private final int color;
    private final int fillColor;
    private float lineWidth = 2f;
    private boolean smallCircleEnable;

    public RadarData(List<Float> values, int color, int fillColor) {
        this.values = values != null ? values : new ArrayList<>();
        this.color = color;
        this.fillColor = fillColor;
    }

    public List<Float> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isSmallCircleEnable() {
        return smallCircleEnable;
    }

    /** Whether a dot is drawn at each value's point. */
    public void setSmallCircleEnable(boolean smallCircleEnable) {
        this.smallCircleEnable = smallCircleEnable;
    }
}
