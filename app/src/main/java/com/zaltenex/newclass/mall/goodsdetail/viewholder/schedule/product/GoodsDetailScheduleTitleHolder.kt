/*
 * Binds the schedule section title row by copying titleStr from a ScheduleTitleModel into the
 * title view. Any other item type gets only the base bind, so a recycled row keeps its old title.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemScheduleTitleBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder

/**
 *
 * 商品详情页，课表的标题
 *
 */
class GoodsDetailScheduleTitleHolder(private val biding: MallGoodsDetailItemScheduleTitleBinding) :
    SectionViewHolder(biding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is ScheduleTitleModel) {
            biding.textTitle.text = itemModel.titleStr
        }
    }
}
