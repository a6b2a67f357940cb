package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CanvasClipConst extends ConstraintLayout {
    public CanvasClipConst(Context context) {
        this(context, null);
    }

    public CanvasClipConst(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
