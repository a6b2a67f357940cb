/*
 * Wraps one delivery group response entry with a mutable flag recording whether it is expanded.
 */
package com.zaltenex.newclass.order.delivery.list.model

import com.lorlanex.android.order.data.delivery.UserBuyDeliveryListRes

data class OrderDeliveryGroupModel(
        val bean: UserBuyDeliveryListRes.DataBean,
        var isExpand: Boolean = false
)
