package com.zaltenex.newclass.mall.goodsdetail.header.model

/**
 * @Description : 商品详情的 Header model
 */
open class GoodsDetailHeaderItemModel(val type: Int, val url: String)
