package com.zaltenex.newclass.mall.liveinfo.livedetail.header.model

/**
 * One page of the live detail header pager: its view type (TYPE_IMAGE) and the picture url.
 */
class LiveDetailHeaderVideoItemModel(type: Int, url: String?) : LiveDetailHeaderItemModel(type, url)
