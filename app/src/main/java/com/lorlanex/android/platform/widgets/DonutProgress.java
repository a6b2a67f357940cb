/*
 * Draws a ring progress indicator: a full track circle, a clockwise arc for the value and the
 * rounded percentage centred inside. The progress is clamped to 0..100 by every setter, and each
 * change calls invalidate so onDraw repaints.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/** A ring that fills clockwise with the progress (0-100), the percentage written in its middle. */
public class DonutProgress extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * density);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        // Clamps to the range, for example 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    /** A number as text; anything else leaves the progress as it is. */
    public void setProgress(String progress) {
        try {
            // A null string throws NullPointerException, which is caught like an unparsable one,
            // so neither changes the progress.
            setProgress(Float.parseFloat(progress));
        } catch (NumberFormatException | NullPointerException e) {
            // not a number
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The stroke is centred on the path, so the rectangle is inset by half its width to keep
        // the ring inside the view. Example: density 2 gives an 8 pixel stroke, and in a 100 pixel
        // view the rectangle runs from 4 to 96.
        float inset = mRingPaint.getStrokeWidth() / 2f;
        // Using the smaller side keeps the ring a circle, anchored at the top-left corner, when
        // the view is not square.
        float size = Math.min(getWidth(), getHeight());
        mRect.set(inset, inset, size - inset, size - inset);
        mRingPaint.setColor(0xFFE8EBF0);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(0xFF366DE8);
        // Starts at -90 degrees, the top, and sweeps clockwise; 25 percent sweeps 90 degrees, from
        // the top to the right side.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100f, false, mRingPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred vertically on the ring's middle.
        canvas.drawText(Math.round(mProgress) + "%", mRect.centerX(),
                mRect.centerY() - (metrics.ascent + metrics.descent) / 2f, mTextPaint);
    }
}
