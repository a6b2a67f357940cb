package com.zaltenex.newclass.studycenter.mp3lession.mp3player

import base.IVideoPlayer

/**
 * The MP3 view's size listener: an audio lesson has no picture, so a size change asks for nothing.
 */
class VideoSizeChangedListener : IVideoPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(player: IVideoPlayer?, width: Int, height: Int) {
    }
}
