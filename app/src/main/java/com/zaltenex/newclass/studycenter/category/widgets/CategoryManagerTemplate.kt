/*
 * Template method for a category manager. Subclasses supply the tab layout, pager, adapter, icon
 * and click listener, and templateMothod wires them together.
 */
package com.zaltenex.newclass.studycenter.category.widgets

import android.view.View

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout

abstract class CategoryManagerTemplate {
    abstract fun getTabLayout() : TabLayout

    abstract fun getViewPager() : ViewPager

    abstract fun getPagerAdapter() : FragmentPagerAdapter

    abstract fun getIcon() : View

    abstract fun getIconClickListener() : View.OnClickListener

    fun templateMothod() {
        getIcon().setOnClickListener(getIconClickListener())
        getViewPager().adapter = getPagerAdapter()
        // getViewPager is called twice, so it must return the same instance each time.
        getTabLayout().setupWithViewPager(getViewPager())
    }
}
