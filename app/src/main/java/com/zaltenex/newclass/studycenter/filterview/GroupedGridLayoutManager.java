/*
 * Grid layout manager whose span lookup gives group headers (ListGroup.ITEM_TYPE) and type-3 rows
 * the full width, and every other row one span. It reads each position's model from the adapter
 * given to the constructor, and with a null adapter every row fills the width.
 */
package com.zaltenex.newclass.studycenter.filterview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorlanex.android.platform.model.Visitable;

public class GroupedGridLayoutManager extends GridLayoutManager {
    private BaseGroupRecyclerAdapter mAdapter;
    public GroupedGridLayoutManager(Context context, int spanCount, BaseGroupRecyclerAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup();
    }

    private void setSpanSizeLookup() {
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = getSpanCount();
                if (mAdapter != null) {
                    Visitable item = mAdapter.getItem(position);
                    // 组标题和类型3占满整行
                    if (item.type() == ListGroup.ITEM_TYPE || item.type() == 3) {
                        // With the two spans CombinedQueryView uses, header A followed by items
                        // a1, a2 and a3 lays out as A / a1 a2 / a3.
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
