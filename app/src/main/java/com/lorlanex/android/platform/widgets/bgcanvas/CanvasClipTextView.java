package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class CanvasClipTextView extends AppCompatTextView {
    public CanvasClipTextView(Context context) {
        this(context, null);
    }

    public CanvasClipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
