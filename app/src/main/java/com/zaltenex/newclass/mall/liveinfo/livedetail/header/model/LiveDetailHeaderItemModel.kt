/*
 * Carries a header page's view type and image URL; TYPE_IMAGE marks image pages.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.header.model

const val TYPE_IMAGE = 1

open class LiveDetailHeaderItemModel(val type: Int, val url: String?)
