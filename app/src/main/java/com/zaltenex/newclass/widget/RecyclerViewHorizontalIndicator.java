/*
 * Draws a horizontal scrollbar-style track with a thumb that follows a RecyclerView's horizontal
 * scroll position. Every constructor calls init, which reads the colors and thumb width from XML
 * attributes. setupWithRecyclerView adds a scroll listener that reads the list's scroll extent,
 * range and offset, turns them into mIndicatorOffset and calls invalidate. onDraw then paints the
 * full-size rounded track and the thumb at that offset. The view hides itself (GONE) whenever the
 * list content fits without scrolling.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

public class RecyclerViewHorizontalIndicator extends View {
    private static final String TAG = "RecyclerViewIndicator";

    public RecyclerViewHorizontalIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewHorizontalIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewHorizontalIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecyclerViewHorizontalIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Shared by both drawing passes in onDraw, which sets its color before each one.
     */
    private Paint mPaint;
    private int mBgColor = 0xffc8c8c8;
    private int mIndicatorColor = 0xffc8c8c8;
    /**
     * Thumb width in pixels: 16dp unless rvhi_indicator_width overrides it.
     */
    private int mIndicatorWidth;

    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mIndicatorWidth = DisplayUtils.dip2px(context, 16f);
        //初始化自定义的属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewHorizontalIndicator);
        int attrCount = array.getIndexCount();

        for (int i = 0; i < attrCount; i++) {
            int attr = array.getIndex(i);
            // getIndex only returns attributes actually set in XML, so each default above stays
            // unless that attribute is given; any index other than these three throws
            // IllegalStateException.
            if (attr == R.styleable.RecyclerViewHorizontalIndicator_rvhi_bg_color) {
                mBgColor = array.getColor(attr, mBgColor);
            } else if (attr == R.styleable.RecyclerViewHorizontalIndicator_rvhi_indicator_color) {
                mIndicatorColor = array.getColor(attr, mIndicatorColor);
            } else if (attr == R.styleable.RecyclerViewHorizontalIndicator_rvhi_indicator_width) {
                mIndicatorWidth = array.getDimensionPixelSize(attr, mIndicatorWidth);
            } else {
                throw new IllegalStateException("Unexpected value: " + attr);
            }
        }
        array.recycle();

        // Corner radius of 1dp, in pixels, used for both the track and the thumb.
        mIndicatorCorner = DisplayUtils.dip2px(context, 1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure the width
        int desiredWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();

        int desiredHeight = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();

        int measuredWidth = measureDimension(desiredWidth, widthMeasureSpec);
        int measuredHeight = measureDimension(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Resolves one dimension from its spec: EXACTLY uses the given size, AT_MOST takes the smaller
     * of desired and allowed, and UNSPECIFIED takes the desired size. Example: desired 40 with
     * AT_MOST 30 gives 30 and logs the warning below.
     */
    private int measureDimension(int desiredSize, int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = desiredSize;
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }

        if (result < desiredSize) {
            Log.w(TAG, "The view is too small, the content might get cut");
        }

        return result;
    }

    private int mIndicatorOffset = 0;
    private int mIndicatorCorner = 0;
    private RectF mRectF = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        mPaint.setColor(mBgColor);
        // The track fills the whole view and is drawn first, so the thumb paints over it.
        mRectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRectF, mIndicatorCorner, mIndicatorCorner, mPaint);

        // 绘制Indicator
        mPaint.setColor(mIndicatorColor);
        mRectF.set(mIndicatorOffset, 0, mIndicatorOffset + mIndicatorWidth, getHeight());
        canvas.drawRoundRect(mRectF, mIndicatorCorner, mIndicatorCorner, mPaint);
    }

    /**
     * Last scroll metrics the listener read, in the RecyclerView's scroll units.
     */
    private int extent;
    private int range;
    private int offset;

    public void setupWithRecyclerView(@NotNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Extent is the visible width, range the total content width and offset the
                // distance scrolled, so the thumb's travel maps to range - extent units.
                extent = recyclerView.computeHorizontalScrollExtent();
                range = recyclerView.computeHorizontalScrollRange();
                offset = recyclerView.computeHorizontalScrollOffset();

                // The content fits, so there is nothing to scroll: hide the bar and leave the
                // thumb offset unchanged.
                if (extent >= range) {
                    setVisibility(GONE);
                    return;
                }
                setVisibility(VISIBLE);

                // An offset of 0 puts the thumb at the start.
                if (offset == 0) {
                    mIndicatorOffset = 0;
                } else {
                    // Maps the scroll offset proportionally onto the free track length, using
                    // integer division. extent < range here, so the divisor is positive. Example:
                    // width 200, thumb 48, range 1000, extent 400, offset 300 gives 300 * 152 /
                    // 600 = 76.
                    mIndicatorOffset = offset * (getMeasuredWidth() - mIndicatorWidth) / (range - extent);
                }
                // Clamps the thumb into [0, width - thumb width] so it never draws past either end
                // for an offset outside 0..range - extent.
                if (mIndicatorOffset < 0) {
                    mIndicatorOffset = 0;
                } else if (mIndicatorOffset > getMeasuredWidth() - mIndicatorWidth) {
                    mIndicatorOffset = getMeasuredWidth() - mIndicatorWidth;
                }

                invalidate();
            }
        });
    }
}
