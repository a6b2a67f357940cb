// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// a pie: slices in a circle box, a hole with centre text, percent values; a tap highlights the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize;
    private boolean mDrawEntryLabels = true;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mCenterTextSize = dp(12f);
    }

    public RectF getCircleBox() {
        RectF c = mViewPortHandler.getContentRect();
        // The shift is a fixed 18 dp here, unlike the library, which takes it from the data set's
        // selection shift.
        float shift = dp(18f);
        float radius = Math.max(0f, Math.min(c.width(), c.height()) / 2f - shift);
        mCircleBox.set(c.centerX() - radius, c.centerY() - radius, c.centerX() + radius, c.centerY() + radius);
        return mCircleBox;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        if (valuesToHighlight()) {
            RectF box = getCircleBox();
            float sum = mData.getYValueSum();
            IPieDataSet set = mData.getDataSet();
            for (Highlight h : mIndicesToHighlight) {
                float angle = mRotationAngle;
                int index = (int) h.getX();
                for (int i = 0; i < index && i < set.getEntryCount(); i++) angle += set.getEntryForIndex(i).getY() / sum * 360f;
                if (index < set.getEntryCount()) angle += set.getEntryForIndex(index).getY() / sum * 180f;
                double rad = Math.toRadians(angle);
                h.setDraw(box.centerX() + (float) Math.cos(rad) * box.width() / 2f, box.centerY() + (float) Math.sin(rad) * box.height() / 2f);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) return null;
        RectF box = getCircleBox();
        float dx = x - box.centerX(), dy = y - box.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > box.width() / 2f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float sum = mData.getYValueSum(), acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle <= acc) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
        }
        return null;
    }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public boolean isDrawHoleEnabled() { return mDrawHole; }

    public void setHoleColor(int color) { mHoleColor = color; }

    public int getHoleColor() { return mHoleColor; }

    public float getHoleRadius() { return mHoleRadiusPercent; }

    /**
     * Nothing in this stub reads this colour, unlike the library, which draws a half-transparent
     * circle in it around the hole.
     */
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }

    public CharSequence getCenterText() { return mCenterText; }

    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }

    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }

    public void setCenterTextColor(int color) { mCenterTextColor = color; }

    public int getCenterTextColor() { return mCenterTextColor; }

    /** The size in dp. */
    public void setCenterTextSize(float sizeDp) { mCenterTextSize = dp(sizeDp); }

    public float getCenterTextSize() { return mCenterTextSize; }

    /**
     * Nothing in this stub reads the flag, unlike the library, which draws each entry's label on
     * its slice when it is set.
     */
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    public void setRotationAngle(float angle) { mRotationAngle = angle; }

    public float getRotationAngle() { return mRotationAngle; }

    /**
     * Nothing in this stub reads the flag, unlike the library, which lets a drag turn the pie when
     * it is set.
     */
    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }
}
