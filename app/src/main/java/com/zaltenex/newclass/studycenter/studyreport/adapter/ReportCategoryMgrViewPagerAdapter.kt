/*
 * Exposes only the pages flagged as study plan out of the full page list. mShowFragmentPages holds
 * that visible subset in page order, and mItemPosMap maps each page's fragment to its visible
 * index, which getItemPosition reports so that notifyDataSetChanged can move or drop existing
 * fragments. Both collections are rebuilt together from mFragmentPages at construction, when the
 * flags are reset by id, and when the page list is replaced by id. Count, items, titles and item
 * ids read the visible subset, while getTotalCount reads the full list.
 */
package com.zaltenex.newclass.studycenter.studyreport.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.edu24.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.widgets.ICategoryManagerPagerAdapter

class ReportCategoryMgrViewPagerAdapter(
        override var mFm: FragmentManager,
        override var mFragmentPages: List<SCFragmentPage>,
        override var mCSProCategories: ArrayList<CSProCategoryRes.CSProCategory>,
        var mItemPosMap: HashMap<Any, Int> = HashMap()
) : CSProNewStudyReportPageAdapter(mFm, mFragmentPages, mCSProCategories), ICategoryManagerPagerAdapter {

    var mShowFragmentPages: MutableList<SCFragmentPage> = ArrayList()

    init {
        initShowFragmentPages()
    }

    /**
     * An empty id list returns early, leaving flags and pages unchanged. For example, with pages
     * 5, 7, 9 and ids [9, 5], page 5 goes to 0 and page 9 to 1, because page order is kept rather
     * than id order, and page 7 maps to POSITION_NONE.
     */
    fun refreshCategoryByIsStudyPlan(ids: MutableList<Long>) {
        if (ids.isEmpty()) {
            return
        }
        mFragmentPages.forEach {
            if (ids.contains(it.id)) {
                it.setIsStudyPlan(true)
            } else {
                it.setIsStudyPlan(false)
            }
        }
        mShowFragmentPages.clear()
        mItemPosMap.clear()
        mFragmentPages.forEach {
            if (it.isStudyPlan) {
                mItemPosMap[it.fragment] = mShowFragmentPages.size
                mShowFragmentPages.add(it)
            } else {
                mItemPosMap[it.fragment] = POSITION_NONE
            }
        }
        //更新UI
        notifyDataSetChanged()
    }

    /**
     * Hidden pages get no map entry here, but getItemPosition still reports POSITION_NONE for them
     * through its default.
     */
    private fun initShowFragmentPages() {
        mShowFragmentPages.clear()
        mItemPosMap.clear()
        mFragmentPages.forEach {
            if (it.isStudyPlan) {
                mItemPosMap[it.fragment] = mShowFragmentPages.size
                mShowFragmentPages.add(it)
            }
        }
    }

    /**
     * Returns -1 when the id is not among the visible pages.
     */
    fun getPosByCategoryId(categoryId: Long): Int {
        mShowFragmentPages.forEachIndexed { index, category ->
            if (categoryId == category.id) {
                return index
            }
        }
        return -1
    }

    /**
     * A position at or beyond the visible count yields 0L.
     */
    fun getCategoryIdByPos(pos: Int): Long {
        return if (mShowFragmentPages.size > pos) {
            mShowFragmentPages[pos].id
        } else {
            0L
        }
    }

    /**
     * The new list follows the order of categoryIds. Ids that match no page are skipped, and a
     * repeated id adds the same page again.
     */
    override fun refreshFragments(categoryIds: List<Long>) {
        val fragmentPages = ArrayList<SCFragmentPage>()
        categoryIds.forEach {
            for (scFragmentPage in mFragmentPages) {
                if (it == scFragmentPage.id) {
                    fragmentPages.add(scFragmentPage)
                    break
                }
            }
        }
        mFragmentPages = fragmentPages
        initShowFragmentPages()
        notifyDataSetChanged()
    }

    override fun getItemPosition(fragment: Any): Int {
        return mItemPosMap[fragment] ?: POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return mShowFragmentPages[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (mShowFragmentPages.isNullOrEmpty() || position >= mShowFragmentPages.size) {
            ""
        } else {
            mShowFragmentPages[position].title
        }
    }

    override fun getCount(): Int {
        return mShowFragmentPages.size
    }

    fun getTotalCount(): Int {
        return mFragmentPages.size
    }

    /**
     * The positive page id is used as the item id, so the fragment tag built from it follows the
     * category when pages shift. Otherwise the position is used.
     */
    override fun getItemId(position: Int): Long {
        return if (mShowFragmentPages.size > position && mShowFragmentPages[position].id > 0) {
            mShowFragmentPages[position].id
        } else {
            position.toLong()
        }
    }
}
