/*
 * Draws one dot per page of an attached ViewPager and fills the current page's dot. setViewPager
 * stores the pager, listens for page selection and asks for a new measure, since the dot count
 * sets the width. getCount reads the number of dots from the pager's adapter, taking the real item
 * count when that adapter is a LoopPagerAdapter.
 */
package com.zaltenex.newclass.widget.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.widget.viewpager.LoopPagerAdapter;

/**
 * A row of dots under a ViewPager, one per page (per real page under a LoopViewPager), the
 * current one filled.
 */
public class CirclePageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 3dp and 8dp become pixels; at density 2 the radius is 6px and the gap 16px.
        mRadius = 3 * density;
        mGap = 8 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(mViewPager.getCurrentItem());
            }
        });
        mCurrentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setCurrentItem(int item) {
        mCurrentPage = item;
        invalidate();
    }

    public int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter<?>) adapter).getRealCount() : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // With 3 pages, radius 6 and gap 16 this is 3*12 + 2*16 = 68px plus padding; with no pages
        // the gap term is clamped to 0.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mGap);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int count = getCount();
        // With no pager, no adapter or no pages nothing is drawn, which also keeps count - 1 below
        // from going negative.
        if (count <= 0) {
            return;
        }
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // The row is centred and x starts at the first dot's centre; a width of 100 and a total of
        // 68 give 16 + 6 = 22.
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrentPage ? 0xFF366DE8 : 0xFFCCCCCC);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
