package com.lorlanex.android.platform.widgets.text.editText;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class MaxCountLimitEditText extends AppCompatEditText {
    public MaxCountLimitEditText(Context context) {
        this(context, null);
    }

    public MaxCountLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
