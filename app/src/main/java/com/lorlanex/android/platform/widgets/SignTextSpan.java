/*
 * Draws mText in place of the spanned characters, at its own size and colour, on a rounded
 * rectangle with an optional border and blank space after it. getSize reserves text width plus
 * left and right padding plus mRightMargin, and draw fills that width less the margin, centred
 * vertically in the line. The setters only change fields and ask for no new layout, so set
 * padding, stroke and margin before the text that holds the span is laid out.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * A sign drawn in place of its text: the text (its own size and colour) on a rounded background,
 * with optional padding, border (setStoke) and a margin after it.
 */
public class SignTextSpan extends ReplacementSpan {
    private final Context mContext;
    private final String mText;
    private final int mBgColor;
    private final float mTextSize;
    private final int mTextColor;
    private final float mRadius;
    private int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    private int mStrokeColor;
    private int mStrokeWidth;
    private int mRightMarginDp;
    private float mRightMargin;

    public SignTextSpan(Context context, String text, int bgColor, int textSize, int textColor, int radius) {
        mContext = context;
        // A null text becomes empty, so measureText and drawText always get a string and the sign
        // is then only its padding.
        mText = text == null ? "" : text;
        mBgColor = bgColor;
        mTextSize = textSize;
        mTextColor = textColor;
        mRadius = radius;
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    /** A border of this colour and width (pixels). */
    public void setStoke(int color, int width) {
        mStrokeColor = color;
        mStrokeWidth = width;
    }

    public void setRightMarginDpValue(int dp) {
        mRightMarginDp = dp;
        // The margin is kept in pixels for measuring: 4 dp at density 2.75 gives 11.0 px. The dp
        // value is kept only for the getter.
        mRightMargin = dp * mContext.getResources().getDisplayMetrics().density;
    }

    public int getRightMarginDpValue() {
        return mRightMarginDp;
    }

    private Paint textPaint(Paint base) {
        Paint paint = new Paint(base);
        paint.setTextSize(mTextSize);
        paint.setColor(mTextColor);
        return paint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The sum is cut to an int, e.g. 40.6 + 8 + 8 + 11 = 67.6 gives 67. fm is left as passed
        // in, so the span sets no line metrics of its own.
        return (int) (textPaint(paint).measureText(mText) + mPaddingLeft + mPaddingRight + mRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint tp = textPaint(paint);
        Paint.FontMetrics metrics = tp.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float width = tp.measureText(mText) + mPaddingLeft + mPaddingRight;
        // Box height is the font's ascent-to-descent height plus top and bottom padding; a box
        // taller than the line runs past it.
        float height = textHeight + mPaddingTop + mPaddingBottom;
        // Centres the box on the line: with top 0, bottom 60 and height 40, the rect spans 10 to
        // 50.
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - height / 2f, x + width, centerY + height / 2f);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(mBgColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, bg);
        if (mStrokeWidth > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(mStrokeWidth);
            stroke.setColor(mStrokeColor);
            // A stroke is drawn centred on its path, so insetting by half its width (1 px for
            // width 2) keeps the border inside the filled shape.
            rect.inset(mStrokeWidth / 2f, mStrokeWidth / 2f);
            canvas.drawRoundRect(rect, mRadius, mRadius, stroke);
        }
        // Centres the text box on centerY: ascent -30 and descent 8 give -11, so the baseline is
        // 11 px below the centre.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(mText, x + mPaddingLeft, baseline, tp);
    }
}
