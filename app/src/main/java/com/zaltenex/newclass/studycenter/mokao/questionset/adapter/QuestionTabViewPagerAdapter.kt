/*
 * Pages a mutable list of FragmentPage entries, taking each page's fragment, title and id from the
 * list. Only the current fragment is resumed. instantiateItem records each created fragment's tag
 * by position so that getFragment can look it up again through the FragmentManager. Because
 * getItemPosition always returns POSITION_NONE, notifyDataSetChanged makes the pager re-check
 * every page, so pages added to the list show up.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltenex.newclass.base.FragmentPage

@SuppressLint("WrongConstant")
open class QuestionTabViewPagerAdapter(var fm: FragmentManager, var fragments: MutableList<FragmentPage>)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Maps a position to the tag of the fragment created there, and is filled only in
     * instantiateItem.
     */
    private val mFragmentTags: SparseArray<String> = SparseArray<String>(fragments.size)

    fun addCustomHomeworkFragment(fragmentPage: FragmentPage?) {
        if (fragmentPage != null) {
            // The page goes in at index 2 only when there are already three or more pages. With
            // fewer pages nothing is added, but the pager is still notified.
            if (fragments.size >= 3) {
                fragments.add(2, fragmentPage)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].title
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * FragmentPagerAdapter builds fragment tags from this id, so each page needs its own id to
     * keep fragments apart once pages shift position.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].id.toLong()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        if (obj is Fragment) {
            mFragmentTags.put(position, obj.tag)
        }
        return obj
    }

    fun getFragment(position: Int): Fragment? {
        val tag: String? = mFragmentTags[position]
        // Gives null for a position whose fragment has not been created yet.
        return if (TextUtils.isEmpty(tag)) null else fm.findFragmentByTag(tag)
    }


    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
