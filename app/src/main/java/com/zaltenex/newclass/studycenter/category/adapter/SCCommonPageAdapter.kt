/*
 * Adapts a list of SCFragmentPage entries to a ViewPager. Each position maps to that page's
 * fragment and title. The item id comes from the page when it has one. Only the current fragment
 * is resumed.
 */
package com.zaltenex.newclass.studycenter.category.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage

class SCCommonPageAdapter(
    var mFragmentManager: FragmentManager,
    var mFragmentPages: List<SCFragmentPage>
) : FragmentPagerAdapter(mFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return mFragmentPages[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An empty list or an out-of-range position gives an empty title instead of throwing.
        return if (mFragmentPages.isEmpty() || position >= mFragmentPages.size) {
            ""
        } else {
            mFragmentPages[position].title
        }
    }

    override fun getCount(): Int {
        return mFragmentPages.size
    }

    /**
     * FragmentPagerAdapter tags its fragments by this id. A negative page id falls back to the
     * position, so id -1 at position 2 gives 2.
     */
    override fun getItemId(position: Int): Long {
        return if (mFragmentPages.size > position) {
            if (mFragmentPages[position].id >= 0) {
                mFragmentPages[position].id
            } else {
                position.toLong()
            }
        } else {
            position.toLong()
        }
    }

}
