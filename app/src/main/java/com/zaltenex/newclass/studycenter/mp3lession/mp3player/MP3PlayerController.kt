/*
 * Plays one audio lesson at a time through an MP3View created at construction and keeps an
 * AudioProgressBar, a time keeper and an external listener in step with it. Player callbacks and
 * bar drags feed shared flags (dragging, buffering, seek done, end reported), which decide whether
 * the bar is redrawn and whether skip buttons act. setPlayVideoPath resets the time keeper, loads
 * the file and starts two handler loops: one about every second that refreshes the bar, and one
 * each minute that asks the listener to upload. The listener should be set before playback starts,
 * and onDestroy ends both loops and releases the view.
 */
package com.zaltenex.newclass.studycenter.mp3lession.mp3player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message

import base.IBaseVideoView
import base.IBaseVideoView.OnPlayEventListener
import base.IVideoPlayer
import base.IVideoPlayer.OnBufferingUpdateListener
import base.IVideoPlayer.OnCompletionListener
import base.IVideoPlayer.OnErrorListener
import base.IVideoPlayer.OnPlayStateChangeListener
import base.IVideoPlayer.OnPreparedListener
import base.IVideoPlayer.OnSeekCompleteListener

import com.edu24.data.server.response.StudyCenterMP3LessonRes
import com.zaltenex.newclass.widget.AudioProgressBar
import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.platform.utils.SignalHandler
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.service.account.IAccountService

import io.vov.vitamio.caidao.TimeKeeper
import io.vov.vitamio.caidao.TimeKeeperBean
import io.vov.vitamio.utils.StringUtils

class MP3PlayerController(mContext: Context, progressBar: AudioProgressBar?) {
    /**
     * Message id for the progress loop; it must differ from the upload id (6) because the handler
     * routes on msg.what.
     */
    private val SHOW_PROGRESS = 2

    // 播放过程中定时上报log，每1分钟上报一次
    private val DUPLICATE_UPLOAD_VIDEO_LOG = 6

    // 上报log的时间间隔
    private val DUPLICATE_UPLOAD_TIME_INTERVAL = 60 * 1000
    var mContext: Context = mContext

    /**
     * 标记已销毁，避免onDestroy之后
     * 还在执行handler中的代码
     */
    private var isDestroy = false
    private var mMP3View: IBaseVideoView? = null
    var progressBar: AudioProgressBar? = progressBar

    private var mIsBarDragging = false //拖拽中
    private var mBuffering = false //正在buffer
    /**
     * Gate for add15, less15 and rePlay: they set it false and ignore further taps until
     * onSeekComplete sets it back to true.
     */
    private var seekToEnd = true //拖拽完成
    private var mTimeKeepController: MP3TimeKeepController? = null
    /**
     * Wall-clock milliseconds taken in setPlayVideoPath and returned by getStartPlayTime.
     */
    private var mStartPlayTime: Long = 0 //开始播放时间
    /**
     * Read once at construction from the account service.
     */
    private var mUid: Long = 0

    /**
     * 当前学习的讲义
     */
    private var mCurrentLesson: StudyCenterMP3LessonRes.AudioLesson? = null
    private var mEndUpLoad = false //是否上报过mp3结束，一次播放完成只上报一次
    private var mOnPlayEventListener: OnPlayEventListener = MP3PlayerOnPlayEventListener()
    private var mOnCompletionListener: OnCompletionListener = object : OnCompletionListener {
        override fun onCompletion(it: IVideoPlayer?) {
            listener?.playerFinish()
        }
    }
    /**
     * Draws duration and position on the bar as soon as the file is prepared, before the first
     * handler tick, then tells the listener.
     */
    private var mOnPreparedListener: OnPreparedListener = object : OnPreparedListener {
        override fun onPrepared(it: IVideoPlayer?) {
            updateSeekBarProgress()
            listener?.playerPrepared()
        }
    }
    private var mOnErrorListener: OnErrorListener = object : OnErrorListener {
        override fun onError(player: IVideoPlayer?, what: Int, extra: Int): Boolean {
            listener?.playerError()
            return false
        }
    }
    /**
     * While mBuffering is true, the progress loop skips redrawing and a finished drag also stores
     * its target through setCurrentStartPosition.
     */
    private var mOnBufferingUpdateListener: OnBufferingUpdateListener =
        object : OnBufferingUpdateListener {
            override fun onBufferingUpdate(player: IVideoPlayer?, percent: Int) {}
            override fun onBufferStart() {
                // 开始缓冲
                mBuffering = true
            }

            override fun onBufferEnd() {
                // 缓冲结束
                mBuffering = false
            }
        }
    /**
     * Runs when the player finishes a seek; it reopens the skip-button gate, lets the loop redraw
     * the bar again and gives the time keeper the position actually reached.
     */
    private var mOnSeekCompleteListener = object : OnSeekCompleteListener {
        override fun onSeekComplete(it: IVideoPlayer?) {
            mIsBarDragging = false
            seekToEnd = true

            mTimeKeepController?.onTimeKeeperSeekComplete(mMP3View?.currentPosition ?: 0L)
        }
    }
    private var mOnPlayStateChangeListener: OnPlayStateChangeListener =
        object : OnPlayStateChangeListener {
            override fun onFirstPlay() {}
            override fun onStartEvent() {}
            override fun onPauseEvent() {

            }

            override fun onMediaPause() {}
            override fun onMediaPlay() {}
            override fun onOpenVideo() {}
            override fun onStop() {}
        }

    private var mSeekListener = object : AudioProgressBar.ISeekListener {
        override fun progressStart() {
            mIsBarDragging = true
        }

        // Converts the bar's units to milliseconds, e.g. duration 300,000 ms with current 150 of
        // max 300 gives 150,000 ms; a paused player is started after the drag.
        override fun progressEnd(current: Int, max: Int) {
            val endDuration =
                ((mMP3View?.duration ?: 0L) * (current * 1.0 / max)).toLong()
            seekTo(endDuration)
            if (mBuffering) {
                // 拖动到新位置的时候，保存此刻的进度，用于和进度条绑定更新
                setCurrentStartPosition(endDuration)
            }
            mIsBarDragging = false

            mTimeKeepController?.onTimeKeeperSeekComplete(endDuration)
            listener?.barDragEnd()

            mMP3View?.let {
                if (!it.isPlaying) {
                    start()
                }
            }
        }

        // Bar units are whole seconds, so during a drag only the time text follows the finger.
        override fun progress(current: Int, max: Int) {
            updateSeekBarProgress(current)
        }
    }

    //mp3播放进度控制
    private var signalDelayedHandler: SignalCommonControllerDelayedHandler? = null

    /**
     * Returns 0 unless the view is an MP3View.
     */
    private fun getPrePosition(): Long {
        if (mMP3View != null) {
            if (mMP3View is MP3View) {
                return (mMP3View as MP3View).getPrePosition()
            }
        }
        return 0L
    }

    //设置进度条当前的播放位置
    private fun updateSeekBarProgress(): Long {
        if (mMP3View == null) {
            return 0
        }
        val position = mMP3View?.currentPosition ?: 0L
        setSeekBarProgress(position)
        showCurrentProgressText(position)
        return position
    }

    /**
     * Converts bar seconds to milliseconds for the text only, e.g. 95 becomes 95,000; the bar
     * itself is not moved.
     */
    private fun updateSeekBarProgress(current: Int) {
        if (mMP3View == null) {
            return
        }
        val position = (current * 1000).toLong()
        showCurrentProgressText(position)
    }

    /**
     * Bar max and position are whole seconds, e.g. 125,900 ms is shown as 125.
     */
    private fun setSeekBarProgress(currentPosition: Long) {
        val duration = mMP3View?.duration ?: 0L
        progressBar?.setProgressMax((duration / 1000).toInt())
        progressBar?.setCurrentProgress((currentPosition / 1000).toInt())
    }

    /**
     * Text takes the form "current/duration", both formatted by StringUtils.generateTime.
     */
    private fun showCurrentProgressText(currentPosition: Long) {
        val duration = mMP3View?.duration ?: 0L
        progressBar?.setCenterText(
            StringUtils.generateTime(currentPosition) + '/' + StringUtils.generateTime(duration)
        )
    }

    /**
     * The hasMessages check means a second setPlayVideoPath call does not start a parallel refresh
     * loop.
     */
    private fun startRefreshSeekBar() {
        if (signalDelayedHandler?.hasMessages(SHOW_PROGRESS) != true) {
            signalDelayedHandler?.sendSignalMessage(signalDelayedHandler?.obtainMessage(SHOW_PROGRESS))
        }
    }

    //mp3播放log开始
    private fun startUploadVideoLog() {
        // The first upload comes one full interval after start; if the network is down at this
        // moment, no upload loop is scheduled by this call.
        if (signalDelayedHandler?.hasMessages(DUPLICATE_UPLOAD_VIDEO_LOG) != true) {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                signalDelayedHandler?.sendSignalMessageDelayed(
                    signalDelayedHandler?.obtainMessage(DUPLICATE_UPLOAD_VIDEO_LOG),
                    DUPLICATE_UPLOAD_TIME_INTERVAL.toLong()
                )
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private inner class SignalCommonControllerDelayedHandler(reference: MP3PlayerController?) :
        SignalHandler<MP3PlayerController>(reference) {
        /**
         * The isDestroy check drops any message still delivered after onDestroy.
         */
        override fun handleMessage(reference: MP3PlayerController?, msg: Message?) {
            if (reference == null) {
                return
            }
            if (reference.isDestroy) {
                return
            }
            val msgType: Int = if (msg == null) {
                -1
            } else {
                msg.what
            }
            // Aims the next tick at the next whole second, but clamps the delay to 800–1000 ms:
            // position 12,300 gives 700, raised to 800; 12,050 gives 950; while dragging or
            // buffering pos stays 100, giving 900.
            if (msgType == SHOW_PROGRESS) {
                var pos = 100L
                if (!reference.mIsBarDragging && !reference.mBuffering) {
                    pos = updateSeekBarProgress()
                }
                val m = obtainMessage(SHOW_PROGRESS)
                var delayTime = 1000 - pos % 1000
                delayTime = Math.max(800, delayTime)
                delayTime = Math.min(1000, delayTime)

                // Fires on every tick, even while the bar is being dragged or the player is
                // buffering.
                listener?.updateEverySecond()
                sendSignalMessageDelayed(m, delayTime)
            } else if (msgType == DUPLICATE_UPLOAD_VIDEO_LOG) {
                listener?.onUploadByIntervalHandler()

                sendSignalMessageDelayed(
                    obtainMessage(DUPLICATE_UPLOAD_VIDEO_LOG),
                    DUPLICATE_UPLOAD_TIME_INTERVAL.toLong()
                )
            }

            // 距离结束不足10秒时上报一次
            if ((mMP3View?.duration ?: 0L) - (mMP3View?.currentPosition
                    ?: 0L) <= 10 * 1000 && !mEndUpLoad && (mMP3View?.duration
                    ?: 0L) > 0
            ) {
                // Checked after every message of either kind, e.g. duration 200,000 and position
                // 191,000 leave 9,000 ms, so one report is sent; setPlayVideoPath and rePlay clear
                // the flag again.
                mEndUpLoad = true

                listener?.onUploadByIntervalHandler()
            }
        }
    }

    /**
     * The handler exists before any listener is registered, and the time keeper controller wraps
     * the same view that the listeners are attached to.
     */
    init {
        signalDelayedHandler = SignalCommonControllerDelayedHandler(this)
        mMP3View = MP3View(mContext)
        mTimeKeepController = mMP3View?.let { MP3TimeKeepController(it) }
        if (mMP3View != null) {
            mMP3View!!.addOnPlayEventListener(mOnPlayEventListener)
        }
        if (mMP3View != null) {
            mMP3View!!.setOnCompletionListener(mOnCompletionListener)
        }
        if (mMP3View != null) {
            mMP3View!!.setOnPreparedListener(mOnPreparedListener)
        }
        if (mMP3View != null) {
            mMP3View!!.setOnErrorListener(mOnErrorListener)
        }
        if (mMP3View != null) {
            mMP3View!!.setOnBufferingUpdateListener(mOnBufferingUpdateListener)
        }
        if (mMP3View != null) {
            mMP3View!!.setOnPlayStateChangeListener(mOnPlayStateChangeListener)
        }
        mMP3View?.setOnSeekCompleteListener(mOnSeekCompleteListener)

        // Connects bar drags to seekTo and to the text updates.
        this.progressBar?.setSeekListener(mSeekListener)

        val accountService: IAccountService = ServiceFactory.getAccountService()
        mUid = accountService.uid
    }

    /**
     * Sets the flag first, then clears every queued message and releases the player and time
     * keeper; the controller cannot be reused afterwards.
     */
    fun onDestroy() {
        isDestroy = true

        signalDelayedHandler?.removeCallbacksAndMessages(null)
        mMP3View?.removeOnPlayEventListener(mOnPlayEventListener)

        mMP3View?.release()
        mTimeKeepController?.onDestroy()
    }

    /**
     * Pauses playback and timekeeping but leaves both handler loops running.
     */
    fun onStop() {
        mMP3View?.pause()
        mTimeKeepController?.timeKeeperPause()
    }

    /**
     * 点击播放
     *
     * @param isStart true为start false为pause
     */
    fun clickStart(isStart: Boolean) {
        if (isStart) {
            start()
        } else {
            pause()
        }
    }

    fun start() {
        mMP3View?.start()
        mTimeKeepController?.timeKeeperResume(0)
    }

    private fun pause() {
        mMP3View?.pause()
        mTimeKeepController?.timeKeeperPause()
    }

    /**
     * Reuses an existing TimeKeeper by resetting it and giving it a fresh bean, or creates one;
     * then it records the start time, loads the path and starts both loops, which are not
     * duplicated if already running.
     */
    fun setPlayVideoPath(path: String) {
        mEndUpLoad = false

        if (mTimeKeepController?.getTimeKeeper() != null) {
            val timeKeeper = mTimeKeepController?.getTimeKeeper()
            timeKeeper!!.reset()
            timeKeeper
                .setTimeKeeperBean(
                    getTimeKeeperBean(
                        mCurrentLesson?.id ?: 0,
                        0
                    )
                )
        } else {
            mTimeKeepController?.setTimeKeeper(
                TimeKeeper(
                    getTimeKeeperBean(
                        mCurrentLesson?.id ?: 0,
                        0
                    )
                )
            )
        }
        mTimeKeepController?.timeKeeperResume(0)

        mStartPlayTime = System.currentTimeMillis()
        mMP3View?.setVideoPath(path)

        // 开始刷新 SeekBar
        startRefreshSeekBar()

        //开始更新上报log
        startUploadVideoLog()
    }

    /**
     * The bean always starts with position 0 and total play time 0.
     */
    private fun getTimeKeeperBean(lessonId: Int, courseId: Int): TimeKeeperBean {
        val timeKeeperBean = TimeKeeperBean()
        timeKeeperBean.currentPosition = 0
        timeKeeperBean.totalPlayTime = 0

        return timeKeeperBean
    }

    /**
     * Tells the time keeper and the view about the new start position; the drag handler uses this
     * while buffering.
     */
    fun setCurrentStartPosition(startPosition: Long) {
        if (mTimeKeepController != null) {
            mTimeKeepController!!.onTimeKeeperSeekComplete(startPosition)
        }
        if (mMP3View != null) {
            mMP3View!!.setPosition(startPosition)
        }
    }

    /**
     * 跳转到指定位置
     */
    fun seekTo(to: Long) {
        if (mTimeKeepController != null) {
            mTimeKeepController!!.timeKeeperPause()
        }

        if (mTimeKeepController != null) {
            mTimeKeepController!!.onTimeKeeperSeekComplete(to)
        }
        if (mMP3View != null) {
            mMP3View!!.seekTo(to)
        }
        if (mTimeKeepController != null) {
            mTimeKeepController!!.timeKeeperResume(to)
        }
    }

    fun setRate(rate: Float) {
        if (mMP3View != null) {
            mMP3View!!.setRate(rate)
        }
    }

    /**
     * Skips forward, clamping at the end, e.g. 290,000 + 15,000 with duration 300,000 becomes
     * 300,000; taps are ignored until the previous seek completes.
     */
    fun add15() {
        if (!seekToEnd) {
            return
        }
        mIsBarDragging = true
        seekToEnd = false

        mMP3View?.pause()
        val defaul = mMP3View?.currentPosition ?: 0L
        var current = defaul + 15 * 1000
        val max = mMP3View?.duration ?: 0L
        if (current > max) {
            current = max
        }
        seekTo(current)

        mMP3View?.start()
    }

    /**
     * Skips back, clamping at zero, e.g. 8,000 − 15,000 becomes 0.
     */
    fun less15() {
        if (!seekToEnd) {
            return
        }
        mIsBarDragging = true
        seekToEnd = false

        mMP3View?.pause()
        val defaul = mMP3View?.currentPosition ?: 0L
        var current = defaul - 15 * 1000
        if (current < 0L) {
            current = 0L
        }
        seekTo(current)

        mMP3View?.start()
    }

    /**
     * Clearing mEndUpLoad lets the near-end report fire again on the next pass.
     */
    fun rePlay() {
        if (!seekToEnd) {
            return
        }
        mIsBarDragging = true
        seekToEnd = false

        mMP3View?.pause()
        seekTo(0)

        mMP3View?.start()

        mEndUpLoad = false
    }

    // The view is made in init and never dropped.
    fun getMP3View(): IBaseVideoView = mMP3View!!

    /**
     * Null only when no time keeper controller exists.
     */
    fun getKeepTime(): TimeKeeper? = if (mTimeKeepController != null) {
            mTimeKeepController!!.getTimeKeeper()
        } else {
            null
        }

    fun getStartPlayTime(): Long {
        return mStartPlayTime
    }

    /**
     * Puts the bar at zero and shows "0/duration" in its text.
     */
    fun moveBarToStart() {
        setSeekBarProgress(0)
        updateSeekBarProgress(0)
    }

    /**
     * Callbacks for player events and for the two handler loops; every call goes through a
     * null-safe reference.
     */
    interface IControllerListener {
        fun playerPrepared()

        fun playerError()

        fun updateEverySecond()

        fun barDragEnd()

        fun onUploadByIntervalHandler()

        fun playerFinish()
    }

    /**
     * Null until setControllerListener is called; events before that are dropped.
     */
    private var listener: IControllerListener? = null

    fun setControllerListener(l: IControllerListener) {
        listener = l
    }
}
