package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the "inconsistency detected" error a list throws when its
 * data changed without a notify: that layout pass is dropped instead of crashing.
 */
public class HackyLinearLayoutManager extends LinearLayoutManager {
    public HackyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the list is laid out again on the next notify
        }
    }
}
