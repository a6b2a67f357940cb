package com.zaltenex.newclass.cspro.widget.chart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Renderer of CSProPieChart (the knowledge-mastery pie): the chart hides entry labels and values and shows the
 * chosen slice through its marker, so the library's slice drawing is all it needs.
 */
public class CSProPieChartRenderer extends PieChartRenderer {

    public CSProPieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
