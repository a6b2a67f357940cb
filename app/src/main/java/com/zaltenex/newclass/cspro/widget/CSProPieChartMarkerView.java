/*
 * Provides the tooltip shown over a tapped pie slice. refreshContent fills its text and colored
 * icon from the entry's CSProPieModel and records the highlight's x. getOffset then uses that x to
 * keep the marker inside the chart's horizontal bounds, and draw pins it to the top of the chart.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.cspro.model.CSProPieModel;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorlanex.android.studycenter.R;

public class CSProPieChartMarkerView extends MarkerView {

    /**
     * Set in refreshContent and read in getOffset, so each refresh must happen before the offset
     * is computed for that highlight.
     */
    private float mHighlightDrawX;
    private MPPointF mOffset;
    private TextView mTvTKView;
    private CSProStudyReportStudyLengthLayout.YAxisSetting mYAxisSetting;
    private View mIconView;

    public CSProPieChartMarkerView(Context context) {
        super(context, R.layout.cspro_layout_marker_view1);
        mTvTKView = findViewById(R.id.tv_tk_time);
        mIconView = findViewById(R.id.icon_view);
    }

    public CSProPieChartMarkerView(Context context, CSProStudyReportStudyLengthLayout.YAxisSetting yAxisSetting) {
        this(context);
        mYAxisSetting = yAxisSetting;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Recorded first so getOffset can clamp against the current highlight.
        mHighlightDrawX = highlight.getDrawX();
        if (e.getData() instanceof CSProPieModel) {
            CSProPieModel bean = (CSProPieModel) e.getData();
            if (bean != null)
                mTvTKView.setText(bean.name + bean.count + "个，\n已学习" + bean.rate + "%");
            // Only the four fixed status names change the icon; any other name keeps the previous
            // background.
            if (bean.name.equals("未学习")) {
                mIconView.setBackgroundResource(R.drawable.shape_cspro_circle_notstudy);
            } else if (bean.name.equals("未掌握")) {
                mIconView.setBackgroundResource(R.drawable.shape_cspro_circle_not_master1);
            } else if (bean.name.equals("待加强")) {
                mIconView.setBackgroundResource(R.drawable.shape_cspro_circle_improving);
            } else if (bean.name.equals("已掌握")) {
                mIconView.setBackgroundResource(R.drawable.shape_cspro_circle_mastery);
            }
        }

        // Called after the text is set because the base class measures and lays out the marker
        // from its current content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Starts centered on the highlight; getWidth() / 2 is integer division.
        float offsetX = getWidth() / 2;
        Chart chartView = getChartView();

        if (chartView != null) {
            ViewPortHandler viewPortHandler = chartView.getViewPortHandler();
            // Right overflow aligns the marker's right edge with the chart's right edge. For
            // example, with chart width 300, marker width 100 and x 280, 280 + 50 exceeds 300, so
            // offsetX = 280 - 200 = 80 and the marker spans 200 to 300.
            if (viewPortHandler.getChartWidth() < mHighlightDrawX + offsetX) {
                offsetX = mHighlightDrawX - (viewPortHandler.getChartWidth() - getWidth());
            } else if (!viewPortHandler.isInBoundsLeft(mHighlightDrawX - offsetX)) {
                offsetX = mHighlightDrawX - viewPortHandler.offsetLeft();
            }
        }
        // One MPPointF is reused across calls rather than being allocated on each draw.
        if (mOffset == null) {
            mOffset = new MPPointF(-offsetX, 0f);
        } else {
            mOffset.x = -offsetX;
        }
        return mOffset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Any y position is ignored, so the marker is always drawn at the top of the chart.
        super.draw(canvas, posX, 0);
    }
}
