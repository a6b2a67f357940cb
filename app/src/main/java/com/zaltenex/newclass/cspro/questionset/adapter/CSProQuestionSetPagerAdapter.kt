/*
 * Pager adapter over a prebuilt list of FragmentPage entries, each supplying a page's fragment and
 * title. When a page is instantiated, its fragment tag is recorded by position, so getFragment can
 * fetch the live fragment from the FragmentManager later, or return null if the page was never
 * created. Only the current page is resumed.
 */
package com.zaltenex.newclass.cspro.questionset.adapter

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltenex.newclass.base.FragmentPage

/**
 * description: 题集模块适配器
 */
class CSProQuestionSetPagerAdapter(
    val context: Context,
    val fm: FragmentManager,
    val fragmentPages: MutableList<FragmentPage>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Holds the position-to-tag mapping written in instantiateItem and read in getFragment.
     */
    private val mFragmentTags = SparseArray<String>()

    override fun getItem(position: Int): Fragment {
        // Each page must carry a non-null fragment, or this throws. super calls getItem only when
        // no fragment with this page's tag is already attached.
        return fragmentPages[position].fragment!!
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is Fragment) {
            mFragmentTags.put(position, fragment.tag)
        }

        return fragment
    }


    /**
     * Returns null for a page not yet instantiated, because its stored tag is missing or empty.
     */
    fun getFragment(position: Int): Fragment? {
        val tag: String? = mFragmentTags.get(position)
        if (TextUtils.isEmpty(tag)) {
            return null
        }
        return fm.findFragmentByTag(tag)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentPages[position].title
    }

    override fun getCount(): Int {
        return fragmentPages.size
    }

    /**
     * Position-based ids tie each cached fragment to its index, so changing the order of
     * fragmentPages would reuse stale fragments.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
