/*
 * Holds one introduction HTML string as a list item whose item type is its own layout resource id.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.intro

import com.zaltenex.newclass.mall.R
import com.lorlanex.android.platform.model.Visitable

/**
 * @Description:  直播简介
 */
class LiveIntroModel(
     val introduceHtmlString: String
) : Visitable {
    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        val ITEM_TYPE = R.layout.item_goods_live_introduce_layout
    }
}
