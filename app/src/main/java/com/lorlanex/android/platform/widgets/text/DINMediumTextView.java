package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class DINMediumTextView extends AppCompatTextView {
    public DINMediumTextView(Context context) {
        this(context, null);
    }

    public DINMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
