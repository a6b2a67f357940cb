package com.lorlanex.android.platform.widgets.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GuideView extends FrameLayout {
    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
