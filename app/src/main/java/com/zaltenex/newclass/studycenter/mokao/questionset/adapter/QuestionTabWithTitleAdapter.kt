/*
 * Uses the same paging as its parent but takes tab titles from a separate list, indexed by
 * position, instead of from each FragmentPage.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import androidx.fragment.app.FragmentManager
import com.zaltenex.newclass.base.FragmentPage

class QuestionTabWithTitleAdapter(fm: FragmentManager,
                                  fragments: MutableList<FragmentPage>,
                                  var titles: MutableList<String>) : QuestionTabViewPagerAdapter(fm, fragments) {

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
