/*
 * A page-change listener. On each page selection it tells the activity, in this order, to update
 * its countdown, selected index, saved category and red tips, all using the new position. It
 * ignores scroll events.
 */
package com.zaltenex.newclass.cspro.activity

import androidx.viewpager.widget.ViewPager

class CSProNewHomeActivityInitCategory2 internal constructor(val activity: CSProNewHomeActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        activity.changeCountDown(position)
        activity.setSelectIndex(position)
        activity.saveCurrentCategory(position)
        activity.changeRedTips()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
