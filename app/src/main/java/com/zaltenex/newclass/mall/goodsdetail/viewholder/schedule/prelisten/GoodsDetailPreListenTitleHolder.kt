/*
 * Holds the title row of the pre-listen section; bind only runs the base bind and sets no data, so
 * the row shows what its layout defines.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.prelisten

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemTryListenSectionTitleBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder

/**
 *
 * 商品详情页，试听分区的标题item
 *
 */
class GoodsDetailPreListenTitleHolder(private val biding: MallGoodsDetailItemTryListenSectionTitleBinding) :
    SectionViewHolder(biding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
    }
}
