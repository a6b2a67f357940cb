/*
 * Video header item: the base type and URL plus a cover image URL.
 */
package com.zaltenex.newclass.mall.goodsdetail.header.model

class GoodsDetailHeaderVideoItemModel(type: Int, url: String, val coverUrl: String) :
    GoodsDetailHeaderItemModel(type, url)
