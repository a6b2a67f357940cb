/*
 * Draws one short horizontal line per page of the attached ViewPager, with the line for the
 * current page in a different colour. setViewPager stores the pager and listens for page changes,
 * and each selection triggers a redraw. onMeasure sizes the view to fit the row of lines, and
 * onDraw centres the row in whatever width the view is given. Until a pager with an adapter is
 * attached, getCount is 0 and nothing is drawn.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** A row of short lines under a ViewPager, one per page (getCount), the current one highlighted. */
public class LinePageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineWidth;
    private final float mGap;
    private final float mStrokeWidth;
    private ViewPager mViewPager;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * All three sizes are set in dp, scaled by density. With density 2, each line is 24px, each
     * gap 8px and the stroke 4px.
     */
    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLineWidth = 12 * density;
        mGap = 4 * density;
        mStrokeWidth = 2 * density;
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Redrawing on selection is enough here, because onDraw reads getCurrentItem every time it
        // runs.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // The page count decides the measured width, so attaching a pager also asks for a new
        // layout pass.
        requestLayout();
        invalidate();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // With 3 pages at density 2 the width is 3×24 + 2×8 = 88px plus padding. Math.max keeps
        // the gap term at 0 when there are no pages.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * mLineWidth + Math.max(0, count - 1) * mGap);
        // The height is the stroke width plus 1px, so the stroke is not clipped.
        int height = (int) (getPaddingTop() + getPaddingBottom() + mStrokeWidth + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int count = getCount();
        if (count <= 0) {
            return;
        }
        // getCount only returns more than 0 when a pager with an adapter is set, so mViewPager is
        // non-null from here on.
        int current = mViewPager.getCurrentItem();
        float total = count * mLineWidth + (count - 1) * mGap;
        // The row is centred horizontally. An 88px row in a 200px view starts at x = 56.
        float x = (getWidth() - total) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == current ? 0xFF366DE8 : 0xFFCCCCCC);
            canvas.drawLine(x, y, x + mLineWidth, y, mPaint);
            x += mLineWidth + mGap;
        }
    }
}
