/*
 * A list item model for a live course's teacher info. It pairs the teacher data with a click
 * listener, and reports the teacher layout resource as its view type.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.teacher

import com.edu24.data.server.liveinfo.entity.LiveDetailTeacherBeanInfo
import com.zaltenex.newclass.mall.R
import com.lorlanex.android.platform.model.Visitable

/**
 * @description 直播课老师信息
 */
class LiveTeacherModel(
        val liveDetailTeacherBeanInfo: LiveDetailTeacherBeanInfo,
        val onFollowButtonClickListener: LiveTeacherViewHolder.OnTeacherViewHolderClickListener
) : Visitable {

    override fun type(): Int {
        return ITEM_TYPE
    }

    companion object {
        /**
         * The layout resource id doubles as the item type, so the type value is unique.
         */
        val ITEM_TYPE = R.layout.item_goods_live_teacher_info_layout
    }
}
