/*
 * Pager adapter whose page list can grow at runtime. Appending a page calls notifyDataSetChanged.
 * Because getItemPosition always returns POSITION_NONE, the pager then treats every existing page
 * as gone and instantiates each page again. Fragments are found again through ids taken from
 * FragmentPage.id, not through positions.
 */
package com.zaltenex.newclass.cspro.questionset.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltenex.newclass.base.FragmentPage

class CSProUserKnowledgeAdapter(
    val fm: FragmentManager,
    val mCategoryId: Int,
    val mTitles: Array<String>?,
    val mGoodsId: Int,
    val mProductId: Long,
    val mSecondCategoryId: Int,
    val mGoodsName: String,
    val mSecondCategoryName: String,
    val mCategoryName: String,
    val fragmentPages: MutableList<FragmentPage>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun addCustomHomeworkFragment(fragmentPage: FragmentPage) {
        // The list is the caller's own reference, so the caller's list grows too.
        fragmentPages.add(fragmentPage)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Ids must be unique across pages, because two pages with the same id would share one
        // fragment tag.
        return fragmentPages[position].id.toLong()
    }

    override fun getItem(position: Int): Fragment {
        return fragmentPages[position].fragment!!
    }

    override fun getCount(): Int {
        return fragmentPages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentPages[position].title
    }

    override fun getItemPosition(fragment: Any): Int {
        // Forces a rebuild of every page on each change, so an appended page shows up even though
        // positions were not tracked.
        return POSITION_NONE
    }
}
