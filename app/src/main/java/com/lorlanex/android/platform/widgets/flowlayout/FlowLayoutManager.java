/*
 * On each layout pass it scraps all attached views and lays out every adapter item again from
 * position 0, wrapping as FlowLayout does: an item that would pass the right padding edge starts a
 * new row below the tallest item so far. With auto-measure on, the RecyclerView takes its size
 * from the bounds of the laid-out children. mContentHeight keeps the bottom of the last row plus
 * the bottom padding from the latest pass.
 */
package com.lorlanex.android.platform.widgets.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a RecyclerView's items out left to right, wrapping to a new line when an item no longer
 * fits (every item is laid out; the lists it serves are short).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int mContentHeight;

    public FlowLayoutManager() {
        // Auto-measure is both enabled here and reported by the isAutoMeasureEnabled override.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching into the scrap lets getViewForPosition hand back the same views, so a relayout
        // does not create them again.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // The measurement includes decoration insets, such as SpaceItemDecoration's right and
            // bottom space, and getDecoratedMeasured* returns sizes with those insets added.
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullWidth = w + lp.leftMargin + lp.rightMargin;
            // An item wider than the row is placed alone on its line, because a wrap only happens
            // when x has moved past left.
            if (x > left && x + fullWidth > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // The rectangle passed in includes margins and decorations; layoutDecoratedWithMargins
            // takes them back out to place the view itself.
            layoutDecoratedWithMargins(child, x, y, x + fullWidth, y + h + lp.topMargin + lp.bottomMargin);
            x += fullWidth;
            lineHeight = Math.max(lineHeight, h + lp.topMargin + lp.bottomMargin);
        }
        // Example: top padding 8, rows 40 and 50 high and bottom padding 8 leave y at 48, giving
        // 48 + 50 + 8 = 106.
        mContentHeight = y + lineHeight + getPaddingBottom();
    }

    public int getContentHeight() {
        return mContentHeight;
    }
}
