package com.zaltenex.newclass.studycenter.mp3lession.mp3player

import base.IBaseVideoView
import com.yy.android.educommon.log.YLog

/**
 * The MP3 player's play events (started, paused) for the app's log, as the video players log theirs.
 */
class MP3PlayerOnPlayEventListener : IBaseVideoView.OnPlayEventListener {

    override fun onMediaStart() {
        YLog.info(TAG, "mp3 play start")
    }

    override fun onMediaPause() {
        YLog.info(TAG, "mp3 play pause")
    }

    private companion object {
        const val TAG = "MP3Play"
    }
}
