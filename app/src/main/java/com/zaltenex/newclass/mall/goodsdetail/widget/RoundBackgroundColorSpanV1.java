/*
 * ReplacementSpan that redraws its text range over a filled, rounded rectangle. getSize reports
 * the width the span claims in the line. draw paints the rectangle from the stored corner offsets,
 * then draws the text shifted by the padding offsets. The offsets start from fixed dp-based
 * values, and setRectRound can replace all of them.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * 自定义复杂ReplacementSpan
 */
@Deprecated
public class RoundBackgroundColorSpanV1 extends ReplacementSpan {
    private int mBgColor;
    private int mBgTextColor;
    private int mTextSize;
    private int mRadius;
    private int mSize;
    private Context mContext;

    private int mStartX;//矩形起点X
    private int mStartY;//矩形起点Y
    private int mEndX;//矩形偏移X
    private int mEndY;//矩形偏移Y

    private int mPaddingX;//文字矩形偏移X,微调文字位置
    private int mPaddingY;//文字矩形偏移Y,微调文字位置

    public RoundBackgroundColorSpanV1(Context pContext, int bgColor, int bgTextColor, int textSize, int radius) {
        this.mContext = pContext;
        this.mBgColor = bgColor;
        this.mBgTextColor = bgTextColor;
        this.mTextSize = textSize;
        this.mRadius = radius;

        mStartX = 0;
        mStartY = DisplayUtils.dip2px(mContext, 6);
        mEndX = DisplayUtils.dip2px(mContext, 30);
        mEndY = DisplayUtils.dip2px(mContext, 3);
        mPaddingX = DisplayUtils.dip2px(mContext, 6);
        mPaddingY = DisplayUtils.dip2px(mContext, 2);
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        paint.setTextSize(mTextSize);
        // The width is the measured text plus 0.8 of the corner radius, so text measuring 40 px
        // with radius 10 reserves 48 px. The text size is set first so the measurement matches
        // what draw renders.
        mSize = (int) (paint.measureText(text, start, end) + 0.8 * mRadius);
        return mSize;
    }

    public void setRectRound(int startX, int startY, int endX, int endY, int paddingX, int paddingY) {
        this.mStartX = startX;
        this.mStartY = startY;
        this.mEndX = endX;
        this.mEndY = endY;
        this.mPaddingX = paddingX;
        this.mPaddingY = paddingY;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        //绘制背景
        paint.setColor(mBgColor);
        paint.setAntiAlias(true);
        // Left and top are absolute canvas coordinates, while right and bottom are offsets from
        // the span's x origin and baseline y.
        RectF oval = new RectF(mStartX, mStartY, x + mEndX, y + mEndY);
        //绘制圆角矩形，第二个参数是x半径，第三个参数是y半径
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);
        //绘制文字
        paint.setColor(mBgTextColor);
        paint.setTextSize(mTextSize);
        //paddingX和paddingY为偏移量，是相对x,y的偏移
        canvas.drawText(text, start, end, x + mPaddingX, y - mPaddingY, paint);
    }

}
