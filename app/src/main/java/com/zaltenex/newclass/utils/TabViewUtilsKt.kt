/*
 * Gives each existing TabLayout tab a themed custom view and text taken from tabName at the same
 * index.
 */
@file:JvmName("TabViewUtilsKt")

package com.zaltenex.newclass.utils

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.zaltenex.newclass.studycenter.coursedescription.widget.FrameTextThemeColorTabItemView
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout

fun initHQTabView(context: Context, tabLayout: TabLayout, viewPager: ViewPager, tabName: List<String>) {
    //初始化tab
    for (i in tabName.indices) {
        // An index with no tab is skipped, and tabs past tabName's size stay unchanged, so the
        // tabs must exist before this call.
        tabLayout.getTabAt(i)?.apply {
            val view = FrameTextThemeColorTabItemView.Builder(context)
                .setText(tabName[i])
                .create(i)
            customView = view
            text = tabName[i]
        }
    }
}
