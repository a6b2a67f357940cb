/*
 * Marker view that shows the date and mastered knowledge-point count from the highlighted entry's
 * CSProHistoryBean. It is drawn at the top of the chart and centred on the highlight where
 * possible. When centring would push it past either edge, it is shifted to stay inside.
 * refreshContent stores the highlight's x, which getOffset reads, so refreshContent must run first
 * for each highlight.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProHistoryBean;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorlanex.android.studycenter.R;

/**
 * Custom implementation of the MarkerView.
 * 
 */
public class CSProMarkerView extends MarkerView {

    private TextView mTvDate;
    private TextView mTvKnowledgeCount;

    private MPPointF mOffset;

    private float mHighlightDrawX;

    public CSProMarkerView(Context context) {
        super(context, R.layout.cspro_layout_marker_view);

        mTvDate = findViewById(R.id.tv_date);
        mTvKnowledgeCount = findViewById(R.id.tv_knowledge_count);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mHighlightDrawX = highlight.getDrawX();

        // Entry data must be a CSProHistoryBean or null; with null, the texts keep their previous
        // values.
        CSProHistoryBean bean = (CSProHistoryBean) e.getData();
        if (bean != null) {
            mTvDate.setText(bean.getDateForMarkerView());
            if (mTvKnowledgeCount != null) {
                mTvKnowledgeCount.setText("掌握知识点:" + bean.getCount());
            }
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half width by integer division; a width of 101 gives 50.
        float offsetX = getWidth() / 2;

        Chart chart = getChartView();
        if (chart != null) {
            ViewPortHandler viewPortHandler = chart.getViewPortHandler();
            // Right overflow: with chart width 1000, marker width 200 and x 950, 950 + 100 > 1000,
            // so offsetX = 950 - 800 = 150 and the marker spans 800..1000.
            if (viewPortHandler.getChartWidth() < mHighlightDrawX + offsetX) {
                offsetX = mHighlightDrawX - (viewPortHandler.getChartWidth() - getWidth());
            } else if (!viewPortHandler.isInBoundsLeft(mHighlightDrawX - offsetX)) {
                offsetX = mHighlightDrawX - viewPortHandler.offsetLeft();
            }
        }

        // Reuses one MPPointF rather than allocating one per draw.
        if (mOffset == null) {
            // keep the marker horizontally inside the chart
            mOffset = new MPPointF(-offsetX, 0);
        } else {
            mOffset.x = -offsetX;
        }
        return mOffset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // The given y is replaced with 0, so the marker always sits at the chart's top.
        super.draw(canvas, posX, 0f);
    }
}
