/*
 * Sets up a hole-style pie chart for study-status shares, with percent values, no legend and no
 * rotation, drawn by CSProPieChartRenderer and showing a CSProPieChartMarkerView on tap.
 * setPieData turns CSProPieModel items into slices, skipping any with rate <= 0, and colors each
 * slice from its model. It also highlights the slice flagged as selected. The chart registers
 * itself as its own value-selection listener, but both callbacks are empty.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zaltenex.newclass.cspro.model.CSProPieModel;
import com.zaltenex.newclass.cspro.widget.chart.CSProPieChartRenderer;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CSProPieChart extends PieChart implements OnChartValueSelectedListener {


    /**
     * This constructor does not call initView, so the styling, renderer and marker apply only when
     * the chart is created with attributes.
     */
    public CSProPieChart(Context context) {
        super(context);
    }

    public CSProPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setNoDataText("暂无数据");
        setNoDataTextColor(0xff9598a2);
        // With percent values on, the value passed to the formatter below is each slice's share of
        // the total, not its raw rate.
        setUsePercentValues(true);
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        setDescription(description);
        setExtraOffsets(16, 5.f, 16.f, 5.f);

        setCenterTextColor(0xff9499a7);
        setCenterTextSize(10);

        setDrawHoleEnabled(true);
        setHoleColor(Color.WHITE);
        setTransparentCircleColor(Color.WHITE);

        setRotationAngle(0);
        setRotationEnabled(false);
        setHighlightPerTapEnabled(true);
        setDrawCenterText(true);

        setDrawEntryLabels(false);
        setOnChartValueSelectedListener(this);

        // Replaces the library's default pie renderer with the custom one for all drawing.
        setRenderer(new CSProPieChartRenderer(this, getAnimator(),
                getViewPortHandler()));

        CSProPieChartMarkerView markerView = new CSProPieChartMarkerView(getContext());
        markerView.setChartView(this);
        setMarker(markerView);
    }


    public void setPieData(List<CSProPieModel> pieDataList, String centerText) {
        setCenterText(centerText);
        ArrayList<PieEntry> pieDataSet = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // 仅统计 rate > 0 的条目，index 为其在饼图数据中的位置
        int index = -1;
        // Stays -1 unless a kept entry is flagged; with several flagged, the last one wins. For
        // example, rates [0, 30, 70] with the third selected give entries 0 and 1, so select = 1.
        int select = -1;
        for (int i = 0; i < pieDataList.size(); i++) {
            CSProPieModel bean = pieDataList.get(i);
            if (bean.rate > 0) {
                pieDataSet.add(new PieEntry(bean.rate, bean.name, bean));
                colors.add(bean.color);
                index++;
                if (bean.isSelect) {
                    select = index;
                }
            }
        }
        // An empty list, or one with every rate <= 0, clears the data so the no-data text shows.
        if (pieDataSet.size() <= 0) {
            setData(null);
            return;
        }
        PieDataSet set = new PieDataSet(pieDataSet, null);
        set.setDrawIcons(false);
        set.setDrawValues(false);
        set.setSliceSpace(1f);
        set.setSelectionShift(8f);
        set.setValueLineColor(0xffededed);
        set.setValueLineWidth(0.5f);
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        set.setColors(colors);


        PieData data = new PieData(set);
        // Each entry carries its model as data, so the label can include the count; (int)
        // truncates the percentage, so 33.3 becomes 33.
        data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
            PieEntry pieEntry = (PieEntry) entry;
            CSProPieModel tempData = (CSProPieModel) entry.getData();
            String label = pieEntry.getLabel() + tempData.count + "个\n已学习" + (int) value + "%";
            return label;
        });
        data.setValueTextSize(10f);
        data.setValueTextColor(0xff000000);
        setData(data);
        // The selected slice is highlighted as x = select in data set 0, with the listener call
        // enabled.
        if (select != -1) {
            highlightValue(select, 0, true);
        }
        invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
