/*
 * Serves one record fragment per category in dataList, titled with that category's alias or name,
 * all built from the shared params. When a page is instantiated, its fragment tag is recorded by
 * position, so getFragment can later find the live fragment through the FragmentManager.
 * getFragment returns null until that page has been instantiated. Only the current page is
 * resumed, and getItemId equals the position, so fragments are reused by position rather than by
 * category.
 */
package com.zaltenex.newclass.cspro.questionset.adapter

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.edu24.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.cspro.questionset.CSProQuestionRecordFragment
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams

/**
 * description: 科目适配器
 */
class CSProQuestionRecordPagerAdapter(
    val context: Context,
    val fm: FragmentManager,
    val params: CSProQuestionSetParams?,
    val dataList: MutableList<CSProCategoryRes.CSProCategory>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var mTitles: Array<String>? = null
    /**
     * Maps a page position to the tag the FragmentManager gave that page's fragment, and is filled
     * only in instantiateItem.
     */
    private val mFragmentTags = SparseArray<String>()


    override fun getItem(position: Int): Fragment {
        // Every page gets a fragment built from the same params for its own category in dataList.
        return CSProQuestionRecordFragment.newInstance(context, params, -1, dataList[position].categoryId)
    }

    /**
     * super returns either an existing fragment found by its tag or a new one from getItem, and in
     * both cases the tag is stored for getFragment.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is Fragment) {
            mFragmentTags.put(position, fragment.tag)
        }

        return fragment
    }


    fun getFragment(position: Int): Fragment? {
        val tag: String? = mFragmentTags.get(position)
        // An absent or empty tag means the page was never instantiated, so null is returned
        // without querying the FragmentManager.
        if (TextUtils.isEmpty(tag)) {
            return null
        }
        return fm.findFragmentByTag(tag)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return dataList[position].categoryAliasOrName
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * The id equals the position, so if dataList were reordered, the fragment created for the old
     * category at that position would be reused.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
