package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product

/**
 *
 * 商品详情页，查看全部课表
 *
 */
class ScheduleAllModel(val groupId: Long)
