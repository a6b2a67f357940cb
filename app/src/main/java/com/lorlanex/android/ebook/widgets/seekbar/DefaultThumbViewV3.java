/*
 * Draws itself as a fixed square of the given size: a white disc, then a blue ring, then the label
 * the text view draws on top. Only updateThumbText changes what it shows; render and setPress
 * leave it as it is.
 */
package com.lorlanex.android.ebook.widgets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;

import com.lorlanex.android.skin.ui.SkinSlider;

/**
 * A round slider thumb (white with a blue ring) that can show a short text in its middle.
 */
public class DefaultThumbViewV3 extends QMUIQQFaceView implements SkinSlider.IThumbView, IUpdateThumb {

    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultThumbViewV3(Context context, int thumbSize, int defStyleAttr) {
        super(context);
        mSize = thumbSize;
        setGravity(Gravity.CENTER);
        setTextSize(10);
        setTextColor(Color.parseColor("#FF2E7BF6"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so the thumb is always mSize by mSize pixels.
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = mSize / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // The fill has radius r - 1; the ring, centred on r - 2 with width 2, spans r - 3 to r - 1
        // and so covers the fill's edge. For a 40 px thumb the fill radius is 19 and the ring runs
        // from 17 to 19.
        canvas.drawCircle(r, r, r - 1, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.parseColor("#FF2E7BF6"));
        canvas.drawCircle(r, r, r - 2, mPaint);
        super.onDraw(canvas);
    }

    @Override
    public void render(int value, int max) {
    }

    @Override
    public void setPress(boolean press) {
    }

    @Override
    public int getLeftRightMargin() {
        return 0;
    }

    @Override
    public void updateThumbText(String text) {
        setText(text);
    }
}
