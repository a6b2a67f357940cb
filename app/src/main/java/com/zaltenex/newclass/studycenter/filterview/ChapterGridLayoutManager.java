/*
 * Grid layout manager whose span lookup makes rows of type 1 or 3 fill a whole line and gives
 * every other row one span, so headers sit on their own line above a grid of items. The lookup
 * reads each position's model from the adapter passed to the constructor, and with a null adapter
 * every row takes the full width.
 */
package com.zaltenex.newclass.studycenter.filterview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlanex.android.platform.model.Visitable;

public class ChapterGridLayoutManager extends GridLayoutManager {
    private BaseGroupRecyclerAdapter mAdapter;
    public ChapterGridLayoutManager(Context context, int spanCount, BaseGroupRecyclerAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        // Set in the constructor so it is in place before the first layout.
        setSpanSizeLookup();
    }

    private void setSpanSizeLookup() {
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = getSpanCount();
                if (mAdapter != null) {
                    Visitable item = mAdapter.getItem(position);
                    // 类型1和3占满整行
                    if (item.type() == 1 || item.type() == 3) {
                        return getSpanCount();
                    } else {
                        return 1;
                    }
                }
                return spanCount;
            }
        });
    }
}
