package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class CanvasImageView extends AppCompatImageView {
    public CanvasImageView(Context context) {
        this(context, null);
    }

    public CanvasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
