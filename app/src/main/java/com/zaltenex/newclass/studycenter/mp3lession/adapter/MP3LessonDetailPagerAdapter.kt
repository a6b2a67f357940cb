/*
 * A fragment pager adapter that pairs a fixed list of fragments with titles by position. When a
 * page is created, it records the tag that the FragmentManager gave the fragment. getFragment uses
 * that tag to fetch the attached instance, which can differ from the list entry after a restore.
 */
package com.zaltenex.newclass.studycenter.mp3lession.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MP3LessonDetailPagerAdapter(
        var fragmentManager: FragmentManager,
        var fragments: List<Fragment>,
        var titles: List<String>
) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Maps page position to fragment tag; entries exist only for pages that have been
     * instantiated.
     */
    private var mFragmentTags: SparseArray<String?>? = null

    init {
        mFragmentTags = SparseArray(fragments.size)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val instantiateItem = super.instantiateItem(container, position)
        if (instantiateItem is Fragment) {
            // The tag is taken from the object returned by super, which may be a fragment the
            // manager restored rather than fragments[position].
            mFragmentTags?.put(position, instantiateItem.tag)
        }
        return instantiateItem
    }

    fun getFragment(position: Int): Fragment? {
        // Positions that were never instantiated have no tag, so this returns null.
        val tag: String = mFragmentTags?.get(position) ?: ""
        return if (TextUtils.isEmpty(tag)) {
            null
        } else {
            fragmentManager.findFragmentByTag(tag)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Assumes titles has an entry for every fragment position; a shorter list throws.
        return titles[position]
    }
}
