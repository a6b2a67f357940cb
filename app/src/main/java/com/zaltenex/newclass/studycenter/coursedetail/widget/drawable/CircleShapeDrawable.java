/*
 * Draws a solid anti-aliased circle in one colour, centred in whatever bounds the drawable is
 * given. The constructor fixes the colour and preferred radius on one Paint, draw clamps that
 * radius so the circle fits, and the intrinsic size reports the full diameter.
 */
package com.zaltenex.newclass.studycenter.coursedetail.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A filled circle of one colour with the given radius, centred in its bounds. */
public class CircleShapeDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;

    public CircleShapeDrawable(int color, int radius) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mRadius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // When the bounds are smaller, the radius shrinks to half the shorter side: radius 20 in
        // 30 by 50 bounds draws with 15.
        float radius = Math.min(mRadius, Math.min(bounds.width(), bounds.height()) / 2f);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mRadius * 2;
    }

    @Override
    public int getIntrinsicHeight() {
        return mRadius * 2;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
