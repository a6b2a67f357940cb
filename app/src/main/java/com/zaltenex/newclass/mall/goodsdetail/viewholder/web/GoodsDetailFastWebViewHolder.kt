package com.zaltenex.newclass.mall.goodsdetail.viewholder.web

import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemHtmlIntroduceBinding
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsIntroduceHolderV2

/** The goods' HTML introduction, loaded through the caching web client. */
class GoodsDetailFastWebViewHolder(binding: MallGoodsDetailItemHtmlIntroduceBinding) :
    GoodsIntroduceHolderV2(binding.root)
