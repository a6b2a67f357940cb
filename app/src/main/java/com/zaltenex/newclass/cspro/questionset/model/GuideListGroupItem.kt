/*
 * Base for guide list items: hands the given click listener to the inherited mItemClickListener
 * and keeps a position that starts at -1.
 */
package com.zaltenex.newclass.cspro.questionset.model

import android.view.View
import com.zaltenex.newclass.studycenter.filterview.ListGroupItem

open class GuideListGroupItem(itemClickListener: View.OnClickListener?): ListGroupItem() {
    // item点击事件监听
    init {
        mItemClickListener = itemClickListener
    }

    // item 位置
    var itemPos = -1
}
