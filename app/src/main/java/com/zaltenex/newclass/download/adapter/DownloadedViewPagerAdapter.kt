/*
 * Feeds a ViewPager with one fragment per SCFragmentPage, taking fragments and titles straight
 * from the page list and letting only the current page reach the resumed state. As the pager
 * creates each page, the fragment's tag is stored by position, so getFragment can later fetch the
 * live instance from the FragmentManager.
 */
package com.zaltenex.newclass.download.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage

open class DownloadedViewPagerAdapter(open var mFragmentManager: FragmentManager, open var mFragmentPages: List<SCFragmentPage>, var tabs: List<String> = ArrayList()) : FragmentPagerAdapter(mFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    protected var mFragmentTags: SparseArray<String>

    override fun getItem(position: Int): Fragment {
        return mFragmentPages[position].fragment
    }

    override fun getCount(): Int {
        return mFragmentPages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val instantiateItem = super.instantiateItem(container, position)
        if (instantiateItem is Fragment) {
            // Records the tag the manager assigned, so the map only holds positions the pager has
            // already created.
            mFragmentTags.put(position, instantiateItem.getTag())
        }
        return instantiateItem
    }

    fun getFragment(position: Int): Fragment? {
        val tag = mFragmentTags[position]
        // A position never created has no tag, so this returns null instead of doing a lookup.
        return if (TextUtils.isEmpty(tag)) null else mFragmentManager.findFragmentByTag(tag)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (!mFragmentPages.isEmpty() && mFragmentPages.size > position) {
            mFragmentPages[position].title
        } else null
    }

    init {
        mFragmentTags = SparseArray<String>()
        if (!mFragmentPages.isEmpty()) {
            mFragmentTags = SparseArray<String>(mFragmentPages.size)
        }
    }
}
