/*
 * Three distinct integer keys for coupon detail, goods and section title items.
 */
@file:JvmName("CouponDetailModelKt")

package com.zaltenex.newclass.coupon.detail.model

const val TYPE_COUPON_DETAIL: Int = 1

const val TYPE_GOODS: Int = 2

const val TYPE_SECTION_TITLE: Int = 3
