/*
 * Draws a filled band below a list row whenever the next row has a different view type.
 * getItemOffsets reserves the band's height, and onDraw paints the same space, both through
 * endsSection, so the reserved gap and the painted band always match.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * Separates the goods detail's sections: a light grey gap of 8dp below each row whose next row is
 * of another view type (another section).
 */
public class GoodsDetailItemDecorationV2 extends RecyclerView.ItemDecoration {

    private final int mGap;
    private final Paint mPaint = new Paint();

    public GoodsDetailItemDecorationV2(Context context) {
        // Converted from dp to pixels once, at construction. For example, at density 3 the gap is
        // 24px.
        mGap = DisplayUtils.dip2px(context, 8);
        mPaint.setColor(0xFFF5F6FA);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = endsSection(parent, parent.getChildAdapterPosition(view)) ? mGap : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (endsSection(parent, parent.getChildAdapterPosition(child))) {
                // The band spans the parent's width inside its horizontal padding and starts at
                // the child's bottom, inside the space that getItemOffsets reserved.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mGap, mPaint);
            }
        }
    }

    private boolean endsSection(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // No gap for a missing adapter, for a view with no adapter position, or for the last item,
        // since there is no next row to compare with.
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
            return false;
        }
        // For example, with types A, A, B, position 0 gets no gap, position 1 gets one because A
        // differs from B, and position 2 is last.
        return adapter.getItemViewType(position) != adapter.getItemViewType(position + 1);
    }
}
