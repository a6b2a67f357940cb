// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// the base of bar, line and combined charts: left/right y axes, the x axis renderer, and a plain drawing of
// bars (stacked parts in their colours) and lines within the axes' ranges; a tap highlights the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    /**
     * The zoom, scale, double-tap, grid background, border and max-visible-count settings below
     * are only stored. Nothing here zooms or draws them, while the library acts on each.
     */
    private boolean mPinchZoomEnabled;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private int mMaxVisibleCount = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }

    /** Nothing zooms here, so the whole chart is always in view. */
    public void fitScreen() {
        invalidate();
    }

    /** The width bars take on the x axis (0 where there are none). */
    protected float getBarWidth() { return 0f; }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            float half = getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
            // The lower bound handed to both axes always includes 0 here. The library starts from
            // the data's own minimum unless an axis minimum is set.
            float yMin = Math.min(0f, mData.getYMin());
            mAxisLeft.calculate(yMin, mData.getYMax());
            mAxisRight.calculate(yMin, mData.getYMax());
        }
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        // Fixed dp margins are used here. The library measures its offsets from the axis labels
        // and the legend.
        float left = dp(getExtraLeftOffset()) + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? dp(30) : dp(5));
        float right = dp(getExtraRightOffset()) + (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? dp(30) : dp(5));
        float bottom = dp(getExtraBottomOffset()) + (mXAxis.isEnabled() ? dp(20) : dp(5));
        mViewPortHandler.restrainViewPort(left, dp(getExtraTopOffset()) + dp(10), right, bottom);
    }

    private void prepareTransformers() {
        float xMin = mXAxis.getAxisMinimum(), xMax = mXAxis.getAxisMaximum();
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareTransformers();
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mPaint);
        }
        // Only the left axis labels are drawn, with no grid lines or value texts. The library also
        // draws the right axis labels, grid lines and values when they are enabled.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mAxisLeft.getTextColor());
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            int count = mAxisLeft.getLabelCount();
            float min = mAxisLeft.getAxisMinimum(), max = mAxisLeft.getAxisMaximum();
            for (int i = 0; i < count; i++) {
                // Labels are spaced evenly from minimum to maximum, while the library rounds the
                // step. With 5 labels on 0..100 this gives 0, 25, 50, 75 and 100.
                float v = min + (max - min) * i / (count - 1);
                canvas.drawText(mAxisLeft.getFormattedLabel(v), mViewPortHandler.contentLeft() - dp(2), mLeftAxisTransformer.pixelY(v), mPaint);
            }
        }
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (IDataSet<? extends Entry> set : sets) {
            Transformer t = getTransformer(set.getAxisDependency());
            if (set instanceof IBarDataSet) drawBars(canvas, (IBarDataSet) set, t);
            else if (set instanceof LineDataSet) drawLine(canvas, (LineDataSet) set, t);
        }
        if (mXAxisRenderer != null) mXAxisRenderer.renderAxisLabels(canvas);
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = mData.getEntryForHighlight(h);
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
                if (e != null && set != null) {
                    Transformer t = getTransformer(set.getAxisDependency());
                    // Only the position is recorded for the marker. The library also draws
                    // highlight lines.
                    h.setDraw(t.pixelX(e.getX()), t.pixelY(e.getY()));
                }
            }
        }
    }

    private void drawBars(Canvas canvas, IBarDataSet set, Transformer t) {
        mPaint.setStyle(Paint.Style.FILL);
        float half = getBarWidth() / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float left = t.pixelX(e.getX() - half), right = t.pixelX(e.getX() + half);
            float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
            float base = 0f;
            for (int k = 0; k < vals.length; k++) {
                mPaint.setColor(set.getColor(k));
                canvas.drawRect(left, t.pixelY(base + vals[k]), right, t.pixelY(base), mPaint);
                base += vals[k];
            }
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, Transformer t) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
            canvas.drawLine(t.pixelX(a.getX()), t.pixelY(a.getY()), t.pixelX(b.getX()), t.pixelY(b.getY()), mPaint);
        }
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(t.pixelX(e.getX()), t.pixelY(e.getY()), dp(set.getCircleRadius()), mPaint);
            }
        }
        mPaint.setStrokeWidth(0f);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        prepareTransformers();
        float xVal = mLeftAxisTransformer.valueX(x);
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(xVal, Float.NaN);
            // The nearest entry is found by x alone here. The library also weighs the y distance
            // between entries that share an x.
            if (e != null && Math.abs(e.getX() - xVal) < bestDist) {
                bestDist = Math.abs(e.getX() - xVal);
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }
}
