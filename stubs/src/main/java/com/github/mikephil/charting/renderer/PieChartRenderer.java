// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// draws the slices of a pie (the highlighted one pushed out), its values, the hole and centre text.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        RectF box = mChart.getCircleBox();
        float sum = data.getYValueSum();
        float angle = mChart.getRotationAngle();
        Highlight[] highlights = mChart.getHighlighted();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Neither the animator phase nor the set's slice space affects the sweep here, though
            // the library applies both.
            float sweep = sum == 0 ? 0 : set.getEntryForIndex(i).getY() / sum * 360f;
            mRenderPaint.setColor(set.getColor(i));
            RectF r = new RectF(box);
            if (highlights != null) {
                for (Highlight h : highlights) {
                    if ((int) h.getX() == i && set instanceof PieDataSet) {
                        float shift = ((PieDataSet) set).getSelectionShift();
                        r.inset(-shift, -shift);
                    }
                }
            }
            c.drawArc(r, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || !set.isDrawValuesEnabled()) return;
        RectF box = mChart.getCircleBox();
        float sum = data.getYValueSum();
        float angle = mChart.getRotationAngle();
        float radius = box.width() / 2f;
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize() * mChart.getResources().getDisplayMetrics().density);
        IValueFormatter formatter = set.getValueFormatter();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0 ? 0 : e.getY() / sum * 360f;
            float value = mChart.isUsePercentValuesEnabled() && sum != 0 ? e.getY() / sum * 100f : e.getY();
            String text = formatter != null ? formatter.getFormattedValue(value, e, 0, mViewPortHandler) : String.valueOf(value);
            double mid = Math.toRadians(angle + sweep / 2f);
            // Every value sits at 70% of the radius inside its slice, ignoring the set's
            // OUTSIDE_SLICE position and the value lines that the library honours.
            float x = box.centerX() + (float) Math.cos(mid) * radius * 0.7f;
            float y = box.centerY() + (float) Math.sin(mid) * radius * 0.7f;
            for (String line : text.split("\n")) {
                c.drawText(line, x, y, mValuePaint);
                y += mValuePaint.getTextSize();
            }
            angle += sweep;
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        RectF box = mChart.getCircleBox();
        if (mChart.isDrawHoleEnabled()) {
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(box.centerX(), box.centerY(), box.width() / 2f * mChart.getHoleRadius() / 100f, mHolePaint);
        }
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && text != null) {
            mCenterTextPaint.setColor(mChart.getCenterTextColor());
            mCenterTextPaint.setTextSize(mChart.getCenterTextSize());
            // One drawText at the centre baseline; the library lays centre text out across lines
            // and centres it vertically.
            c.drawText(text.toString(), box.centerX(), box.centerY(), mCenterTextPaint);
        }
    }
}
