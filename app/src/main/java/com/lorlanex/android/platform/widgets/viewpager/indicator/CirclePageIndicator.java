/*
 * Names the dot page indicator in the platform's indicator package; both constructors only pass
 * their arguments to the superclass.
 */
package com.lorlanex.android.platform.widgets.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;

/** The platform name of the dot indicator: com.zaltenex.newclass.widget.viewpager.indicator.CirclePageIndicator. */
public class CirclePageIndicator extends com.zaltenex.newclass.widget.viewpager.indicator.CirclePageIndicator {
    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
