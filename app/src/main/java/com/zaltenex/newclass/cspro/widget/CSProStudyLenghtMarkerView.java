/*
 * Implements an MPAndroidChart MarkerView that shows a date line and two value lines for the
 * highlighted entry. The texts depend on whether the entry's data is a study-length bean or a
 * knowledge-progress report. refreshContent stores the highlight's x position, which getOffset
 * then uses to keep the marker inside the chart horizontally. draw always passes y = 0, so the
 * marker is pinned to the top edge whatever the entry's height.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProStudyLengthBean;
import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.studycenter.R;

public class CSProStudyLenghtMarkerView extends MarkerView {

    private TextView mTvDate, mTvTKView, mTvZTView;
    /**
     * Written by refreshContent and read by getOffset, so the offset reflects the most recently
     * refreshed highlight.
     */
    private float mHighlightDrawX;
    /**
     * A single MPPointF reused across calls, so getOffset does not allocate a new point each time.
     */
    private MPPointF mOffset;
    /**
     * Null when the one-argument constructor is used. Times are then formatted with
     * TimeUtils.getSecondByHourStr.
     */
    private CSProStudyReportStudyLengthLayout.YAxisSetting mYAxisSetting;

    public CSProStudyLenghtMarkerView(Context context) {
        super(context, R.layout.cspro_layout_marker_view);
        mTvDate = findViewById(R.id.tv_date);
        mTvTKView = findViewById(R.id.tv_tk_time);
        mTvZTView = findViewById(R.id.tv_zt_time);
    }

    public CSProStudyLenghtMarkerView(Context context, CSProStudyReportStudyLengthLayout.YAxisSetting yAxisSetting) {
        this(context);
        this.mYAxisSetting = yAxisSetting;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mHighlightDrawX = highlight.getDrawX();
        // A null data object fails both instanceof checks, so the texts stay as they were.
        if (e.getData() instanceof CSProStudyLengthBean) {
            CSProStudyLengthBean data = (CSProStudyLengthBean) e.getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getShowTime()))
                    mTvDate.setText(data.getShowTime());
                String tkStr = "听课：" + TimeUtils.getSecondByHourStr(data.getRealTkLength());
                // When a YAxisSetting is present, its transform and unit replace the default time
                // format, so the marker matches the axis units.
                if (mYAxisSetting != null) {
                    tkStr = "听课：" + mYAxisSetting.timeTransform(data.getRealTkLength()) + mYAxisSetting.timeUnit();
                }
                mTvTKView.setText(tkStr);
                String ztStr = "做题：" + TimeUtils.getSecondByHourStr(data.getRealStudyLength());
                if (mYAxisSetting != null) {
                    ztStr = "做题：" + mYAxisSetting.timeTransform(data.getRealStudyLength()) + mYAxisSetting.timeUnit();
                }
                mTvZTView.setText(ztStr);
            }
        } else if (e.getData() instanceof CSProStudyReportDailyBean.KnowledgeProgressReport) {
            CSProStudyReportDailyBean.KnowledgeProgressReport data = (CSProStudyReportDailyBean.KnowledgeProgressReport) e.getData();
            if (!TextUtils.isEmpty(data.getDate()))
                mTvDate.setText(data.getDate());
            String tkStr = "已学习：" + data.getTotalKnowledgeCount() + "个";
            mTvTKView.setText(tkStr);
            String ztStr = "已掌握：" + data.getMasteryKnowledgeCount() + "个";
            mTvZTView.setText(ztStr);
        }
        // MarkerView's own refreshContent re-measures and lays out the view, which must happen
        // after the texts change so the width used by getOffset is current.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer division centers the marker on the highlight: a width of 201 gives 100.
        float offsetX = getWidth() / 2;
        Chart chart = getChartView();
        if (chart != null) {
            ViewPortHandler viewPortHandler = chart.getViewPortHandler();
            //Marker View 右边超出图表时，右边对齐到图表边缘
            if (viewPortHandler.getChartWidth() < mHighlightDrawX + offsetX) {
                offsetX = mHighlightDrawX - (viewPortHandler.getChartWidth() - getWidth());
            }//左边超出内容区时，左边对齐到内容区左边缘
            else if (!viewPortHandler.isInBoundsLeft(mHighlightDrawX - offsetX)) {
                offsetX = mHighlightDrawX - viewPortHandler.offsetLeft();
            }
        }
        if (mOffset == null) {
            mOffset = new MPPointF(-offsetX, 0);
        } else {
            mOffset.x = -offsetX;
        }
        return mOffset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Ignores posY and draws at y = 0, keeping the marker at the top of the chart.
        super.draw(canvas, posX, 0);
    }
}
