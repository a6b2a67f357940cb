/*
 * Serves a pager only those category pages whose isStudyPlan flag is set. mFragmentPages holds all
 * pages, mShowFragmentPages holds the shown subset, and mItemPosMap maps each shown fragment to
 * its shown index. The refresh methods change flags or the full list, rebuild the subset and map,
 * then call notifyDataSetChanged. getItemPosition then moves fragments or drops them.
 */
package com.zaltenex.newclass.studycenter.category.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction

import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.widgets.ICategoryManagerPagerAdapter

open class CategoryManagerPageAdapter(
        var mFragmentManager: FragmentManager,
        var mFragmentPages: List<SCFragmentPage>,
        var mItemPosMap: HashMap<Any, Int> = hashMapOf()
) : FragmentPagerAdapter(mFragmentManager, 1), ICategoryManagerPagerAdapter {

     var mShowFragmentPages = mutableListOf<SCFragmentPage>()

    private var mCurTransaction: FragmentTransaction? = null

    init {
        initShowFragmentPages()
    }

    /**
     * 以IsStudyPlan为准
     * refresh tabPageIndicator adapter and viewpager adapter data
     * @param ids 需要显示的一级分类id
     */
    fun refreshCategoryByIsStudyPlan(ids:List<Long?>){
        // An empty ids list changes nothing, so the pages stay as they are.
        if (ids.isNotEmpty()){
            //刷新 isStudyPlan
            mFragmentPages.forEach {
                // With ids [2] and pages 1, 2 and 3, only page 2 is shown, at index 0.
                it.setIsStudyPlan(ids.contains(it.id))
            }

            mShowFragmentPages.clear()
            mItemPosMap.clear()
            mFragmentPages.forEachIndexed { index, scFragmentPage ->
                if (scFragmentPage.isStudyPlan()){
                    val fragment: Fragment = scFragmentPage.fragment!!
                    mItemPosMap[fragment] = mShowFragmentPages.size
                    mShowFragmentPages.add(scFragmentPage)
                }
            }
            notifyDataSetChanged()
        }
    }


    /**
     * show tab ordered 过滤
     */
    private fun initShowFragmentPages(){
        // Both collections are cleared before refilling, so no stale index survives. Every shown
        // page must carry a fragment because of the !! operator.
        mShowFragmentPages.clear()
        mItemPosMap.clear()
        mFragmentPages.forEachIndexed { index, scFragmentPage ->
            if (scFragmentPage.isStudyPlan()){
                val fragment: Fragment = scFragmentPage.fragment!!
                mItemPosMap[fragment] = mShowFragmentPages.size
                mShowFragmentPages.add(scFragmentPage)
            }
        }
    }

    /**
     * Re-indexes from the current shown list without filtering. Map entries for fragments no
     * longer shown are kept.
     */
    fun reSetItemPosMap() {
        val count = mShowFragmentPages.size
        for (i in 0 until count) {
            val fragment: Fragment = mShowFragmentPages[i].fragment!!
            mItemPosMap[fragment] = i
        }
    }

    /**
     * Returns -1 when no shown page has this id.
     */
    fun getPosByCategoryId(categoryId: Long): Int {
        mShowFragmentPages.forEachIndexed { index, scFragmentPage ->
            if (categoryId == scFragmentPage.id) {
                return index
            }
        }

        return -1
    }

    /**
     * Returns 0 for a position at or past the end, or for a null id.
     */
    fun getCategoryIdByPos(pos: Int): Long {
        return if (mShowFragmentPages.size > pos) {
            mShowFragmentPages[pos].id?.toLong() ?: 0
        } else {
            0
        }
    }

    /**
     * Reorders the full list to follow categoryIds and skips ids with no page. For example, ids
     * [3,1] over pages 1, 2 and 3 keep pages 3 and 1.
     */
    override fun refreshFragments(categoryIds: List<Long>) {
        val fragmentPages = mutableListOf<SCFragmentPage>()
        categoryIds.forEachIndexed { index, firstCategoryId ->
            run outSide@{
                mFragmentPages.forEachIndexed { index, scFragmentPage ->
                    if (firstCategoryId == scFragmentPage.id){
                        fragmentPages.add(scFragmentPage)
                        // Leaves the inner scan after the first match, so each id adds at most one
                        // page.
                        return@outSide
                    }
                }
            }
        }
        mFragmentPages = fragmentPages
        initShowFragmentPages()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {

        return mShowFragmentPages[position].fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An out-of-range position gets an empty title instead of an index error.
        return if (mShowFragmentPages.isNotEmpty() && position < mShowFragmentPages.size) mShowFragmentPages[position].title else ""
    }

    override fun getCount(): Int {
        return mShowFragmentPages.size
    }

    fun getTotalCount():Int{
        return mFragmentPages.size
    }

    /**
     * The page id rather than the position identifies each item. The position is used only when
     * nothing is shown.
     */
    override fun getItemId(position: Int): Long {
        return if (mShowFragmentPages.size > 0) {
            mShowFragmentPages[position].id?.toLong() ?: 0
        } else {
            position.toLong()
        }
    }

    override fun getItemPosition(fragment: Any): Int {
        // Fragments not in the map return POSITION_NONE, so the pager removes them.
        return mItemPosMap[fragment] ?: POSITION_NONE
    }

    /**
     * Removes every shown fragment in one immediate commit that allows state loss, then resets
     * mCurTransaction.
     */
    fun clear() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction()
        }
        val transaction = mCurTransaction

        transaction?.let { trans ->
            val size: Int = mShowFragmentPages.size
            for (i in 0 until size) {
                val page = mShowFragmentPages[i]
                val fragment = page.fragment

                if (fragment != null) {
                    trans.remove(fragment)
                }
            }

            trans.commitNowAllowingStateLoss()
            mCurTransaction = null
        }
    }


}
