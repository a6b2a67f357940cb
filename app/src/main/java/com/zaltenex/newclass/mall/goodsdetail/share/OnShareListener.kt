/*
 * Single-method callback that receives a nullable Umeng SHARE_MEDIA share platform value.
 */
package com.zaltenex.newclass.mall.goodsdetail.share

import com.umeng.socialize.bean.SHARE_MEDIA

interface OnShareListener {
    fun onShareSuccess(shareMedia: SHARE_MEDIA?)
}
