/*
 * Names the line page indicator in the platform's indicator package; both constructors only pass
 * their arguments to the superclass.
 */
package com.lorlanex.android.platform.widgets.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;

/** The platform name of the real-page line indicator: com.zaltenex.newclass.widget.viewpager.indicator.EffectLinePageIndicator. */
public class EffectLinePageIndicator extends com.zaltenex.newclass.widget.viewpager.indicator.EffectLinePageIndicator {
    public EffectLinePageIndicator(Context context) {
        this(context, null);
    }

    public EffectLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
