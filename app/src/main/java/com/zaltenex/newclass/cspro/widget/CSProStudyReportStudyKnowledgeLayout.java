/*
 * Draws a weekly chart with two lines: total knowledge points and mastered knowledge points, one x
 * index per day. The constructor runs setupChart once. It hides both y axes, the legend and the
 * description, and attaches a marker. Each setStudyRoportData call rebuilds the entries, the y
 * range and the x-label formatter from the report, then replaces the chart data. Null or empty
 * input clears the chart with setData(null). Labels come from each day's date string, and labels
 * longer than six characters are split onto two lines.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CSProStudyReportStudyKnowledgeLayout extends CSProLineChart {

    public CSProStudyReportStudyKnowledgeLayout(Context context) {
        this(context, null);
    }

    public CSProStudyReportStudyKnowledgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProStudyReportStudyKnowledgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupChart();
    }

    /**
     * Both y axes are disabled, so only the lines and the bottom labels show. The axis maxima set
     * in updateGrowCurve still fix the vertical scale.
     */
    private void setupChart() {
        this.setDoubleTapToZoomEnabled(false);
        this.setScaleEnabled(false);
        this.getDescription().setEnabled(false);
        // An empty no-data text means a cleared chart draws nothing instead of a placeholder
        // message.
        this.setNoDataText("");
        this.setNoDataTextColor(0xff9598a2);

        YAxis leftAxis = this.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setEnabled(false);

        YAxis rightAxis = this.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        Legend legend = getLegend();
        legend.setEnabled(false);

        XAxis xAxis = this.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        xAxis.setTextColor(0xff999999);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(0xffededed);

        xAxis.setGranularity(1f);
        // Forcing 7 evenly spaced labels puts one label on each of x 0 to 6 for a seven-day list.
        // For other sizes, labels fall at fractional x values, which the formatter truncates to an
        // index.
        xAxis.setLabelCount(7, true);

        setExtraBottomOffset(8);


        // setChartView ties the marker to this chart so it can position itself against the
        // highlighted entry.
        CSProStudyLenghtMarkerView mv = new CSProStudyLenghtMarkerView(getContext());
        setMarker(mv);
        mv.setChartView(this);
        setMarkerImage(new CSProMarkerImage(getContext(), R.drawable.cspro_ic_chart_marker));
    }

    public void setStudyRoportData(CSProStudyReportDailyBean.KnowledgeWeekReport knowldgeWeekReport) {
        updateGrowCurve(knowldgeWeekReport);
    }

    private void updateGrowCurve(CSProStudyReportDailyBean.KnowledgeWeekReport knowldgeWeekReport) {
        // A null report, a null day list and an empty day list all clear the data. The chart then
        // shows the empty no-data text.
        if (knowldgeWeekReport == null || knowldgeWeekReport.getDayStudyKnowledge() == null || knowldgeWeekReport.getDayStudyKnowledge().size() == 0) {
            setData(null);
            return;
        }
        // max is taken over both series so neither line is clipped. For example, a total of 10 and
        // mastery of 4 give max 10 and a y range of 0 to 11.
        float max = 0;
        int size = knowldgeWeekReport.getDayStudyKnowledge().size();
        List<Entry> chartDataTotal = new ArrayList<>(size);
        List<Entry> chartDataMastery = new ArrayList<>(size);
        CSProStudyReportDailyBean.KnowledgeProgressReport knowledgeProgressReport;
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // labels drop the current year's "yyyy-" prefix
        String prefix = calendar.get(Calendar.YEAR) + "-";
        for (int i = 0; i < size; i++) {
            knowledgeProgressReport = knowldgeWeekReport.getDayStudyKnowledge().get(i);
            int masteryKnowledgeCount = knowledgeProgressReport.getMasteryKnowledgeCount();
            int totalKnowledgeCount = knowledgeProgressReport.getTotalKnowledgeCount();
            max = Math.max(max, masteryKnowledgeCount);
            max = Math.max(max, totalKnowledgeCount);
            // Each entry carries the day's report object as its data, so code reading a
            // highlighted entry gets the whole day record. Both series share the same x index i.
            chartDataTotal.add(new Entry(i, totalKnowledgeCount, knowledgeProgressReport));
            chartDataMastery.add(new Entry(i, masteryKnowledgeCount, knowledgeProgressReport));
            // replace strips every occurrence of the prefix, not only a leading one. A date from
            // another year keeps its year and so may exceed six characters and be split.
            days.add(knowledgeProgressReport.getDate().replace(prefix, ""));
        }
        YAxis leftAxis = getAxisLeft();
        // Both axes get the same 0 to max+1 range, so the two lines share one scale. When every
        // count is 0, the range is 0 to 1.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(max + 1);
        leftAxis.setAxisMaximum(max + 1);

        XAxis xAxis = getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The modulo wraps x past the last day: with size 7, value 8 maps to index 1.
                    // A negative value gives a negative index, which throws and falls to the
                    // catch.
                    String date = days.get((int) value % size);
                    int length = date.length();
                    if (length <= 6) {
                        return date;
                    }
                    // A 10-character label becomes its first 6 characters, a newline, then the
                    // remaining 4.
                    return date.substring(0, 6) + "\n" + date.substring(6, length);
                } catch (Exception e) {
                    // Any failure, such as a bad index or a null date, yields an empty label
                    // rather than breaking rendering.
                    return "";
                }
            }
        });
        // The total series is data set 0 and the mastery series is data set 1, added in that
        // order.
        LineDataSet lineDataSet = createLineDataSet(chartDataTotal, 0xff5a82ff);
        LineDataSet lineDataSet1 = createLineDataSet(chartDataMastery, 0xff52cca3);
        List<ILineDataSet> lineDataSetList = new ArrayList<>();
        lineDataSetList.add(lineDataSet);
        lineDataSetList.add(lineDataSet1);
        LineData lineData = new LineData(lineDataSetList);
        // notifyDataSetChanged recomputes axis and data bounds for the new data before invalidate
        // schedules the redraw.
        setData(lineData);
        notifyDataSetChanged();
        invalidate();
    }

    /**
     * Shared styling gives straight segments with no points or value text, and only a dashed
     * vertical highlight line.
     */
    private LineDataSet createLineDataSet(List<Entry> chartDataTotal, int color) {
        LineDataSet lineDataSet = new LineDataSet(chartDataTotal, null);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setHighLightColor(0xff3a9bf2);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setColor(color);
        return lineDataSet;
    }
}
