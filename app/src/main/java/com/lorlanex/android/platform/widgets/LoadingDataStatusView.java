package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LoadingDataStatusView extends RelativeLayout {
    public LoadingDataStatusView(Context context) {
        this(context, null);
    }

    public LoadingDataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
