/*
 * Names the looping pager in the platform's viewpager package; both constructors only pass their
 * arguments to the superclass.
 */
package com.lorlanex.android.platform.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/** The platform name of the looping, auto-rolling pager: com.zaltenex.newclass.widget.viewpager.LoopViewPager. */
public class LoopViewPager extends com.zaltenex.newclass.widget.viewpager.LoopViewPager {
    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
