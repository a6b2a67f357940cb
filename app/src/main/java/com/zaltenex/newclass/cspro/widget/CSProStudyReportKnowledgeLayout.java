/*
 * Configures an MPAndroidChart PieChart to show knowledge mastery rates from a daily study report,
 * with value labels drawn outside the slices. The attribute-set constructor runs initView, which
 * turns off the legend, description, hole and rotation and installs a PieChartRendererFixCover as
 * the renderer. setData builds one slice for each positive rate, pairs each slice with its colour,
 * and attaches a formatter that prints label, count and percentage on three lines. The view
 * registers itself as the value-selection listener, and both callbacks have empty bodies.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.zaltenex.newclass.cspro.utils.CSProColorUtils;
import com.zaltenex.newclass.cspro.widget.chart.PieChartRendererFixCover;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * description: CSPro 学习报告 知识点掌握情况饼状图统计 Layout
 */
public class CSProStudyReportKnowledgeLayout extends PieChart implements OnChartValueSelectedListener {

    public CSProStudyReportKnowledgeLayout(Context context) {
        super(context);
    }

    public CSProStudyReportKnowledgeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        // Tap highlighting is on, so a tapped slice shifts outward by the selection shift set in
        // setData.
        setHighlightPerTapEnabled(true);

        getDescription().setEnabled(false);

        setNoDataText("");
        setNoDataTextColor(0xFF9598A2);

        setDrawHoleEnabled(false);
        setDrawEntryLabels(false);
        setRotationEnabled(false);
        // The side offsets of 20 leave room for the outside value lines and labels.
        setExtraOffsets(20, 0, 20, 0);
        setRotationAngle(0);
        Legend l = getLegend();
        l.setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        setDescription(description);

        // The renderer is built from this chart's own animator and viewport handler, so it shares
        // the chart's animation state and drawing bounds.
        PieChartRendererFixCover pieChartRenderer = new PieChartRendererFixCover(this, getAnimator(), getViewPortHandler());

        setRenderer(pieChartRenderer);

        setOnChartValueSelectedListener(this);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Rates and counts are read separately: the rate sets the slice size, and the count is carried
     * as the entry's data string for the label.
     */
    public void setData(CSProStudyReportDailyBean.KnowledgeProgressReport knowledgeProgressReport, boolean isUseAnim) {
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();

        final int notMasteredKnowledgeRate = knowledgeProgressReport.getNotMasteredKnowledgeRate();
        final int improvingKnowledgeRate = knowledgeProgressReport.getImprovingKnowledgeRate();
        final int masteryKnowledgeRate = knowledgeProgressReport.getMasteryKnowledgeRate();

        ArrayList<Integer> colors = new ArrayList<>();

        // A rate of zero or less skips both the slice and its colour, which keeps the colors list
        // aligned index for index with values. For example, rates 30, 0 and 70 give two slices,
        // not mastered then mastered.
        if (notMasteredKnowledgeRate > 0) {
            values.add(new PieEntry(notMasteredKnowledgeRate, "未掌握", knowledgeProgressReport.getNotMasteredKnowledgeCount()+""));
            colors.add(CSProColorUtils.INSTANCE.getNotMasterColor(getContext()));
        }
        if (improvingKnowledgeRate > 0) {
            values.add(new PieEntry(improvingKnowledgeRate, "待加强", knowledgeProgressReport.getImprovingKnowledgeCount()+""));
            colors.add(CSProColorUtils.INSTANCE.getImprovingColor(getContext()));
        }
        if (masteryKnowledgeRate > 0) {
            values.add(new PieEntry(masteryKnowledgeRate, "已掌握", knowledgeProgressReport.getMasteryKnowledgeCount()+""));
            colors.add(CSProColorUtils.INSTANCE.getMasteryColor(getContext()));
        }
        // When no rate is positive the chart receives null data and shows the empty no-data text
        // set in initView instead of slices.
        if (values.size()<=0){
            setData(null);
            return;
        }

        PieDataSet dataSet = new PieDataSet(values, null);
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(true);

        dataSet.setSelectionShift(8);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setValueLineWidth(0.5f);
        // An offset of 100 percent starts each leader line at the slice edge, and both line
        // segments use a length factor of 0.7.
        dataSet.setValueLinePart1OffsetPercentage(100f);
        dataSet.setValueLinePart1Length(0.7f);
        dataSet.setValueLinePart2Length(0.7f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
        // The formatter reads back the count string stored as entry data. For example, a rate of
        // 30 with 12 items renders as the label, then "12个", then "30.0%".
        data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            PieEntry pieEntry = (PieEntry) entry;
            String count = (String)entry.getData();
            return pieEntry.getLabel() + "\n" + count + "个\n" +  mFormat.format(value) + "%";
        });
        data.setValueTextSize(10f);
        data.setValueTextColor(0xFF83859E);
        setData(data);

        // Clearing the highlights after setting new data stops an earlier tap from marking a slice
        // in the new set, and invalidate triggers the redraw.
        highlightValues(null);
        invalidate();
    }
}
