package com.zaltenex.newclass.cspro.widget.chart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Renderer of the daily report's knowledge pie, whose values stand outside the slices so that no slice covers
 * them; the chart draws the values after the slices and the hole, which is all this pie needs.
 */
public class PieChartRendererFixCover extends PieChartRenderer {

    public PieChartRendererFixCover(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
