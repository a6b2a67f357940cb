/*
 * Contract for starting playback of an FAQ video from nullable parameters.
 */
package com.zaltenex.newclass.faq.listener

import com.zaltenex.newclass.faq.params.FaqVideoParams

interface IOpenVideoListener {

    //开始播放视频
    fun openVideo(params: FaqVideoParams?)

}
