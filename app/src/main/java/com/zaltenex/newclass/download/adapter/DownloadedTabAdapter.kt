/*
 * Feeds exactly two pages to a FragmentPagerAdapter host: position 0 builds a video download
 * fragment and every other position a material one. Both get the same good, resourceType, mFrom
 * and category list. Page titles are read from titles by position, so it needs at least two
 * entries.
 */
package com.zaltenex.newclass.download.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.material.BaseDownloadMaterialFragment
import com.zaltenex.newclass.download.fragment.video.BaseDownloadVideoFragment

/**
 * resourceType defaults to -1 and mFrom to 0, and both are passed through unchanged to each
 * fragment factory.
 */
class DownloadedTabAdapter(
    var fragmentManager: FragmentManager,
    var titles: List<String>,
    var downloadGood: DownloadGood?,
    var resourceType: Int = -1,
    val mFrom: Int = 0,
    var downloadCategory: ArrayList<DownloadCategoryBean>? = null
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> BaseDownloadVideoFragment.newInstance(downloadGood, resourceType, mFrom,downloadCategory)
            else -> BaseDownloadMaterialFragment.newInstance(downloadGood, resourceType, mFrom,downloadCategory)
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
