/*
 * Wraps an IJKMediaPlayer as an IBaseVideoView for audio playback. It keeps its own current and
 * target state, so calls made before or during preparation take effect later. setVideoPath marks
 * the path as local or remote; setVideoURI then has openVideo release any old player, build and
 * configure a new one and prepare it, and asks it to start. Player callbacks pass through private
 * listener objects that update state and apply a pending seek before forwarding to the listeners
 * set by callers. A seek or start position requested while no player is ready is kept in
 * mSeekWhenPrepared and applied on preparation or when buffering ends.
 */
package com.zaltenex.newclass.studycenter.mp3lession.mp3player

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import base.IBaseVideoView
import base.IVideoPlayer
import com.zaltenex.ijkwrapper.IJKMediaPlayer
import com.yy.android.educommon.log.YLog
import java.io.IOException

class MP3View(mContext: Context) : IBaseVideoView {
    val TAG = "MP3Play"
    private val STATE_ERROR = -1
    private var STATE_IDLE = 0
    private val STATE_PREPARED = 2
    private val STATE_PLAYING = 3
    private val STATE_PAUSED = 4
    /**
     * mCurrentState is what the player has reached; mTargetState is what callers last asked for,
     * so a start or pause requested before a player is ready is replayed once it is prepared.
     */
    private var mCurrentState = STATE_IDLE
    private var mTargetState = STATE_IDLE

    /**
     * Cached duration in milliseconds; -1 means unknown, and it is reset whenever a new player is
     * opened or getDuration is called outside a playback state.
     */
    private var mDuration: Long = 0

    /**
     * Zero means no pending seek; the value is cleared back to zero once it has been applied.
     */
    private var mSeekWhenPrepared: Long = 0 // recording the seek position while preparing

    private var mMediaPlayer: IVideoPlayer? = null

    private var mOnCompletionListener: IVideoPlayer.OnCompletionListener? = null
    private var mOnPreparedListener: IVideoPlayer.OnPreparedListener? = null
    private var mOnErrorListener: IVideoPlayer.OnErrorListener? = null
    private var mOnSeekCompleteListener: IVideoPlayer.OnSeekCompleteListener? = null
    private var mOnPlayStateChangeListener: IVideoPlayer.OnPlayStateChangeListener? = null
    private var mOnBufferingUpdateListener: IVideoPlayer.OnBufferingUpdateListener? = null

    /**
     * Set by setVideoPath; when true, buffering percentage and buffer-start callbacks are not
     * forwarded, though buffer-end still is.
     */
    var isLocalVideo = false
        private set


    private var mUri: Uri? = null

    /**
     * Zero means no rate chosen yet; a positive value is reapplied to each newly opened player.
     */
    private var mCurrentPlayRate: Float = 0.toFloat()

    fun getMediaPlayer(): IVideoPlayer? {
        return mMediaPlayer
    }
    /**
     * Runs when the player finishes preparing. It forwards to the caller first, then applies any
     * pending seek clamped to the duration (a pending 90000 ms against a 60000 ms track seeks to
     * 60000), then replays the caller's last start or pause request.
     */
    private val mPreparedListener = object : IVideoPlayer.OnPreparedListener {
        override fun onPrepared(mp: IVideoPlayer?) {
            YLog.info(TAG, "onPrepared : " + mTargetState)
            if (mOnPreparedListener != null) {
                mOnPreparedListener!!.onPrepared(mMediaPlayer)
            }
            var seekToPosition: Long = mSeekWhenPrepared
            if (seekToPosition > 0 && duration > 0) {
                if (seekToPosition > duration) {
                    seekToPosition = duration
                }
                seekTo(seekToPosition)
                mSeekWhenPrepared = 0L
            }

            if (mTargetState == STATE_PLAYING) {
                start()
            } else if (mTargetState == STATE_PAUSED) {
                pause()
            }
        }
    }
    private val mSizeChangedListener = VideoSizeChangedListener()
    private val mCompletionListener = object : IVideoPlayer.OnCompletionListener {
        override fun onCompletion(mp: IVideoPlayer?) {
            if (mOnCompletionListener != null) {
                mOnCompletionListener!!.onCompletion(mMediaPlayer)
            }
        }
    }

    /**
     * Marks both states as error so isInPlaybackState turns false. It returns the caller's
     * listener result, or true when no listener is set; openError also calls it directly.
     */
    private val mErrorListener = object : IVideoPlayer.OnErrorListener {
        override fun onError(mp: IVideoPlayer?, framework_err: Int, impl_err: Int): Boolean {
            YLog.error("CommonVideoView", "MediaPlayer Error: %d, %d", framework_err, impl_err)
            mCurrentState = STATE_ERROR
            mTargetState = STATE_ERROR
            return mOnErrorListener?.onError(mMediaPlayer, framework_err, impl_err) ?: true
        }
    }

    /**
     * Passes buffering events through, and also consumes a pending seek when buffering ends.
     */
    private val mBufferingUpdateListener = object : IVideoPlayer.OnBufferingUpdateListener {
        override fun onBufferingUpdate(mp: IVideoPlayer, percent: Int) {
            if (isLocalVideo) {
                return
            }
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener!!.onBufferingUpdate(mp, percent)
            }
        }

        override fun onBufferStart() {
            if (isLocalVideo) {
                return
            }
            // 缓冲开始
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener!!.onBufferStart()
            }
        }

        override fun onBufferEnd() {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener!!.onBufferEnd()
            }

            // A seek stored while not in a playback state is applied here too; the caller's
            // listener gets onBufferStart before the seek is issued.
            var seekToPosition = mSeekWhenPrepared
            if (seekToPosition > 0 && duration > 0) {
                if (seekToPosition > duration) {
                    seekToPosition = duration
                }
                mOnBufferingUpdateListener?.onBufferStart()
                seekTo(seekToPosition)
                mSeekWhenPrepared = 0L
            }
        }
    }

    /**
     * Forwards each play-state event unchanged to the caller's listener, if one is set.
     */
    private val mPlayStateChangeListener = object : IVideoPlayer.OnPlayStateChangeListener {
        override fun onMediaPlay() {
            if (mOnPlayStateChangeListener != null)
                mOnPlayStateChangeListener?.onMediaPlay()
        }

        override fun onMediaPause() {
            if (mOnPlayStateChangeListener != null)
                mOnPlayStateChangeListener?.onMediaPause()
        }

        override fun onFirstPlay() {
            if (mOnPlayStateChangeListener != null)
                mOnPlayStateChangeListener?.onFirstPlay()
        }

        override fun onStartEvent() {
            if (mOnPlayStateChangeListener != null)
                mOnPlayStateChangeListener?.onStartEvent()
        }

        override fun onPauseEvent() {
            if (mOnPlayStateChangeListener != null)
                mOnPlayStateChangeListener?.onPauseEvent()
        }

        override fun onOpenVideo() {
            if (mOnPlayStateChangeListener != null)
                mOnPlayStateChangeListener?.onOpenVideo()
        }

        override fun onStop() {
            if (mOnPlayStateChangeListener != null)
                mOnPlayStateChangeListener?.onStop()
        }
    }

    private val mSeekCompleteListener = object : IVideoPlayer.OnSeekCompleteListener {
        override fun onSeekComplete(mp: IVideoPlayer?) {
            mOnSeekCompleteListener?.onSeekComplete(mMediaPlayer)
        }
    }

    /**
     * Extra listeners told of start and pause calls; addOnPlayEventListener refuses duplicates.
     */
    private val mOnPlayEventListeners = ArrayList<IBaseVideoView.OnPlayEventListener>()

    /**
     * True only when a player exists and is prepared, playing or paused; seekTo, start, pause,
     * getDuration and getCurrentPosition act on the player only in this case.
     */
    val isInPlaybackState: Boolean
        get() = mMediaPlayer != null &&
                (mCurrentState == STATE_PREPARED || mCurrentState == STATE_PLAYING || mCurrentState == STATE_PAUSED)

    fun onStart() {
    }

    fun onResume() {
    }

    /**
     * Pausing here also records paused as the target state.
     */
    fun onStop() {
        pause()
    }

    fun onPause() {

    }

    /**
     * Returns the cached duration once it is positive; otherwise it asks the player, getting 0 if
     * there is none. Outside a playback state it resets the cache and returns -1.
     */
    override fun getDuration(): Long {
        if (isInPlaybackState) {
            if (mDuration > 0) {
                return mDuration
            }
            mDuration = mMediaPlayer?.getDuration() ?: 0
            return mDuration
        }
        mDuration = -1
        return mDuration
    }


    /**
     * With a ready player the position is sent as an Int, with 0 or less becoming 1000 ms.
     * Otherwise the position is kept for later and the seek-complete listener is told at once,
     * possibly with a null player.
     */
    override fun seekTo(msec: Long) {
        if (isInPlaybackState) {
            Log.e(TAG, "seekTo: " + msec)
            // a non-positive position is replaced by one second
            var real = msec
            if (msec <= 0) {
                real = 1000L
            }
            mMediaPlayer?.seekTo(real.toInt())
        } else {
            mSeekWhenPrepared = msec
            mOnSeekCompleteListener?.onSeekComplete(mMediaPlayer)
        }
    }

    override fun getCurrentPosition(): Long {
        return if (isInPlaybackState) {
            mMediaPlayer?.getCurrentPosition() ?: 0
        } else 0
    }


    /**
     * The player is paused and the state changed only if it is actually playing, but the play
     * event listeners hear of a pause whenever a player is ready. The target is set to paused in
     * every case, so a pause before preparation still holds after it.
     */
    override fun pause() {
        if (isInPlaybackState) {
            YLog.debug("CommonVideoView", "=========Player pause")
            if (mMediaPlayer?.isPlaying() == true) {
                mMediaPlayer?.pause()
                mCurrentState = STATE_PAUSED
                mOnPlayStateChangeListener?.onPauseEvent()
            }
            for (listener in mOnPlayEventListeners)
                listener.onMediaPause()
        }
        mTargetState = STATE_PAUSED
    }

    /**
     * Without a ready player this only records playing as the target, which the prepared callback
     * then acts on.
     */
    override fun start() {
        if (isInPlaybackState) {
            YLog.debug("CommonVideoView", "=========Player start")
            mMediaPlayer?.start()
            mCurrentState = STATE_PLAYING
            mOnPlayStateChangeListener?.onStartEvent()
            for (listener in mOnPlayEventListeners)
                listener.onMediaStart()
        }
        mTargetState = STATE_PLAYING
    }

    fun setVolume(leftVolume: Float, rightVolume: Float) {
        mMediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    /**
     * Classifies the path before opening it, so isLocalVideo is current when the new player starts
     * reporting buffering.
     */
    override fun setVideoPath(path: String) {
        initLocalVideoParam(path)
        val uri = Uri.parse(path)
        setVideoURI(uri)
    }

    /**
     * Opens a fresh player for the URI and requests playback at once; because openVideo marks the
     * state prepared, start reaches the player right away unless opening failed.
     */
    fun setVideoURI(uri: Uri) {
        mUri = uri
        openVideo()
        start()
    }

    private fun initLocalVideoParam(path: String) {
        if (TextUtils.isEmpty(path)) {
            isLocalVideo = false
            return
        }
        // anything not on http(s) is treated as a local file
        isLocalVideo = !path.startsWith("http://") && !path.startsWith("https://")
    }

    /**
     * Holds this object's lock so two opens cannot interleave, and returns unchanged if no URI is
     * set. Otherwise it releases the old player and creates a new one, using the external cache
     * directory when there is one. It attaches every internal listener and any chosen rate, then
     * sets and prepares the source; any exception goes to openError.
     */
    private fun openVideo() {
        synchronized(this) {
            if (mUri == null) return
            release()
            try {
                mDuration = -1L
                val ijkMediaPlayer = IJKMediaPlayer(mContext)
                if (mContext.externalCacheDir != null) {
                    ijkMediaPlayer.setCacheFileDir(mContext.externalCacheDir?.absolutePath)
                }
                mMediaPlayer = ijkMediaPlayer

                mMediaPlayer?.setOnPreparedListener(mPreparedListener)
                mMediaPlayer?.setOnVideoSizeChangedListener(mSizeChangedListener)
                mMediaPlayer?.setOnCompletionListener(mCompletionListener)
                mMediaPlayer?.setOnErrorListener(mErrorListener)
                mMediaPlayer?.setOnBufferingUpdateListener(mBufferingUpdateListener)
                mMediaPlayer?.setOnPlayStateChangeListener(mPlayStateChangeListener)
                mMediaPlayer?.setOnSeekCompleteListener(mSeekCompleteListener)
                if (mCurrentPlayRate > 0) {
                    mMediaPlayer?.setRate(mCurrentPlayRate)
                }
                YLog.info(TAG, " setDataSource : " + mUri)
                mMediaPlayer?.setDataSource(mContext, mUri)
                // The state is set to prepared before prepare() is called, so isInPlaybackState is
                // already true when setVideoURI calls start.
                mCurrentState = STATE_PREPARED

                mMediaPlayer?.prepare()
            } catch (ex: IOException) {
                openError(ex)
            } catch (ex: IllegalArgumentException) {
                openError(ex)
            } catch (ex: IllegalStateException) {
                openError(ex)
            } catch (ex: Exception) {
                openError(ex)
            }

        }
    }

    /**
     * Logs the failure, marks both states as error and reports it through mErrorListener with
     * codes 1 and 0, which pass on to the caller's error listener.
     */
    private fun openError(ex: Exception) {
        ex.printStackTrace()
        YLog.error("", "Unable to open content: " + mUri, ex)
        mCurrentState = STATE_ERROR
        mTargetState = STATE_ERROR
        mErrorListener.onError(mMediaPlayer, 1, 0)
    }

    /**
     * Pauses first if playing, so pause callbacks fire, then releases the player and resets both
     * states to idle. With no player, the states are left as they are.
     */
    override fun release() {
        if (mMediaPlayer != null) {
            if (isPlaying) {
                pause()
            }
            mMediaPlayer!!.safeRelease()
            mMediaPlayer = null
            mCurrentState = STATE_IDLE
            mTargetState = STATE_IDLE
        }
    }

    fun resume() {

    }

    /**
     * Reports 1.0 until a positive rate is set.
     */
    override fun getCurrentPlayRate(): Float {
        return if (mCurrentPlayRate > 0) mCurrentPlayRate else 1.0f
    }

    override fun isPlaying(): Boolean {
        if (isInPlaybackState) {
            if (mMediaPlayer?.isPlaying() ?: false) {
                return true
            }
        }
        return false
    }


    fun stopPlayback() {
        release()
    }

    /**
     * 设置初始的播放进度条
     */
    override fun setPosition(position: Long) {
        // Only stores the position; the prepared or buffer-end callback applies it, and a later
        // seekTo outside a playback state overwrites it.
        mSeekWhenPrepared = position
    }

    fun getPrePosition(): Long {
        return mSeekWhenPrepared
    }

    /**
     * The rate is remembered even with no player, so openVideo applies it to the next player when
     * it is positive.
     */
    override fun setRate(rate: Float) {
        mMediaPlayer?.setRate(rate)
        mCurrentPlayRate = rate
    }

    override fun setOnCompletionListener(l: IVideoPlayer.OnCompletionListener?) {
        this.mOnCompletionListener = l
    }

    override fun setOnPreparedListener(l: IVideoPlayer.OnPreparedListener?) {
        this.mOnPreparedListener = l
    }

    override fun setOnPlayStateChangeListener(l: IVideoPlayer.OnPlayStateChangeListener?) {
        this.mOnPlayStateChangeListener = l
    }

    override fun setOnSeekCompleteListener(l: IVideoPlayer.OnSeekCompleteListener?) {
        this.mOnSeekCompleteListener = l
    }

    override fun setOnErrorListener(l: IVideoPlayer.OnErrorListener?) {
        this.mOnErrorListener = l
    }

    override fun setOnBufferingUpdateListener(l: IVideoPlayer.OnBufferingUpdateListener?) {
        this.mOnBufferingUpdateListener = l
    }

    override fun addOnPlayEventListener(listener: IBaseVideoView.OnPlayEventListener) {
        if (!mOnPlayEventListeners.contains(listener))
            mOnPlayEventListeners.add(listener)
    }

    override fun removeOnPlayEventListener(listener: IBaseVideoView.OnPlayEventListener?) {
        mOnPlayEventListeners.remove(listener)
    }

    /**
     * Methods read this property rather than the constructor argument, so openVideo uses whatever
     * context it holds at the time of the call.
     */
    var mContext: Context = mContext
}
