/*
 * Holds a live session's start and end times in epoch milliseconds, a mutable subscribed flag and
 * the subscribe and share click handlers; its item type is its layout id.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.subscribe

import android.view.View

import com.zaltenex.newclass.mall.R
import com.lorlanex.android.platform.model.Visitable

/**
 * @Description:  直播预约
 */
class LiveSubscribeModel(
    val startTime: Long,
    val endTime: Long,
    var isSubscribed: Boolean,
    val onSubscribeClick: View.OnClickListener,
    val onShareClick: View.OnClickListener
) : Visitable {
    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        val ITEM_TYPE = R.layout.item_goods_live_subscribe_layout
    }
}
