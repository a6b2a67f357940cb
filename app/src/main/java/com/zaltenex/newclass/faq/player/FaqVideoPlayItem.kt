/*
 * Playlist item that plays rtspUrl, or an empty string when that is null.
 */
package com.zaltenex.newclass.faq.player

import base.BasePlayListItem

class FaqVideoPlayItem : BasePlayListItem(){

    //播放地址
    var rtspUrl : String? = null

    override fun getPlayVideoUrl(): String {
        return rtspUrl ?: ""
    }

}
