@file:JvmName("GoodsDetailHeaderItemModelKt")

package com.zaltenex.newclass.mall.goodsdetail.header.model

/**
 * 图片的 type
 */
const val TYPE_IMAGE = 1

/**
 * 视频的 type
 */
const val TYPE_VIDEO = 2
