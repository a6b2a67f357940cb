/*
 * Reserves a band of mHeight pixels under each row of a RecyclerView and paints it in one colour.
 * getItemOffsets makes the room and onDraw fills it, so both must use the same height or the band
 * and the gap will not match.
 */
package com.zaltenex.newclass.discover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A gap of the given colour and height below every row of a discover list. */
public class DiscoverRecommendItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public DiscoverRecommendItemDecoration(Context context, int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom gets an offset, so rows keep full width and no gap appears above the
        // first row. With a height of 10, each row takes 10 extra pixels below it.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The band starts at the child's bottom edge, stays inside the parent's horizontal
            // padding, and covers exactly the space getItemOffsets reserved. Only attached
            // children are visited.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mHeight, mPaint);
        }
    }
}
