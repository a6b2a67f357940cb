/*
 * A custom view that draws a thin horizontal bar split into segments, with a number above it. Each
 * setter stores its value and invalidates the view. onDraw sizes every segment by its share of the
 * summed ranges, paints its background and then its filled part, and finally draws the value text
 * unless it is hidden for zero.
 */
package com.lorlanex.android.platform.utils.segmentedBarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar made of segments side by side, each as wide as its range, filled in its colour up to its
 * current value; the value shown above the bar at the left end, or at the right end when aligned
 * to the end.
 */
public class SegmentedBarView extends View {

    /**
     * One paint is shared by the rectangles and the text, and it is reconfigured during each draw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<Segment> mSegments = new ArrayList<>();
    private float mValue;
    private boolean mAlignEnd;
    private boolean mUseValueSignBackgroundStroke;
    private boolean mZeroSignHide;
    private int mValueTextColor = 0xFF333333;

    public SegmentedBarView(Context context) {
        super(context);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSegments(List<Segment> segments) {
        // A null list becomes an empty one, so onDraw never sees null. The list is kept by
        // reference, so later changes to it appear on the next redraw.
        mSegments = segments != null ? segments : new ArrayList<>();
        invalidate();
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    public void setAligEnd(boolean alignEnd) {
        mAlignEnd = alignEnd;
        invalidate();
    }

    public void setUseValueSignBackgroundStroke(boolean use) {
        mUseValueSignBackgroundStroke = use;
        invalidate();
    }

    /** Hides the value sign when the value is 0. */
    public void setZeroFubiaoHide(boolean hide) {
        mZeroSignHide = hide;
        invalidate();
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 24dp tall. resolveSize uses an exact height spec and caps the default at an
        // at-most limit.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSegments.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float total = 0;
        for (Segment s : mSegments) {
            // A segment whose max is below its min counts as zero width.
            total += Math.max(0, s.getMaxValue() - s.getMinValue());
        }
        // A zero total would divide by zero in the width step below, so nothing is drawn.
        if (total <= 0) {
            return;
        }
        // The bar is 6dp thick and ends 2dp above the bottom. At a height of 24dp it runs from
        // 16dp to 22dp, and vertical padding is ignored.
        float barTop = getHeight() - 8 * density, barBottom = getHeight() - 2 * density;
        float x = getPaddingLeft(), width = getWidth() - getPaddingLeft() - getPaddingRight();
        mPaint.setStyle(Paint.Style.FILL);
        for (Segment s : mSegments) {
            // Example: segments 0–60, 60–80 and 80–100 across 300px get widths of 180, 60 and 60.
            float w = width * Math.max(0, s.getMaxValue() - s.getMinValue()) / total;
            mRect.set(x, barTop, x + w, barBottom);
            mPaint.setColor(s.getBackgroundColor());
            canvas.drawRect(mRect, mPaint);
            // A NaN current value fills the whole segment.
            float current = Float.isNaN(s.getCurrentValue()) ? s.getMaxValue() : s.getCurrentValue();
            float part = Math.max(0, Math.min(current, s.getMaxValue()) - s.getMinValue());
            // Example: a segment from 60 to 80 that is 60px wide, with current 70, fills 10/20 of
            // it, which is 30px. A current above max is clamped, one below min fills nothing, and
            // the 1e-6 floor avoids dividing by zero for an empty range.
            mRect.set(x, barTop, x + w * part / Math.max(1e-6f, s.getMaxValue() - s.getMinValue()), barBottom);
            mPaint.setColor(s.getColor());
            canvas.drawRect(mRect, mPaint);
            x += w;
        }
        // Only an exact zero is hidden.
        if (mZeroSignHide && mValue == 0) {
            return;
        }
        // Whole values drop the decimal part, so 5.0 shows as "5" while 5.5 stays "5.5".
        String text = mValue == (int) mValue ? String.valueOf((int) mValue) : String.valueOf(mValue);
        mPaint.setTextSize(11 * density);
        mPaint.setColor(mValueTextColor);
        mPaint.setTextAlign(mAlignEnd ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // The stroke option only switches the text to fake bold.
        mPaint.setFakeBoldText(mUseValueSignBackgroundStroke);
        // The text baseline sits 3dp above the bar, anchored at the left or right padding edge to
        // match the text alignment.
        canvas.drawText(text, mAlignEnd ? getWidth() - getPaddingRight() : getPaddingLeft(), barTop - 3 * density, mPaint);
    }
}
