package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product

/**
 *
 * 商品详情页，二级分类
 *
 */
data class ScheduleCategoryModel(val secondCategory: Int, val secondCategoryName: String?)
