/*
 * Serves a fixed list of fragment pages to a ViewPager, keeping only the current page's fragment
 * resumed. As each page is instantiated, the tag that the FragmentManager assigned to it is
 * recorded by position. getFragment uses that tag to look up the live fragment in the same
 * manager, and returns null for positions that have not been instantiated yet.
 */
package com.zaltenex.newclass.studycenter.studyreport.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.edu24.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage

open class CSProNewStudyReportPageAdapter(
        open var mFm: FragmentManager,
        open var mFragmentPages: List<SCFragmentPage>,
        open var mCSProCategories: ArrayList<CSProCategoryRes.CSProCategory>)
    : FragmentPagerAdapter(mFm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Maps position to fragment tag. It stays null when the page list is empty, so no tags are
     * stored and getFragment always returns null.
     */
    var mFragmentTags: SparseArray<String>? = null

    init {
        if (!mFragmentPages.isNullOrEmpty()) {
            mFragmentTags = SparseArray(mFragmentPages.size)
        }
    }

    open override fun getItem(position: Int): Fragment {
        return mFragmentPages[position].fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a fragment that the FragmentManager already holds instead of
        // calling getItem, and only its tag lets findFragmentByTag find it later.
        val obj = super.instantiateItem(container, position)
        if (obj is Fragment) {
            val fragment = obj
            mFragmentTags?.put(position, fragment.tag)
        }
        return obj
    }

    open override fun getCount(): Int {
        return mFragmentPages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentPages[position].title
    }

    fun getFragment(position: Int): Fragment? {
        val tag = mFragmentTags?.get(position)
        // A position that was never instantiated has no tag, which gives null here.
        return if (TextUtils.isEmpty(tag)) {
            null
        } else mFm.findFragmentByTag(tag)
    }
}
