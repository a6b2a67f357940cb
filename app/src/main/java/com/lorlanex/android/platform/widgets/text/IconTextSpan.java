package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * A small tag drawn in place of its text: the text on a rounded background (a colour, or a
 * gradient from setBgStartColor to setBgEndColor), with an optional border, and a margin after it.
 * Colours may be given as colour resources or as colours.
 */
public class IconTextSpan extends ReplacementSpan {
    private final Context mContext;
    private final String mText;
    private final float mHeight;
    private int mBgColor;
    private int mTextColor = Color.WHITE;
    private int mBorderColor = Color.TRANSPARENT;
    private int mBgStartColor;
    private int mBgEndColor;
    private boolean mGradient;
    private float mRadius;
    private float mTextSize;
    private int mRightMarginDp;
    private float mRightMargin;
    private final float mPadding;
    /** The background's size, the space kept on each side of it, and its paint (set as it is drawn). */
    protected float mBgWidth;
    protected float mBgHeight;
    protected float mPaddingHorizontal;
    protected Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconTextSpan(Context context, int bgColor, String text, int height) {
        mContext = context;
        mText = text == null ? "" : text;
        mHeight = height;
        mBgColor = color(context, bgColor);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 2 * density;
        mTextSize = height * 0.65f;
        mPadding = 4 * density;
        mBgHeight = height;
        mBgWidth = textWidth(new Paint(Paint.ANTI_ALIAS_FLAG)) + 2 * mPadding;
    }

    /** A tag of a height given in pixels as a float (rounded to whole pixels). */
    public IconTextSpan(Context context, int bgColor, String text, float height) {
        this(context, bgColor, text, Math.round(height));
    }

    public IconTextSpan(Context context, int bgColor, String text, float height, int textColor, int borderColor) {
        this(context, bgColor, text, Math.round(height), textColor, borderColor);
    }

    public IconTextSpan(Context context, int bgColor, String text, int height, int textColor, int borderColor) {
        this(context, bgColor, text, height);
        mTextColor = color(context, textColor);
        mBorderColor = color(context, borderColor);
    }

    /** A colour resource id is read from the resources; anything else is a colour already. */
    static int color(Context context, int colorOrRes) {
        if ((colorOrRes >>> 24) == 0x7f) {
            return context.getResources().getColor(colorOrRes);
        }
        return colorOrRes;
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    /** The text size, in sp. */
    public void setTextSize(float sizeSp) {
        mTextSize = sizeSp * mContext.getResources().getDisplayMetrics().scaledDensity;
        mBgWidth = textWidth(new Paint(Paint.ANTI_ALIAS_FLAG)) + 2 * mPadding;
    }

    public void setRightMarginDpValue(int dp) {
        mRightMarginDp = dp;
        mRightMargin = dp * mContext.getResources().getDisplayMetrics().density;
    }

    public int getRightMarginDpValue() {
        return mRightMarginDp;
    }

    public void setBgStartColor(int color) {
        mBgStartColor = color(mContext, color);
        mGradient = true;
    }

    public void setBgEndColor(int color) {
        mBgEndColor = color(mContext, color);
        mGradient = true;
    }

    private float textWidth(Paint paint) {
        float old = paint.getTextSize();
        paint.setTextSize(mTextSize);
        float width = paint.measureText(mText);
        paint.setTextSize(old);
        return width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (textWidth(paint) + 2 * mPadding + mRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        float width = textWidth(paint) + 2 * mPadding;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - mHeight / 2f, x + width, centerY + mHeight / 2f);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mGradient) {
            bg.setShader(new LinearGradient(rect.left, 0, rect.right, 0, mBgStartColor, mBgEndColor, Shader.TileMode.CLAMP));
        } else {
            bg.setColor(mBgColor);
        }
        mBgWidth = width;
        mBgPaint = bg;
        drawRect(canvas, x, rect.top);
        if (mBorderColor != Color.TRANSPARENT) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mContext.getResources().getDisplayMetrics().density);
            border.setColor(mBorderColor);
            canvas.drawRoundRect(rect, mRadius, mRadius, border);
        }
        Paint textPaint = new Paint(paint);
        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(mText, x + mPadding, baseline, textPaint);
    }

    /** Draws the tag's background of mBgWidth by mBgHeight at (x, bgStartY) with mBgPaint. */
    protected void drawRect(@NonNull Canvas canvas, float x, float bgStartY) {
        canvas.drawRoundRect(new RectF(x, bgStartY, x + mBgWidth, bgStartY + mBgHeight), mRadius, mRadius, mBgPaint);
    }
}
