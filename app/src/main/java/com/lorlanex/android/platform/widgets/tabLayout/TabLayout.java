package com.lorlanex.android.platform.widgets.tabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's tab strip: material's TabLayout (tabs, setupWithViewPager, listeners, Tab,
 * ViewPagerOnTabSelectedListener, TabLayoutOnPageChangeListener), plus canScroll.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the tabs are wider than the strip, so that it scrolls. */
    public boolean canScroll() {
        View strip = getChildAt(0);
        return strip != null && strip.getWidth() > getWidth() - getPaddingLeft() - getPaddingRight();
    }
}
