/*
 * Carries the service list and the gift list that GoodsDetailItemServiceGiftViewHolder reads and
 * shows.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.servicegift

import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo
import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo

data class ServiceGiftModel(
    val serviceList: List<GoodsServiceInfo>,
    val giftList: List<GoodsGiftInfo>
)
