/*
 * Defines the contract for coupon cards: four ways to bind a UserCouponBean to a display setting,
 * plus access to the view that shows details.
 */
package com.zaltenex.newclass.coupon.widget

import android.view.View

import com.edu24.data.server.entity.UserCouponBean

interface ICouponView {

    fun setCouponForOrder(userCouponBean: UserCouponBean, isSelected: Boolean, isAvailable: Boolean)

    fun setCouponForSpecial(userCouponBean: UserCouponBean)

    fun setCouponForList(userCouponBean: UserCouponBean, state: Int)

    fun setCouponForTake(userCouponBean: UserCouponBean)

    fun getShowDetailView(): View
}
