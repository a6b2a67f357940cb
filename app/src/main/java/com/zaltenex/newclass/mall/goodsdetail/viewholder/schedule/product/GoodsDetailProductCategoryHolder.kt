/*
 * Shows a second-level category name row by copying secondCategoryName from a
 * ScheduleCategoryModel into the text view; other item types get only the base bind.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemScheduleCategoryBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder

/**
 *
 * 商品详情页，二级分类名称
 *
 */
class GoodsDetailProductCategoryHolder(private val biding: MallGoodsDetailItemScheduleCategoryBinding) :
    SectionViewHolder(biding.root) {

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is ScheduleCategoryModel) {
            // secondCategoryName is nullable, and a null value leaves the text view empty.
            biding.tvCategoryName.text = itemModel.secondCategoryName
        }
    }
}
