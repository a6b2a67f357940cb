/*
 * Holds the three values that the group-buy row's bind passes unchanged to its root view.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.groupbuy

import com.edu24.data.server.goodsdetail.entity.GoodsPintuanGroupInfo

data class GroupBuyModel(
    val goodsPintuanGroupInfo: GoodsPintuanGroupInfo,
    val isHasCantuanOrPintuan: Boolean,
    val pintuanNum: Int
) {
}
