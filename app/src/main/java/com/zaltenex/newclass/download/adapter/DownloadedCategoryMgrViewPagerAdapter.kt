/*
 * Wraps a full list of category pages but exposes only those flagged isStudyPlan to the ViewPager.
 * mFragmentPages holds every page and mShowFragmentPages the visible subset, rebuilt together with
 * mItemPosMap. Every paging callback indexes the visible list. Both refresh methods rebuild it and
 * call notifyDataSetChanged, after which getItemPosition uses the map to move, keep or drop
 * existing fragments.
 */
package com.zaltenex.newclass.download.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.widgets.ICategoryManagerPagerAdapter

class DownloadedCategoryMgrViewPagerAdapter(
    mFragmentManager: FragmentManager,
    mFragmentPages: MutableList<SCFragmentPage>,
    var mItemPosMap: HashMap<Any, Int> = HashMap()
) :
    DownloadedViewPagerAdapter(mFragmentManager, mFragmentPages),
    ICategoryManagerPagerAdapter {

    /**
     * Re-declared as var so refreshFragments can replace the full list after construction.
     */
    override var mFragmentPages: List<SCFragmentPage> = mFragmentPages
    override var mFragmentManager: FragmentManager = mFragmentManager

    var mShowFragmentPages: MutableList<SCFragmentPage> = ArrayList<SCFragmentPage>()

    /**
     * Runs after the properties above are initialized, so the visible list starts from the
     * constructor's pages.
     */
    init {
        initShowFragmentPages()
    }

    /**
     * Example: pages with ids 1, 2, 3 and ids [3, 1] flag pages 1 and 3, giving visible [1, 3] and
     * map page1→0, page2→POSITION_NONE, page3→1. An empty list returns early and leaves every flag
     * as it was.
     */
    fun refreshCategoryByIsStudyPlan(ids: List<Long?>) {
        if (ids.isNullOrEmpty()) return
        mFragmentPages.forEach { page ->
            if (ids.contains(page.id)) {
                page.setIsStudyPlan(true)
            } else {
                page.setIsStudyPlan(false)
            }
        }
        mShowFragmentPages.clear()
        mItemPosMap.clear()
        mFragmentPages.forEachIndexed { _, scFragmentPage ->
            if (scFragmentPage.isStudyPlan) {
                mItemPosMap[scFragmentPage.fragment] = mShowFragmentPages.size
                mShowFragmentPages.add(scFragmentPage)
            } else {
                mItemPosMap[scFragmentPage.fragment] = POSITION_NONE
            }
        }
        this.notifyDataSetChanged()
    }

    private fun initShowFragmentPages() {
        mShowFragmentPages.clear()
        mItemPosMap.clear()
        mFragmentPages.forEachIndexed { _, scFragmentPage ->
            if (scFragmentPage.isStudyPlan) {
                mItemPosMap[scFragmentPage.fragment] = mShowFragmentPages.size
                mShowFragmentPages.add(scFragmentPage)
            }
        }
    }

    /**
     * Searches only visible pages, so a hidden or unknown category gives -1.
     */
    fun getPosByCategoryId(categoryId: Long): Int {
        mShowFragmentPages.forEachIndexed { index, scFragmentPage ->
            if (categoryId == scFragmentPage.id)
                return index
        }
        return -1
    }

    /**
     * Returns 0 when pos is at or past the end of the visible list.
     */
    fun getCategoryIdByPos(pos: Int): Long {
        if (mShowFragmentPages.size > pos) {
            return mShowFragmentPages[pos].id
        }
        return 0
    }

    /**
     * Counts all pages, hidden ones included, unlike getCount.
     */
    fun getTotalCount(): Int {
        return mFragmentPages.size
    }

    /**
     * The new full list follows the order of categoryIds, keeping the first page matching each id
     * and dropping unmatched ids. Example: pages A(1), B(2), C(3) with ids [3, 1, 9] become [C,
     * A]. Visibility is then recomputed from each page's existing isStudyPlan flag.
     */
    override fun refreshFragments(categoryIds: List<Long>) {
        val fragmentPages = ArrayList<SCFragmentPage>()
        for (firstCategoryId in categoryIds) {
            for (scFragment in mFragmentPages) {
                if (firstCategoryId == scFragment.id) {
                    fragmentPages.add(scFragment)
                    break
                }
            }
        }
        mFragmentPages = fragmentPages
        initShowFragmentPages()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return mShowFragmentPages[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (mShowFragmentPages.isNotEmpty() && position < mShowFragmentPages.size) {
            mShowFragmentPages[position].title
        } else {
            ""
        }
    }

    override fun getCount(): Int {
        return mShowFragmentPages.size
    }

    /**
     * Uses the category id as a stable item id when it is positive, otherwise falls back to the
     * position.
     */
    override fun getItemId(position: Int): Long {
        return if (mShowFragmentPages.size > position && mShowFragmentPages[position].id > 0) {
            mShowFragmentPages[position].id
        } else {
            position.toLong()
        }
    }

    /**
     * Fragments missing from the map also return POSITION_NONE, so the ViewPager removes them.
     */
    override fun getItemPosition(fragment: Any): Int {
        return mItemPosMap[fragment] ?: POSITION_NONE
    }

}
