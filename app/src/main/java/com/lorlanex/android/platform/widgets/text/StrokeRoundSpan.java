/*
 * Replaces a span of text with a rounded box of fixed width and height, centred on the line and
 * shifted right by the left margin, with the span's own text centred inside it. getSize reports
 * the box plus both margins, so the space taken does not depend on the text, and text wider than
 * the box spills past it. All sizes are pixels as given.
 */
package com.lorlanex.android.platform.widgets.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Its text in a rounded box of a fixed size (pixels): the box is filled or outlined (style), the
 * text centred in it, with margins left and right.
 */
public class StrokeRoundSpan extends ReplacementSpan {
    private final int mLeftMargin;
    private final int mRightMargin;
    private final int mWidth;
    private final int mHeight;
    private final int mRadius;
    private final int mBgColor;
    private final int mTextColor;
    private final float mTextSize;
    private final Paint.Style mStyle;
    private final float mStrokeWidth;
    private final int mStrokeColor;

    public StrokeRoundSpan(int leftMargin, int rightMargin, int width, int height, int radius, int bgColor,
                           int textColor, float textSize, Paint.Style style, float strokeWidth, int strokeColor) {
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        mWidth = width;
        mHeight = height;
        mRadius = radius;
        mBgColor = bgColor;
        mTextColor = textColor;
        mTextSize = textSize;
        mStyle = style;
        mStrokeWidth = strokeWidth;
        mStrokeColor = strokeColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: margins of 4 and 6 around a width of 40 take 50 pixels, whatever the text; fm
        // is left as is.
        return mLeftMargin + mWidth + mRightMargin;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        float centerY = (top + bottom) / 2f;
        // The box is centred halfway between the line's top and bottom, not on the baseline.
        RectF rect = new RectF(x + mLeftMargin, centerY - mHeight / 2f, x + mLeftMargin + mWidth, centerY + mHeight / 2f);
        Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only STROKE gives an outline in strokeColor; FILL and FILL_AND_STROKE both give a box
        // filled with bgColor.
        if (mStyle == Paint.Style.STROKE) {
            box.setStyle(Paint.Style.STROKE);
            box.setStrokeWidth(mStrokeWidth);
            box.setColor(mStrokeColor);
        } else {
            box.setStyle(Paint.Style.FILL);
            box.setColor(mBgColor);
        }
        canvas.drawRoundRect(rect, mRadius, mRadius, box);
        Paint tp = new Paint(paint);
        tp.setColor(mTextColor);
        tp.setTextSize(mTextSize);
        tp.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = tp.getFontMetrics();
        // Subtracting half of ascent plus descent puts the glyphs' middle on centerY; with CENTER
        // alignment, x is the box's middle.
        canvas.drawText(text, start, end, rect.centerX(), centerY - (metrics.ascent + metrics.descent) / 2f, tp);
    }
}
