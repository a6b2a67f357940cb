package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HackyLinearLayoutManager extends LinearLayoutManager {
    public HackyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
