/*
 * Runs FAQ video playback through one app-wide player built on BSPlayer. getInstance creates that
 * player lazily. onCreateRelationAssist builds the underlying player, and onInit applies the saved
 * speed and sets up audio-focus handling. The onCallBack methods react to error, player and
 * receiver event codes. These hooks share mCurrentPlayItem from the base class and
 * mResumeAfterCall, which records whether playback should restart when audio focus returns.
 */
package com.zaltenex.newclass.faq.player

import android.content.Context
import android.media.AudioManager
import android.os.Bundle

import base.BasePlayListItem
import base.MediaFocusRelationManager

import com.lorlanex.android.base.module.AbsApp
import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView
import com.lorlanex.android.playercontroller.util.PrefUtils
import com.yy.android.educommon.log.YLog

import playerbase.SuperContainer
import playerbase.player.AssistPlay
import playerbase.player.BSPlayer
import playerbase.player.OnAssistPlayEventHandler
import playerbase.player.RelationAssist
import playerbase.render.AspectRatio

class FaqVideoPlayManager : BSPlayer {

    companion object {
        private var innerInstance: FaqVideoPlayManager? = null;
        @JvmStatic
        fun getInstance(): FaqVideoPlayManager {
                // The outer check skips the lock once the instance exists. The inner check stops
                // two threads that both passed the outer check from building two players.
                if (innerInstance == null) {
                    synchronized(FaqVideoPlayManager::class.java) {
                        if (innerInstance == null) {
                            innerInstance = FaqVideoPlayManager(AbsApp.get())
                        }
                    }
                }
                return innerInstance!!
            }
    }

    private constructor(context: Context) : super(context)

    override fun onSetDataSource(dataSource: BasePlayListItem?) {

    }

    /**
     * 播放指定的视频item
     */
    fun play(dataSource: FaqVideoPlayItem) {
        super.play(dataSource)
    }

    override fun onDoPause() {

    }

    override fun onDoPlay() {
        // Requests lasting audio focus before playing. mediaFocusRelationManager must already be
        // set by onInit, or the lateinit access throws.
        mediaFocusRelationManager.requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN)
    }

    //播放地址为空的错误
    private fun onPlayUrlEmptyError() {

    }

    //获取当前播放的总时长
    fun getDuration(): Int {
        return mRelationAssist.getDuration();
    }

    override fun onCreateRelationAssist(context: Context): RelationAssist {
        // Builds the player from the application context rather than the given one. The retry
        // handler only calls the default implementation. Video is scaled to fit the parent and
        // plays at full volume.
        val player = RelationAssist(context.applicationContext)
        player.setEventAssistHandler(object : OnAssistPlayEventHandler() {
            override fun requestRetry(assistPlay: AssistPlay, bundle: Bundle?) {
                super.requestRetry(assistPlay, bundle)
                //发生重试的时候会调用这个
            }
        })
        player.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT);
        player.setVolume(1.0f, 1.0f)
        return player
    }

    override fun onInit(context: Context?) {
        initPlaySpeed(context)

        // Registers the manager's receiver and a listener. On any focus loss the listener pauses
        // playback, and it resumes on focus gain only if a loss interrupted playback.
        mediaFocusRelationManager = MediaFocusRelationManager(context)
        mediaFocusRelationManager.registerAlarmHeadsetReceiver()
        mediaFocusRelationManager.setPhoneAndHeadsetStateListener(object :
            MediaFocusRelationManager.AudioPlayStateChangeListener {
            override fun onGainFocus() {
                if (mResumeAfterCall) {
                    mResumeAfterCall = false
                    resume()
                }
            }

            override fun onLossFocus() {
                // The flag stays set across repeated losses. A first loss while playing sets it to
                // true and pauses. A second loss while paused leaves it true, so the next focus
                // gain still resumes once, and that gain clears it first.
                mResumeAfterCall = isPlaying || mResumeAfterCall
                // 音频焦点丢失，pause
                if (isPlaying) {
                    pause()
                }
            }

            override fun onLossFocusTransient() {
                onLossFocus()
            }


        })
    }

    private fun initPlaySpeed(context: Context?) {
        if (context != null) {
            // Only the null check uses the parameter; preferences are read through mContext. The
            // stored value is an index into rateSelect, not a rate, so it must be a valid index.
            val interval: Int = PrefUtils.getMediaPlaySpeed(mContext)
            val playRate = BaseVideoPlaySpeedView.rateSelect[interval]
            rate = playRate
        }
    }

    override fun onCallBackErrorEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -88011 -> {//播放出错
                // Does nothing when no item is loaded. Otherwise it logs the two int arguments if
                // a bundle is present, then resumes only when the network is available; offline it
                // only logs.
                if (mCurrentPlayItem != null) {
                    if (bundle != null) {
                        YLog.error("video", "player onError: " + bundle.getInt("int_arg1") + " /" + bundle.getInt(
                            "int_arg2"
                        ))

                        onPlayUrlEmptyError()
                    }
                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        resume()
                    } else {
                        YLog.error("video", "player onError: 当前无网络！")
                    }
                }
            }
            else->{
                YLog.error("video", "else player onError: $eventCode")
            }
        }
    }

    override fun onCallBackPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99016 -> {
                YLog.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_PLAY_COMPLETE ")
                // Sends the current item back to position 0 through playAtVideoPosition, so
                // playback starts again from the beginning.
                playAtVideoPosition(mCurrentPlayItem, 0, true)
            }

            -99015 -> {
                YLog.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_VIDEO_RENDER_START ")
            }

            -99004, -99006 -> {
                YLog.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_START")
                mediaFocusRelationManager.requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN)
            }
            -99005 -> {
                YLog.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_PAUSE")
            }
            -99001 -> {
                // Clears the flag so a later focus gain does not resume playback after this event.
                mResumeAfterCall = false
                YLog.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_VIDEO_RENDER_START ")
            }

            else -> {
                YLog.info(this, " onCallBackPlayerEvent else==$eventCode")
            }
        }
    }


    override fun onCallBackReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -112            -> {//重试播放相关的状态码

                // Resumes in place while the player is in a playback state; otherwise restarts the
                // current item through the base play. The non-null cast throws if mCurrentPlayItem
                // is null.
                if (isInPlaybackState) {
                    resume()
                } else {
                    play(mCurrentPlayItem as BasePlayListItem)
                }
            }
            else -> {
                YLog.info(this, " onCallBackReceiverEvent else==$eventCode")
            }
        }
    }


    fun getVideoWidth(): Int {
        return mRelationAssist.getVideoWidth();
    }

    fun getVideoHeight(): Int {
        return mRelationAssist.getVideoHeight();
    }

    fun getSuperContainer(): SuperContainer? {
        return mRelationAssist.getSuperContainer();
    }

    //释放播放控制器中的RenderView，SuperContainer还原view
    fun releaseRender() {
        mRelationAssist.releaseRender();
    }

    /**
     * 同media媒体控制模块交互
     */
    private var mResumeAfterCall = false//通话之前是否播放中
    /**
     * Assigned only in onInit and used by onDoPlay and the start events, so onInit must run before
     * either of them.
     */
    private lateinit var mediaFocusRelationManager: MediaFocusRelationManager
}
