/*
 * Pager adapter that shows only the pages flagged as study plan, chosen from a full page list that
 * is kept index-aligned with a category list. The shown list and a fragment-to-position map are
 * rebuilt whenever the flags or the order change, and then notifyDataSetChanged is called.
 * getItemPosition reads that map, so the pager can move existing fragments or drop them. getItem,
 * getCount and getItemId use positions in the shown list, while the category-id lookups convert
 * between full and shown indices.
 */
package com.zaltenex.newclass.studycenter.studyreport.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

import com.edu24.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.widgets.ICategoryManagerPagerAdapter

/**
 * 只展示学习计划内页面、并支持按分类重新排序的页面适配器
 */
class StudyReportCategoryMgrPageAdapter(
        override var mFm: FragmentManager,
        override var mFragmentPages: List<SCFragmentPage>,
        override var mCSProCategories: ArrayList<CSProCategoryRes.CSProCategory>
) : CSProNewStudyReportPageAdapter(mFm, mFragmentPages, mCSProCategories), ICategoryManagerPagerAdapter {

    /**
     * Maps each fragment to its current shown position, or to POSITION_NONE for a page that is
     * hidden.
     */
    private val mItemPosMap = HashMap<Any, Int>()
    /**
     * Subset of mFragmentPages with isStudyPlan set, kept in the same relative order.
     */
    private val mShowFragmentPages: MutableList<SCFragmentPage> = ArrayList()

    init {
        initShowFragmentPages()
    }

    private fun initShowFragmentPages() {
        // Both collections are cleared first so that repeated calls never leave stale entries or
        // duplicates.
        mShowFragmentPages.clear()
        mItemPosMap.clear()
        for (i in 0 until mFragmentPages.size) {
            val page = mFragmentPages[i]
            if (page.isStudyPlan) {
                mItemPosMap[page.fragment] = mShowFragmentPages.size
                mShowFragmentPages.add(page)
            }
        }
    }

    fun refreshCategoryByIsStudyPlan(ids: List<Long>) {
        // An empty id list leaves all flags unchanged rather than hiding every page.
        if (ids.size == 0) return
        mFragmentPages.forEach {
            if (ids.contains(it.id)) {
                it.setIsStudyPlan(true)
            } else {
                it.setIsStudyPlan(false)
            }
        }
        mShowFragmentPages.clear()
        mItemPosMap.clear()
        // Hidden pages are stored with POSITION_NONE so the pager removes their fragments after
        // the notify.
        mFragmentPages.forEachIndexed { index, page ->
            if (page.isStudyPlan) {
                mItemPosMap[page.fragment] = mShowFragmentPages.size
                mShowFragmentPages.add(page)
            } else {
                mItemPosMap[page.fragment] = PagerAdapter.POSITION_NONE
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 按给定的分类Id顺序重新排列Fragment
     */
    override fun refreshFragments(categoryIds: List<Long>) {
        // A list whose length differs from the full page count is ignored, so no page can be
        // dropped by a partial reorder.
        if (mFragmentPages.size != categoryIds.size) return
        val newFragmentPages = ArrayList<SCFragmentPage>()
        val newCSProCategories = ArrayList<CSProCategoryRes.CSProCategory>()
        for (i in categoryIds.indices) {
            for (j in mCSProCategories.indices) {
                val first = categoryIds[i]
                val second = mCSProCategories[j].categoryId
                // The categoryId field is converted with toLong before it is compared with the
                // Long ids.
                if (first == second.toLong()) {
                    newFragmentPages.add(mFragmentPages[j])
                    mItemPosMap[mFragmentPages[j].fragment] = i
                    newCSProCategories.add(mCSProCategories[j])
                    break
                }
            }
        }
        // Example: with categories [1,2,3] and ids [3,1,2], the pages become [p3,p1,p2] and the
        // categories are reordered to match.
        mFragmentPages = newFragmentPages
        mCSProCategories = newCSProCategories
        // The shown list and the position map are rebuilt from the new order before the pager is
        // notified.
        initShowFragmentPages()
        notifyDataSetChanged()
    }

    /**
     * 通过分类Id找到其所在的位置
     */
    fun getPosByCategoryId(categoryId: Long): Int {
        for (i in mCSProCategories.indices) {
            if (categoryId == mCSProCategories[i].categoryId.toLong()) {
                // A category whose page is not in the study plan also returns -1 here, because
                // indexOf finds no shown entry.
                return mShowFragmentPages.indexOf(mFragmentPages[i])
            }
        }
        // A result of -1 means no shown page has that category id.
        return -1
    }

    /**
     * 获取所有页面的数量
     */
    fun getTotalCount() = mFragmentPages.size

    fun getCategoryIdByPos(pos: Int): Long {
        return if (mShowFragmentPages.size > pos) {
            // The shown page is traced back to its full index, which selects the matching category
            // because the two lists stay aligned.
            mCSProCategories[mFragmentPages.indexOf(mShowFragmentPages[pos])].categoryId.toLong()
        } else {
            // Positions past the end of the shown list yield 0.
            0L
        }
    }

    override fun getItemPosition(fragment: Any): Int {
        return mItemPosMap[fragment] ?: PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return mShowFragmentPages[position].fragment
    }

    override fun getCount(): Int {
        return mShowFragmentPages.size
    }

    /**
     * 页面有有效Id时用其作为稳定的ItemId，否则使用位置
     */
    override fun getItemId(position: Int): Long {
        return if (mShowFragmentPages.size > position && mShowFragmentPages[position].id > 0) {
            mShowFragmentPages[position].id
        } else position.toLong()
    }
}
