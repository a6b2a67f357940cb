package com.zaltenex.newclass.mall.goodsdetail.viewholder.recommend

/**
 * 商品详情推荐购买数据
 */
data class RecommendGroupModel(
    val recommendList: List<RecommendItemBean>
)
