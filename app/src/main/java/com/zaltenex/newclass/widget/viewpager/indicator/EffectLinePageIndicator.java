/*
 * A line page indicator whose page count follows the viewed pager's adapter, counting real pages
 * rather than inner ones for a LoopPagerAdapter.
 */
package com.zaltenex.newclass.widget.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.zaltenex.newclass.widget.viewpager.LoopPagerAdapter;
import com.lorlanex.android.platform.widgets.LinePageIndicator;

public class EffectLinePageIndicator extends LinePageIndicator {
    public EffectLinePageIndicator(Context context) {
        super(context);
    }

    public EffectLinePageIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getCount() {
        if (getViewPager() == null) {
            return 0;
        }
        int count = 0;
        PagerAdapter adapter = getViewPager().getAdapter();
        // Uses getRealCount so the lines match real pages, not the adapter's inner count; with no
        // pager the count is 0.
        if (adapter instanceof LoopPagerAdapter) {
            count = ((LoopPagerAdapter) adapter).getRealCount();
        } else {
            count = getViewPager().getAdapter().getCount();
        }
        return count;
    }
}
