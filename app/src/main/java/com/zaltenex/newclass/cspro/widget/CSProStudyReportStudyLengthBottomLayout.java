/*
 * Shows the study length for either the current week or the current month as a summary text plus a
 * filled line chart, with a bottom-sheet chooser to switch range. The constructor inflates the
 * layout, binds the views and configures the chart once. setStudyRoportData stores the report and
 * calls setWeekOrMothText, which sets isCurrentChooseWeek, updates both texts and redraws from the
 * matching list. Tapping the range text opens the dialog. Choosing the other range redraws from
 * the stored report and then notifies the optional listener; choosing the current range only
 * closes the dialog.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.edu24.data.server.cspro.entity.CSProStudyLengthBean;
import com.edu24.data.server.cspro.entity.CSProStudyReportBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.CommonBottomListDialog;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

public class CSProStudyReportStudyLengthBottomLayout extends ConstraintLayout {

    private TextView mTvChooseStudyLength;
    private TextView mTvChooseWeekOrMonth;
    private CSProLineChart mChart;

    /**
     * Built on the first tap and reused for later taps.
     */
    private CommonBottomListDialog<ListItemBean> mChooseWeekOrMonthListDialog;

    /**
     * Stays null until setStudyRoportData runs; setWeekOrMothText does nothing while it is null.
     */
    private CSProStudyReportBean mCsProStudyReportBean;

    public CSProStudyReportStudyLengthBottomLayout(Context context) {
        this(context, null);
    }

    /**
     * 默认选中本周
     */
    protected boolean isCurrentChooseWeek = true;
    /**
     * Optional; every call site checks it for null before use.
     */
    OnSelectRangeClickListener mOnSelectRangeClickListener;

    public CSProStudyReportStudyLengthBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProStudyReportStudyLengthBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout must contain the three ids used in bindView. The chart id must be a
        // CSProLineChart, or the assignment in bindView fails.
        LayoutInflater.from(context).inflate(R.layout.cspro_widget_study_report_study_length_bottom_layout, this, true);
        bindView(this);

        setupChart();
    }

    /**
     * The dialog fires these only when the selection actually changes, after this view has already
     * redrawn from its stored report.
     */
    public interface OnSelectRangeClickListener {
        void onWeekSelect();

        void onMonthSelect();
    }

    private void setupChart() {
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.getDescription().setEnabled(false);
        // The no-data text shows until the first non-empty list arrives. An empty or null list
        // later leaves the previous curve in place, because updateGrowCurve returns before
        // touching the chart.
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(0xff9598a2);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);

        leftAxis.setGridColor(0xffededed);
        leftAxis.setGridLineWidth(1.0f);
        leftAxis.setTextSize(12);
        leftAxis.setTextColor(0xff9598a2);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGridColor(0xffededed);
        rightAxis.setGridLineWidth(1.0f);
        // The right axis contributes only grid lines; the left axis draws the value labels.
        rightAxis.setDrawLabels(false);


        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        xAxis.setTextColor(0xff9598a2);
        xAxis.setDrawGridLines(false);
        xAxis.setYOffset(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(0xffededed);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The label is taken from the bean of the first data set's entry at the
                    // truncated x. A missing data set, an out-of-range index or a non-bean payload
                    // ends in the catch and an empty label.
                    ILineDataSet dataSetByIndex = mChart.getLineData().getDataSetByIndex(0);
                    Entry entryForIndex = dataSetByIndex.getEntryForIndex((int) value);
                    CSProStudyLengthBean bean = (CSProStudyLengthBean) entryForIndex.getData();
                    return bean.getDateForChart();
                } catch (Exception ignored) {
                }
                return "";
            }
        });

        xAxis.setGranularity(1f);
        // Forces exactly 7 evenly spaced labels, which lands one on each day of a seven-entry
        // week.
        xAxis.setLabelCount(7, true);

        CSProStudyLenghtMarkerView mv = new CSProStudyLenghtMarkerView(getContext());
        mChart.setMarker(mv);
        mv.setChartView(mChart);
        mChart.setMarkerImage(new CSProMarkerImage(getContext(), R.drawable.cspro_ic_chart_marker));
    }

    public void setStudyRoportData(CSProStudyReportBean csProStudyReportBean, boolean isWeek) {
        // The report is stored before setWeekOrMothText runs, because that method returns early
        // when no report is stored.
        mCsProStudyReportBean = csProStudyReportBean;
        this.isCurrentChooseWeek = isWeek;
        setWeekOrMothText(isWeek);
    }


    /**
     * Mutates each bean: the day-of-week flag follows isWeek, and a -1 length is rewritten to
     * "0.0". Each bean becomes the payload of its entry, which the x formatter reads back.
     */
    private void updateGrowCurve(List<CSProStudyLengthBean> weekData, boolean isWeek) {
        if (weekData == null || weekData.isEmpty()) {
            return;
        }
        float max = 0;
        List<Entry> chartDataWeek = new ArrayList<>(weekData.size());
        for (int i = 0; i < weekData.size(); i++) {
            CSProStudyLengthBean csProStudyLengthBean = weekData.get(i);
            if (isWeek) {
                csProStudyLengthBean.setShowDayOfWeek(true);
            } else {
                csProStudyLengthBean.setShowDayOfWeek(false);
            }
            String value = csProStudyLengthBean.getStudyLength();
            float studyLength = 0;
            try {
                // A null or non-numeric length leaves studyLength at 0, so that day plots on the
                // baseline.
                studyLength = Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // -1代表没数据
            if (studyLength == -1) {
                studyLength = 0;
                // The bean is rewritten too, so anything displaying the bean's own study length
                // shows zero instead of -1.
                csProStudyLengthBean.setStudyLength("0.0");
            }
            max = Math.max(max, studyLength);
            chartDataWeek.add(new Entry(i, studyLength, csProStudyLengthBean));
        }
        // Above 5, 3 is added as headroom (12.5 gives 15.5). Otherwise the top is fixed at 5
        // (a max of 3 gives 5).
        if (max > 5) {
            max += 3;
        } else {
            max = 5f;
        }
        YLog.info(this, "updateGrowCurve: max: " + max);
        // Week mode reserves 12*2 plus 5dp (converted to pixels) below the chart; month mode
        // reserves 12.
        if (isWeek) {
            int height = DisplayUtils.dip2px(5);
            mChart.setExtraBottomOffset(12 * 2 + height);
        } else {
            mChart.setExtraBottomOffset(12);
        }
        mChart.getAxisRight().setAxisMaximum(max);
        mChart.getAxisLeft().setAxisMaximum(max);
        // A new renderer is built on every update, bound to the chart's current viewport, x axis
        // and left-axis transformer.
        mChart.setXAxisRenderer(new CustomXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT)));
        LineDataSet chartDataWeekDataSet = createLineDataSet(chartDataWeek);
        // A single data set is used; the x formatter relies on it being at index 0.
        LineData lineData = new LineData(chartDataWeekDataSet);
        mChart.setData(lineData);
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }

    private LineDataSet createLineDataSet(List<Entry> chartDataWeek) {
        LineDataSet chartDataWeekDataSet = new LineDataSet(chartDataWeek, null);

        // A cubic Bezier curve with a fill underneath, no point circles and no value labels.
        chartDataWeekDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        chartDataWeekDataSet.setDrawValues(false);
        chartDataWeekDataSet.setDrawCircles(false);
        chartDataWeekDataSet.setDrawFilled(true);
        chartDataWeekDataSet.setLineWidth(1.5f);
        chartDataWeekDataSet.setHighLightColor(0xff3a9bf2);
        chartDataWeekDataSet.setDrawHorizontalHighlightIndicator(false);
        chartDataWeekDataSet.setHighlightLineWidth(1f);
        chartDataWeekDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        chartDataWeekDataSet.setColor(0xff6491f9);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            chartDataWeekDataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cspro_chart_fill));
        } else {
            //颜色填充必须设置成半透明或透明，否则遮盖曲线
            chartDataWeekDataSet.setFillColor(0xff8ecbfc);
        }
        // Alpha 100 out of 255 (about 39% opaque) keeps the colour fill from covering the curve,
        // as the comment above requires.
        chartDataWeekDataSet.setFillAlpha(100);
        return chartDataWeekDataSet;
    }



    public void setOnSelectRangeClickListener(OnSelectRangeClickListener onSelectRangeClickListener) {
        mOnSelectRangeClickListener = onSelectRangeClickListener;
    }

    private void chooseWeekOrMonth() {
        // The two items are built once in a fixed order: position 0 is the week and position 1 is
        // the month. Clicks are matched by that position.
        if (mChooseWeekOrMonthListDialog == null) {
            ArrayList<ListItemBean> listItemBeans = new ArrayList<>();
            ListItemBean listItemBean = new ListItemBean();
            listItemBean.setName("本周");
            listItemBeans.add(listItemBean);
            ListItemBean listItemBean2 = new ListItemBean();
            listItemBean2.setName("本月");
            listItemBeans.add(listItemBean2);
            mChooseWeekOrMonthListDialog = new CommonBottomListDialog(getContext());
            mChooseWeekOrMonthListDialog.setData(listItemBeans);
            mChooseWeekOrMonthListDialog.setCancelBtnText("取消");
            mChooseWeekOrMonthListDialog.setOnItemClickListener(new CommonBottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(ListItemBean listItemBean, int position) {
                    // Choosing the range already shown skips both the redraw and the listener.
                    if (position == 0) {
                        if (!isCurrentChooseWeek) {
                            setWeekOrMothText(true);
                            if (mOnSelectRangeClickListener != null) {
                                mOnSelectRangeClickListener.onWeekSelect();
                            }
                        }
                    } else if (position == 1) {
                        if (isCurrentChooseWeek) {
                            setWeekOrMothText(false);
                            if (mOnSelectRangeClickListener != null) {
                                mOnSelectRangeClickListener.onMonthSelect();
                            }
                        }
                    }
                    // The dialog is dismissed for every item click, whether or not the range
                    // changed.
                    mChooseWeekOrMonthListDialog.dismiss();
                }
            });
        }
        mChooseWeekOrMonthListDialog.showAtBottom();
    }

    private void setWeekOrMothText(boolean isWeek) {
        if (mCsProStudyReportBean == null) {
            return;
        }
        // When the total is empty, the label shows only its prefix. For example, a week total of
        // "5.5" gives "周学习时长 5.5h".
        String source = "";
        if (isWeek) {
            isCurrentChooseWeek = true;
            mTvChooseWeekOrMonth.setText("本周");
            if (!TextUtils.isEmpty(mCsProStudyReportBean.getWeekStudyLength())) {
                source = mCsProStudyReportBean.getWeekStudyLength() + "h";
            }
            mTvChooseStudyLength.setText("周学习时长 " + source);
            // This redraw happens even when the flag already matched, so calling
            // setStudyRoportData again refreshes the chart.
            updateGrowCurve(mCsProStudyReportBean.getWeekStudyLengthList(), true);
        } else {
            isCurrentChooseWeek = false;
            mTvChooseWeekOrMonth.setText("本月");
            if (!TextUtils.isEmpty(mCsProStudyReportBean.getMonthStudyLength())) {
                source = mCsProStudyReportBean.getMonthStudyLength() + "h";
            }
            mTvChooseStudyLength.setText("月学习时长 " + source);
            updateGrowCurve(mCsProStudyReportBean.getMonthStudyLengthList(), false);
        }
    }


    private void onViewClicked(View view) {
        int id = view.getId();
        // Both text views route here, but only the range text opens the chooser; taps on the
        // length text do nothing.
        if (id == R.id.tv_choose_week_or_month) {
            chooseWeekOrMonth();
        }
    }

    private void bindView(View view) {
        mTvChooseStudyLength = view.findViewById(R.id.tv_choose_study_length);
        mTvChooseWeekOrMonth = view.findViewById(R.id.tv_choose_week_or_month);
        mChart = view.findViewById(R.id.chart);
        // Both click listeners are registered here, so they exist before any report is set.
        mTvChooseStudyLength.setOnClickListener(view1 -> onViewClicked(view1));
        mTvChooseWeekOrMonth.setOnClickListener(view1 -> onViewClicked(view1));
    }
}
