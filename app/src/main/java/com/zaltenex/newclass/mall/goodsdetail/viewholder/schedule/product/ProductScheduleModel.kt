package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product

import com.edu24.data.server.entity.GoodsGroupProductList

/**
 *
 * 商品详情页，单个商品
 *
 */
data class ProductScheduleModel(
    // 课程元素
    val course: GoodsGroupProductList.GoodsGroupProductBean,
    // 商品组id
    val groupId: Long
)
