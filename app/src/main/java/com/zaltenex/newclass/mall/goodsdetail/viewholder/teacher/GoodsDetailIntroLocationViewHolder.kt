package com.zaltenex.newclass.mall.goodsdetail.viewholder.teacher

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemIntroLocationBinding
import com.lorlanex.android.platform.widgets.SectionViewHolder

/** The row the goods detail's 详情 tab scrolls to: the title above the teachers and the HTML introduction. */
class GoodsDetailIntroLocationViewHolder(binding: MallGoodsDetailItemIntroLocationBinding) :
    SectionViewHolder(binding.root)
