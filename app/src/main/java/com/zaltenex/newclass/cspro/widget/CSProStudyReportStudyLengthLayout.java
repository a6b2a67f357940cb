/*
 * Draws a combined chart of up to seven periods: each period has a stacked bar of study time and
 * tk time, a solid plan line and a dashed average line. When the list is null or empty it shows an
 * empty view instead. Both public setters first call getYAxisSetting, which picks minutes when
 * every value is under 60*60 and otherwise leaves the setting null so hours are used.
 * updateGrowCurve then converts each value with that choice and sizes the left axis from the
 * largest converted value. It also swaps in an axis formatter and a marker that match the unit.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProStudyLengthBean;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.studycenter.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习报告-学习时长
 */
public class CSProStudyReportStudyLengthLayout extends RelativeLayout {
    /**
     * Created once in initView and never null after construction, so the data methods use it
     * without checks.
     */
    private CombinedChart mChart;

    private View mEmptyLayout;
    private TextView mEmptyMsg;

    public CSProStudyReportStudyLengthLayout(Context context) {
        this(context, null);
    }

    public CSProStudyReportStudyLengthLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProStudyReportStudyLengthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // The layout is attached to this view, so the chart and the empty views found below are
        // children of this layout.
        View v = LayoutInflater.from(context).inflate(R.layout.cspro_widget_study_report_study_length_layout, this, true);
        mChart = (CombinedChart) v.findViewById(R.id.chart);
        mEmptyLayout = v.findViewById(R.id.empty_layout);
        mEmptyMsg = v.findViewById(R.id.empty_layout_msg);
        setupChart();
    }

    private void setupChart() {
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleEnabled(false);

        Description description = mChart.getDescription();
        description.setEnabled(false);
        mChart.setNoDataText("");
        // The empty no-data text hides the library's default message while there is no data.
        mChart.setNoDataTextColor(0xff9598a2);
        //设置柱状图是否有阴影
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);

        //设置网格背景
        mChart.setDrawGridBackground(false);
        //设置边框
        mChart.setDrawBorders(false);
        //设置图例
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);


        Description d = new Description();
        d.setEnabled(false);
        //设置描述
        mChart.setDescription(d);

        XAxis xAxis = mChart.getXAxis();
        //设置x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否画网格线
        xAxis.setDrawGridLines(false);
        //是否画坐标线
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(0xffededed);
        //设置标签字体大小
        xAxis.setTextSize(8f);
        xAxis.setTextColor(0xff999999);

        // Installed before any data arrives, so label drawing for every later data set goes
        // through this renderer.
        CustomXAxisRenderer customXAxisRenderer = new CustomXAxisRenderer(mChart.getViewPortHandler(),
                xAxis, mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setXAxisRenderer(customXAxisRenderer);

        // Leaves extra room below the x-axis labels; setxAxis can split long labels onto a second
        // line.
        mChart.setExtraBottomOffset(12f);

        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();


        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setTextSize(8f);
        leftAxis.setTextColor(0xff999999);
        //左边不显示网格
        leftAxis.setDrawGridLines(false);

        // Initial formatter with no unit, so labels read in hours until updateGrowCurve installs
        // the formatter for the chosen unit.
        leftAxis.setValueFormatter(new MyAxisValueFormatter(null));

        //不显示左边坐标线
        leftAxis.setDrawAxisLine(false);

        // The right axis is disabled below and every data set depends on the left axis, so this
        // minimum has no visible effect.
        rightAxis.setAxisMinimum(0);
        //右边不显示网格
        rightAxis.setDrawGridLines(false);
        //不显示右边坐标线
        rightAxis.setDrawAxisLine(false);
        //不开启右边轴
        rightAxis.setEnabled(false);

        //设置柱状图的标记
        CSProStudyLenghtMarkerView mv = new CSProStudyLenghtMarkerView(getContext(), null);
        // Placeholder marker with no unit; updateGrowCurve replaces it each time data is set.
        mChart.setMarker(mv);
        mv.setChartView(mChart);
    }

    private OnChartValueSelectedListener mOnChartValueSelectedListener;

    /**
     * Forwards the listener to the chart only when it differs from the one stored. Setting the
     * same listener twice causes no new call on the chart.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        if (mOnChartValueSelectedListener != l) {
            mChart.setOnChartValueSelectedListener(l);
        }
        mOnChartValueSelectedListener = l;
    }

    /**
     * The only difference from setStudyCenterReportData is isStudyCenter=false, which makes the
     * plan line draw its point circles.
     */
    public void setStudyRoportData(List<CSProStudyLengthBean> list, Long goodsEndTime) {
        updateGrowCurve(list, false, getYAxisSetting(list), goodsEndTime);
    }

    public void setStudyCenterReportData(List<CSProStudyLengthBean> list, Long goodsEndTime) {
        updateGrowCurve(list, true, getYAxisSetting(list), goodsEndTime);
    }

    /**
     * Returns null for a null list. For each item it takes the larger of plan time, average time
     * and the sum of study and tk lengths. Example: a largest value of 1800 is under 3600, so
     * MinuteYAxis is used; a largest value of 5400 gives null, and callers then convert through
     * TimeUtils.getSecondByHour. The result only sets the unit; the axis range is worked out later
     * from the converted values.
     */
    private YAxisSetting getYAxisSetting(List<CSProStudyLengthBean> list) {
        if (list == null) {
            return null;
        }
        long maxvalue = 0;
        for (CSProStudyLengthBean lengthBean : list) {
            long avgStudyTime = lengthBean.getAvgStudyTime();
            long planTime = lengthBean.getPlanTime();
            long realStudyLength = lengthBean.getRealStudyLength();
            long realTkLength = lengthBean.getRealTkLength();
            maxvalue = Math.max(maxvalue, planTime);
            maxvalue = Math.max(maxvalue, avgStudyTime);
            maxvalue = Math.max(maxvalue, realStudyLength + realTkLength);
        }
        YAxisSetting s = null;
        if (maxvalue < 60 * 60) {
            //按分钟显示
            s = new MinuteYAxis();
        }
        //以小时显示
        return s;
    }

    /**
     * Removes the chart's data so the chart draws nothing, but it does not show the empty layout.
     */
    public void clearGrowCurve() {
        if (mChart != null) {
            mChart.clear();
        }
    }

    /**
     * 更新学习时长概览图
     */
    private void updateGrowCurve(List<CSProStudyLengthBean> studyReportLengths, boolean isStudyCenter, YAxisSetting s, Long goodsEndTime) {
        // For no data the chart is hidden and the empty view shown. The message is changed only
        // when goodsEndTime is before 2021-1-1; otherwise the empty message keeps whatever text it
        // already has.
        if (studyReportLengths == null || studyReportLengths.isEmpty()) {
            mChart.setData(null);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
            if (goodsEndTime != null) {
                long firstData = TimeUtils.transformTime("2021-1-1", "yyyy-MM-dd");
                if (firstData > goodsEndTime) {
                    mEmptyMsg.setText("暂不支持2021年之前的数据统计");
                }
            }
            return;
        }
        mEmptyLayout.setVisibility(View.GONE);
        mChart.setVisibility(View.VISIBLE);

        // At most the first seven items are plotted, and fewer are padded up to seven slots below,
        // so the x-axis always has seven evenly spaced slots.
        int maxCount = 7;
        int size = studyReportLengths.size();
        if (size > 7) {
            size = maxCount;
        }
        List<BarEntry> barEntryList = new ArrayList<>();
        List<Entry> planDataValues = new ArrayList<>();
        List<Entry> avgDataValues = new ArrayList<>();
        List<String> xAxisValues = new ArrayList<>();
        float maxPlan = 0;
        float maxValue = 0;
        // Set on every loop pass, so after the loop it holds the last plotted item's flag, which
        // decides whether padding slots get plan entries.
        int hasPlan = 0;
        for (int i = 0; i < size; i++) {
            //柱状图数据
            CSProStudyLengthBean studyReportLength = studyReportLengths.get(i);
            float studyLength;
            float tkLength;
            if (s != null) {
                studyLength = s.timeTransform(studyReportLength.getRealStudyLength());
                tkLength = s.timeTransform(studyReportLength.getRealTkLength());
            } else {
                studyLength = TimeUtils.getSecondByHour(studyReportLength.getRealStudyLength());
                tkLength = TimeUtils.getSecondByHour(studyReportLength.getRealTkLength());
            }

            // The stack order is study length then tk length, which matches the two colors in
            // getBarData. The bean is attached as entry data so a selection listener or the marker
            // can reach it.
            BarEntry barEntry = new BarEntry(i, new float[]{studyLength, tkLength});
            barEntry.setData(studyReportLength);
            barEntryList.add(barEntry);

            //计划时长
            hasPlan = studyReportLength.getHasPlan();
            // Only items with hasPlan == 1 get a plan point, so the plan line can skip x
            // positions. maxPlan counts only these points and later decides whether the plan line
            // is drawn.
            if (hasPlan == 1) {
                float planTime;
                if (s != null) {
                    planTime = s.timeTransform(studyReportLength.getPlanTime());
                } else {
                    planTime = TimeUtils.getSecondByHour(studyReportLength.getPlanTime());
                }
                maxPlan = Math.max(maxPlan, planTime);
                maxValue = Math.max(maxValue, planTime);
                Entry planEntry = new Entry(i, planTime);
                planDataValues.add(planEntry);
            }

            //平均时长
            float avgTime;
            if (s != null) {
                avgTime = s.timeTransform(studyReportLength.getAvgStudyTime());
            } else {
                avgTime = TimeUtils.getSecondByHour(studyReportLength.getAvgStudyTime());
            }
            maxValue = Math.max(maxValue, avgTime);
            Entry avgEntry = new Entry(i, avgTime);
            avgDataValues.add(avgEntry);

            xAxisValues.add(studyReportLength.getShowTime());

            float totalTime = studyLength + tkLength;
            // maxValue ends as the largest converted plan, average or stacked-bar total and drives
            // the y-axis maximum.
            maxValue = Math.max(totalTime, maxValue);
        }

        if (size < maxCount) {
            //添加空数据
            for (int i = size; i < maxCount; i++) {
                // Padding bars have zero height and an empty label. The average points, and plan
                // points when the last item has a plan, sit at 0.1 rather than 0, so the lines
                // continue just above the baseline. Example: with four items, slots 4, 5 and 6 are
                // filled this way.
                BarEntry barEntry = new BarEntry(i, new float[]{0, 0, 0});
                barEntryList.add(barEntry);
                Entry avgEntry = new Entry(i, 0.1f);
                avgDataValues.add(avgEntry);
                if (hasPlan == 1) {
                    Entry planEntry = new Entry(i, 0.1f);
                    planDataValues.add(planEntry);
                }
                xAxisValues.add("");
            }
        }

        setxAxis(xAxisValues);
        YAxis leftAxis = mChart.getAxisLeft();
        //maxValue大于5时上限加1, 否则加0.2
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMinimum(0);
        if (maxValue > 5) {
            leftAxis.setAxisMaximum(maxValue + 1);
        } else {
            leftAxis.setAxisMaximum(maxValue + 0.2f);
        }


        // The formatter and the new marker get the same unit choice as the data conversion. This
        // keeps axis labels and marker in step with how the values were scaled.
        if (s != null && !TextUtils.isEmpty(s.timeUnit())) {
            leftAxis.setValueFormatter(new MyAxisValueFormatter(s.timeUnit()));
            CSProStudyLenghtMarkerView markerView = new CSProStudyLenghtMarkerView(getContext(), s);
            mChart.setMarker(markerView);
            markerView.setChartView(mChart);
        } else {
            leftAxis.setValueFormatter(new MyAxisValueFormatter(null));
            CSProStudyLenghtMarkerView markerView = new CSProStudyLenghtMarkerView(getContext(), null);
            mChart.setMarker(markerView);
            markerView.setChartView(mChart);
        }

        CombinedData data = new CombinedData();

        // May be null when no line set qualifies. In that case only the bar data is added to the
        // combined data.
        LineData lineData = getLineData(planDataValues, avgDataValues, maxPlan, isStudyCenter);
        if (lineData != null) {
            data.setData(lineData);
        }
        data.setData(getBarData(barEntryList));
        mChart.setData(data);
        // notifyDataSetChanged recomputes the chart's data state after the data and axes changed,
        // and invalidate redraws it.
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }

    private void setxAxis(final List<String> list) {
        XAxis xAxis = mChart.getXAxis();
        final int size = list.size();
        // The range -0.5 to size-0.5 centres each integer x in its own slot. With seven labels it
        // runs from -0.5 to 6.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(size - 0.5f);
        IAxisValueFormatter formatter = (value, axis) -> {
            try {
                // The value is cast to an int and wrapped by size. Labels of up to six characters
                // are returned as they are; longer ones break after the sixth character, so a
                // nine-character label becomes six characters, a newline and three characters. Any
                // exception gives an empty label.
                String str = list.get(((int) value) % size);
                int length = str.length();
                if (length <= 6) {
                    return str;
                }
                return str.substring(0, 6) + "\n" + str.substring(6, length);
            } catch (Exception e) {
                return "";
            }
        };
        xAxis.setValueFormatter(formatter);
    }


    /**
     * 计划时长与平均时长
     */
    private LineData getLineData(List<Entry> values, List<Entry> avgValues, float maxPlan, boolean isStudyCenter) {
        LineData lineData = new LineData();
        boolean flag = false;
        // The plan line is added only if some item had a plan and its largest converted value is
        // above zero. Its point circles are drawn only outside the study-center view.
        if (values.size() > 0 && maxPlan > 0) {
            //计划时长
            LineDataSet planDataSet = new LineDataSet(values, null);
            planDataSet.setDrawCircles(!isStudyCenter);
            planDataSet.setDrawCircleHole(false);
            //设置是否显示数据点的值
            planDataSet.setDrawValues(false);
            //设置折线图的粗细
            planDataSet.setLineWidth(1f);
            //设置折线图圆圈的颜色
            planDataSet.setCircleColor(0xffb3cdff);
            //设置折线图的颜色
            planDataSet.setColor(0xffb3cdff);
            //设置圆圈的大小
            planDataSet.setCircleRadius(2f);
            planDataSet.setHighlightEnabled(false);
            //折线图的类型 CUBIC_BEZIER是曲线  LINEAR为直线
            planDataSet.setMode(LineDataSet.Mode.LINEAR);
            planDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            lineData.addDataSet(planDataSet);
            flag = true;
        }

        // The average line is added whenever it has entries. It has no circles, is drawn as a
        // 10-on/10-off dash, and cannot be highlighted.
        if (avgValues.size() > 0) {
            //平均时长
            LineDataSet avgDataSet = new LineDataSet(avgValues, null);
            avgDataSet.setLineWidth(1f);
            avgDataSet.setColor(0xff82849d);
            avgDataSet.setDrawValues(false);
            avgDataSet.setDrawCircles(false);
            avgDataSet.setHighlightEnabled(false);
            //虚线
            avgDataSet.enableDashedLine(10, 10, 0);
            avgDataSet.setFormLineWidth(1f);
            avgDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10, 10}, 0f));
            avgDataSet.setFormSize(15.f);
            //高亮线为虚线
            avgDataSet.enableDashedHighlightLine(10, 10, 0);
            avgDataSet.setMode(LineDataSet.Mode.LINEAR);
            avgDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineData.addDataSet(avgDataSet);
            flag = true;
        }
        // Returns null rather than an empty LineData when neither line qualified.
        return flag ? lineData : null;
    }

    /**
     * 学习时长
     */
    private BarData getBarData(List<BarEntry> values) {
        // One stacked data set. The colors apply in stack order, blue for study length and green
        // for tk length. The white border separates the segments, and each bar is 0.2 of an x slot
        // wide.
        BarData barData = new BarData();
        BarDataSet dataSet = new BarDataSet(values, null);
        dataSet.setColors(new int[]{0xff6699ff, 0xff52cca3});
        dataSet.setFormSize(0f);
        //设置柱状图的边框 大小以及颜色
        dataSet.setBarBorderWidth(1f);
        dataSet.setBarBorderColor(0xffffffff);
        dataSet.setDrawValues(false);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        //设置柱子的宽度
        barData.setBarWidth(0.2f);
        barData.addDataSet(dataSet);
        return barData;
    }


    /**
     * 格式化Y轴的数值
     */
    public static class MyAxisValueFormatter implements IAxisValueFormatter {
        /**
         * Allows at most one fractional digit.
         */
        private final DecimalFormat mFormat;
        private String mUnit;

        public MyAxisValueFormatter(String unit) {
            mFormat = new DecimalFormat("###,###,###,##.#");
            mUnit = unit;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Whole values print as an int with no decimal part. Other values print through
            // mFormat. When mUnit is null or empty the unit is "小时". Examples: 30 with "分钟" gives
            // "30分钟", and 2.5 with no unit gives "2.5小时".
            int intValue = (int) value;
            if (intValue == value) {
                if (!TextUtils.isEmpty(mUnit)) {
                    return intValue + mUnit;
                }
                return intValue + "小时";
            }
            if (!TextUtils.isEmpty(mUnit)) {
                return mFormat.format(value) + mUnit;
            }
            return mFormat.format(value) + "小时";
        }
    }

    /**
     * Converts the raw values from the beans into plotted numbers and names the unit for labels. A
     * null setting means the hour conversion path.
     */
    public interface YAxisSetting {
        float timeTransform(long second);

        String timeUnit();
    }

    public static class MinuteYAxis implements YAxisSetting {

        @Override
        public float timeTransform(long second) {
            return TimeUtils.getMinBySecond(second);
        }

        @Override
        public String timeUnit() {
            return "分钟";
        }
    }

}
