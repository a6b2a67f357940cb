/*
 * Adds spacing only and draws nothing. Each call works out again whether the view is the adapter's
 * last item and how many pixels the gap is. With no adapter, every view counts as last and gets no
 * gap.
 */
package com.zaltenex.newclass.studycenter.categorylist.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The product list's spacing: a gap of 8dp below every product row but the last. */
public class StudyGoodsDetailItem1Decoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
        // 8dp rounded to pixels: at density 2.75, 8 × 2.75 + 0.5 = 22.5, which truncates to 22.
        int gap = (int) (8 * view.getResources().getDisplayMetrics().density + 0.5f);
        outRect.set(0, 0, 0, last ? 0 : gap);
    }
}
