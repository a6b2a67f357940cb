/*
 * Reserves lineWidth pixels of space under every item and draws a vertical bar of that width at
 * the left edge of each child that is not the first in its span row. lineWidth serves as both the
 * bottom gap and the bar's thickness. lineTop and lineBottom are set only by the five-argument
 * constructor; they fix the top of the bar and trim its bottom.
 */
package com.zaltenex.newclass.studycenter.categorylist.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class StudyCentyVerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int lineTop = 0;
    private int lineBottom = 0;
    /**
     * Defaults to 0.5dp converted to pixels; the constructors that take lineHeight replace it with
     * a raw pixel value.
     */
    private int lineWidth = DisplayUtils.dip2px(0.5f);
    private static final float DIVIDE_HEIGHT = 0.5f;
    private int mSpanCount = 1;


    public StudyCentyVerItemDecoration() {
        mPaint = new Paint();
        mPaint.setColor(0xffefefef);
    }

    public StudyCentyVerItemDecoration(int color) {
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    public StudyCentyVerItemDecoration(int lineHeight, int spanCount, int color) {

        this.lineWidth = lineHeight;
        mPaint = new Paint();
        mPaint.setColor(color);
        mSpanCount = spanCount;
    }

    public StudyCentyVerItemDecoration(int left, int rigth, int lineHeight, int spanCount, int color) {

        this.lineTop = left;
        this.lineBottom = rigth;
        this.lineWidth = lineHeight;
        mPaint = new Paint();
        mPaint.setColor(color);
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom is offset, so a lineWidth of 2px leaves a 2px gap below each item.
        outRect.set(0, 0, 0, lineWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);


        int len = parent.getChildCount();
        for (int i = 0; i < len; i++) {
            if (mSpanCount > 0) {
                View child = parent.getChildAt(i);
                // Skips the first child of each row. With spanCount 3, children 1, 2, 4 and 5 get
                // bars; with spanCount 1 no child does. The index counts attached children, not
                // adapter positions.
                if (i % mSpanCount > 0) {
                    drawDivider(c, child);
                }
            }
        }
    }

    private void drawDivider(Canvas canvas, View view) {
        // When lineTop is 0, it takes the top of the first child drawn and then keeps that value
        // for later children and frames.
        if (lineTop == 0) {
            lineTop = view.getTop();
        }
        int lineBottoms = view.getBottom() - lineBottom;
        int lineLeft = view.getLeft();
        int lineRight = view.getLeft() + lineWidth;

        canvas.drawRect(lineLeft, lineTop, lineRight, lineBottoms, mPaint);
    }
}
