/*
 * A text span that paints a rounded rectangle in one color and then redraws its text over it in
 * another color and size. getSize reports the text width at that size plus a margin, and draw
 * places the box by pixel offsets from the span's x, the line top and the baseline. The
 * constructor sets default offsets in dp, and setRectRound can replace them.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * 边框文字
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    //背景色
    private int mBgColor;
    //文字大小
    private int mTextSize;
    //文字颜色
    private int mBgTextColor;
    //半径
    private int mRadius;
    //大小
    private int mSize;

    private Context mContext;
    //背景框左 x
    private int mStartX;
    //背景框右 x 偏移
    private int mEndX;
    //背景框上 y
    private int mStartY;
    //背景框下 y 偏移
    private int mEndY;

    private int mPaddingX;

    private int mPaddingY;

    /**
     * The default offsets are given in dp and converted to pixels here, while setRectRound takes
     * raw pixels.
     */
    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor, int textSize, int radius) {
        mContext = context;
        mBgColor = bgColor;
        mBgTextColor = textColor;
        mTextSize = textSize;
        mRadius = radius;
        //默认的原坐标点
        mStartX = 0;
        mStartY = DisplayUtils.dip2px(mContext,6f);
        mEndX = DisplayUtils.dip2px(mContext,30f);
        mEndY = DisplayUtils.dip2px(mContext,3f);

        mPaddingX = DisplayUtils.dip2px(mContext,6f);
        mPaddingY = DisplayUtils.dip2px(mContext,2f);

    }


    /**
     * Measures at mTextSize, not the paint's own size, so the reserved width matches what draw
     * renders. Example: 100 px of text with radius 10 gives 100 + 8 = 108. The cast drops any
     * fraction, and fm is left unchanged, so line height is not affected.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        paint.setTextSize(mTextSize);
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 0.8);

        return mSize;
    }


    /**
     * Overwrites all six offsets at once with pixel values; only draw reads them, so the reserved
     * width from getSize stays the same.
     */
    public void setRectRound(int startX, int startY, int endX, int endY,  int paddingX, int paddingY) {
        this.mStartX = startX;
        this.mStartY = startY;
        this.mEndX = endX;
        this.mEndY = endY;

        this.mPaddingX = paddingX;
        this.mPaddingY = paddingY;

    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        // 画圆角矩形背景
        paint.setColor(mBgColor);
        // The shared paint is changed here and not restored, so it keeps the text color and size
        // after the span draws.
        paint.setAntiAlias(true);
        // Left and top are offsets added to the x and line top passed in, while right and bottom
        // are offsets added to the x and baseline y passed in.
        RectF oval = new RectF(x + mStartX, top + mStartY, x + mEndX,  y + mEndY);
        // mRadius is the corner radius on both axes. The right edge comes from mEndX, not from the
        // width getSize returned.
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);

        //画配文字
        paint.setColor(mBgTextColor);
        paint.setTextSize(mTextSize);
        // Text starts mPaddingX to the right of x and sits mPaddingY above the line's baseline.
        canvas.drawText(text, start, end,
                x + mPaddingX,
                y - mPaddingY
                , paint);
    }
}
