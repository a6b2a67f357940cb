package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HqwxRefreshLayout extends FrameLayout {
    public HqwxRefreshLayout(Context context) {
        this(context, null);
    }

    public HqwxRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
