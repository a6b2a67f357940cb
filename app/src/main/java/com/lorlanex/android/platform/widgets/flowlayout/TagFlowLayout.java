package com.lorlanex.android.platform.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
