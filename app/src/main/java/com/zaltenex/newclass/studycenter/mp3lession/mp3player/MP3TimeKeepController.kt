package com.zaltenex.newclass.studycenter.mp3lession.mp3player

import base.IBaseVideoView
import base.IVideoView
import io.vov.vitamio.caidao.TimeKeeper

/**
 * Keeps the play session of the MP3 view: its time keeper counts while the audio plays (resume,
 * pause), starts a new stretch where a seek lands, and reads the position from the view.
 */
class MP3TimeKeepController(private val mp3View: IBaseVideoView) {

    private var timeKeeper: TimeKeeper? = null

    fun getTimeKeeper(): TimeKeeper? {
        return timeKeeper
    }

    fun setTimeKeeper(keeper: TimeKeeper?) {
        timeKeeper?.onDestroy()
        timeKeeper = keeper
        keeper?.setVideoView(object : IVideoView {
            override fun getCurrentPosition(): Long {
                return mp3View.currentPosition
            }
        })
    }

    /** The audio plays (from the position, ms; 0 where it is). */
    fun timeKeeperResume(position: Long) {
        timeKeeper?.resume()
    }

    fun timeKeeperPause() {
        timeKeeper?.pause()
    }

    /** A seek landed at the position (ms): a new stretch of the audio starts there. */
    fun onTimeKeeperSeekComplete(position: Long) {
        timeKeeper?.resetStartTime(position)
    }

    fun onDestroy() {
        timeKeeper?.onDestroy()
        timeKeeper = null
    }
}
