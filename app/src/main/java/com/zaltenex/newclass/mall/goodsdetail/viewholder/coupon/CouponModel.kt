/*
 * Holds the coupon list that one goods detail coupon row shows.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.coupon

import com.edu24.data.server.entity.UserCouponBean

data class CouponModel(val couponList: List<UserCouponBean>)
