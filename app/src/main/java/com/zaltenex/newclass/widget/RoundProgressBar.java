/*
 * Draws a circular progress indicator: a full ring in the circle colour, then an arc from twelve
 * o'clock clockwise in the progress colour sized by progress/max, and optionally the whole percent
 * as centred text. Setters store a value and call postInvalidate, so they may be called off the UI
 * thread. onDraw reads the fields afresh on every frame. The only XML attribute read is
 * textIsDisplayable; the colours keep their defaults until their setters run.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.studycenter.R;

/**
 * A round progress: a grey ring, the done part of it in the progress colour, and the percentage in
 * the middle (unless textIsDisplayable is false, where the layout shows its own).
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;
    private int mCircleColor = 0xFFEEEEEE;
    private int mProgressColor = 0xFF5A82FF;
    private int mTextColor = 0xFF333333;
    private boolean mTextIsDisplayable = true;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        mTextIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        a.recycle();
    }

    public synchronized int getMax() {
        return mMax;
    }

    public synchronized void setMax(int max) {
        // A negative max becomes 0, and onDraw shows 0 as no arc and 0%.
        mMax = Math.max(0, max);
        postInvalidate();
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    /** Kept between 0 and max. */
    public synchronized void setProgress(int progress) {
        // Progress is clamped against the max set at that moment, so setMax must come first. With
        // max 100, a progress of 150 becomes 100.
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    public void setCricleProgressColor(int color) {
        mProgressColor = color;
        postInvalidate();
    }

    public void setCricleColor(int color) {
        mCircleColor = color;
        postInvalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact width, the size is the offered width capped at 80dp (160px at density
        // 2). An exact width is taken as is, and each side is then resolved against its own spec.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), (int) (80 * getResources().getDisplayMetrics().density));
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 6 * getResources().getDisplayMetrics().density;
        // Subtracting the stroke keeps the ring inside the view: a 160px view at density 2 has a
        // 12px stroke and a radius of 68.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mCircleColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(mProgressColor);
        // The sweep starts at -90°, the top of the ring: 30 of 100 gives 108°.
        canvas.drawArc(mOval, -90, mMax == 0 ? 0 : 360f * mProgress / mMax, false, mPaint);
        if (!mTextIsDisplayable) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(radius / 2);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Integer division rounds down: 2 of 3 shows 66%.
        int percent = mMax == 0 ? 0 : 100 * mProgress / mMax;
        // Shifting the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(percent + "%", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
