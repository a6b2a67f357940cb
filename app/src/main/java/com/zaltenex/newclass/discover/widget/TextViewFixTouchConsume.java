package com.zaltenex.newclass.discover.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform's link text view under the name the discover layouts and bindings use. */
public class TextViewFixTouchConsume extends com.lorlanex.android.platform.widgets.TextViewFixTouchConsume {

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
