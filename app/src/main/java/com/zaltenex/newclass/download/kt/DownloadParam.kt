/*
 * Declares the intent extra keys and refresh delay shared by the download screens. It also
 * provides two helpers that fill a tab strip with one custom-view tab per name and then link it to
 * a ViewPager, so that swiping pages moves the selected tab and tapping a tab moves the page.
 */
package com.zaltenex.newclass.download.kt

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.zaltenex.newclass.download.widget.DownloadedTabItemView
import com.google.android.material.tabs.TabLayout

const val REFRESH_DELAY = 2000L
const val EXTRA_RESOURCE_TYPE = "extra_resource_type"

const val EXTRA_FROM = "extra_from"
const val EXTRA_FOLDER_ID = "extra_folder_id"
const val EXTRA_CATEGORY_NAME = "extra_category_name"
const val KEY_CATEGORY_NAME = "key_category_name"
const val EXTRA_FOLDER_NAME = "extra_folder_name"
const val EXTRA_CSPRO_CATEGORY_BEANS = "extra_cspro_category_beans"
const val EXTRA_CSPRO_STUDY_BEANS = "extra_cspro_study_beans"
const val EXTRA_IS_CSPRO = "extra_is_cspro"
const val EXTRA_DOWNLOAD_GOOD = "extra_download_good"


fun initTabView(
    context: Context,
    tabLayout: TabLayout,
    viewPager: ViewPager,
    tabName: MutableList<String>
) {
    // Existing tabs are removed first, so a repeated call leaves exactly tabName.size tabs instead
    // of appending to the old ones.
    tabLayout.removeAllTabs()
    for (index in tabName.indices) {
        val tab = tabLayout.newTab()
        // Each tab's custom view gets its position passed to create, so the third name is built
        // with create(2).
        tab.customView = DownloadedTabItemView.Builder(context).setText(tabName[index])
            .create(index)
        tab.text = tabName[index]
        tabLayout.addTab(tab)
    }
    viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    tabLayout.setOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
}

fun initHQTabView(
    context: Context,
    tabLayout: com.lorlanex.android.platform.widgets.tabLayout.TabLayout,
    viewPager: ViewPager,
    tabName: MutableList<String>
) {
    // This is the same tab setup as initTabView, applied to the other TabLayout type taken as the
    // parameter.
    tabLayout.removeAllTabs()
    for (index in tabName.indices) {
        val tab = tabLayout.newTab()
        tab.customView = DownloadedTabItemView.Builder(context).setText(tabName[index])
            .create(index)
        tab.text = tabName[index]
        tabLayout.addTab(tab)
    }
    viewPager.addOnPageChangeListener(
        TabLayout.TabLayoutOnPageChangeListener(tabLayout)
    )
    tabLayout.setOnTabSelectedListener(
        TabLayout.ViewPagerOnTabSelectedListener(viewPager)
    )
}
