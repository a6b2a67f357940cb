/*
 * Binds the pre-listen course schedule row. For a PreListenCourseScheduleModel,
 * GoodsDetailScheduleListView.getScheduleNodeList turns its lesson list into nodes, and those
 * nodes go to the row's list view; any other item type gets only the base bind.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCourseScheduleBinding
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView
import com.lorlanex.android.platform.widgets.SectionViewHolder

/**
 *
 * 商品详情页，试听的课程表item
 *
 */
class GoodsDetailPreListenCourseScheduleHolder(private val biding: MallGoodsDetailItemCourseScheduleBinding) :
    SectionViewHolder(biding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is PreListenCourseScheduleModel) {
            val nodeList =
                GoodsDetailScheduleListView.getScheduleNodeList(itemModel.scheduleLessonList)
            // When the node list is null, setData is skipped, so a recycled row keeps the nodes it
            // showed before.
            nodeList?.let {
                biding.recycleView.setData(it)
            }
        }
    }
}
