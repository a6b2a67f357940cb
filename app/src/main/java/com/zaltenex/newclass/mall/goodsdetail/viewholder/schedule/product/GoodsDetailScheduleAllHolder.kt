/*
 * Binds the see-all-schedules row. For a ScheduleAllModel it sets a click handler that opens
 * AllScheduleActivity for the model's group and then logs a stat event.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemScheduleSeeAllBinding
import com.zaltenex.newclass.mall.goodsdetail.AllScheduleActivity
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.widgets.SectionViewHolder

/**
 *
 * 商品详情页，查看全部课表
 *
 */
class GoodsDetailScheduleAllHolder(private val biding: MallGoodsDetailItemScheduleSeeAllBinding) :
    SectionViewHolder(biding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is ScheduleAllModel) {
            biding.root.setOnClickListener {
                // The group id is narrowed from Long to Int with toInt(), keeping only its low 32
                // bits.
                AllScheduleActivity.showActivity(it.context, itemModel.groupId.toInt())
                StatAgent.onEvent(it.context, "CourseDetail_clickAllTimetable")
            }
        }
    }
}
