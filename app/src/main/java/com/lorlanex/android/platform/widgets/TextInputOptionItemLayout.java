/*
 * A LinearLayout subclass with no behaviour of its own; both constructors hand context and XML
 * attributes straight to LinearLayout.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputOptionItemLayout extends LinearLayout {
    public TextInputOptionItemLayout(Context context) {
        this(context, null);
    }

    public TextInputOptionItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
