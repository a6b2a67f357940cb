package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CanvasClipLine extends LinearLayout {
    public CanvasClipLine(Context context) {
        this(context, null);
    }

    public CanvasClipLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
