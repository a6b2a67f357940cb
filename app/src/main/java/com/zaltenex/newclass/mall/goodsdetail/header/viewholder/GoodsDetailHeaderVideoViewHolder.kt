/*
 * A RecyclerView view holder that plays one goods-detail header video through a
 * CourseDetailMediaController and shows a cover image until playback starts. init sets up the
 * controller once and attaches the play-state, completion and error listeners. bind builds a
 * one-item record list from the model and loads the cover, and a successful cover load triggers
 * autoPlay. Auto-play depends on hasAutoPlay, coverImageLoaded and the controller's isHandPause
 * flag, and uses UIHandler messages to start after 200 ms and hide the cover after 2500 ms. During
 * playback, a repeating message feeds MallVideoPlayDurationCalculator every second until pause or
 * destroy.
 */
package com.zaltenex.newclass.mall.goodsdetail.header.viewholder

import android.os.Handler
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import base.IBaseVideoView
import base.IVideoPlayer

import com.bumptech.glide.Glide
import com.edu24.data.models.CourseRecordDetailBean
import com.zaltenex.newclass.mall.R
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailHeaderVideoBinding
import com.zaltenex.newclass.mall.goodsdetail.AllScheduleActivity
import com.zaltenex.newclass.mall.goodsdetail.header.model.GoodsDetailHeaderVideoItemModel
import com.zaltenex.newclass.mall.stat.MallVideoPlayDurationCalculator
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.playercontroller.CourseDetailMediaController
import com.yy.android.educommon.log.YLog

import java.lang.ref.WeakReference

class GoodsDetailHeaderVideoViewHolder (
    val binding: MallGoodsDetailHeaderVideoBinding,
    val groupId: Int,
    private val onCourseMediaControlClickListener: CourseDetailMediaController.OnCourseMediaControlClickListener,
    private val onBottomLayoutVisibilityChangeListener: CourseDetailMediaController.OnBottomLayoutVisibilityChangeListener
    )
    : RecyclerView.ViewHolder(binding.root), IBaseVideoView.OnPlayEventListener {

    companion object {
        /**
         * Message codes for the delayed first start and the delayed cover hide; progress ticks use
         * Message.obtain() with the default what of 0, so they reach the else branch of
         * onHandleMessage.
         */
        const val FIRST_AUTO_PLAY = 10000
        const val HIDE_COVER_LAYOUT = 10001
    }

    /**
     * Replaced on every bind; autoPlayInner hands it to the controller when it loads the video
     * path, and does nothing while it is still null.
     */
    private var courseRecordDetailBean: CourseRecordDetailBean? = null
    private var uiHandler: UIHandler? = null
    /**
     * Set only when the cover load succeeds; until then, the first-time path of autoPlay returns
     * without scheduling anything.
     */
    private var coverImageLoaded = false
    /**
     * Once true, autoPlay skips the delayed first start and calls autoPlayInner directly;
     * clickPlay also sets it, so a later cover load does not start playback again.
     */
    var hasAutoPlay = false

    /**
     * Each call creates a fresh record with the model URL and an empty name, then gives the
     * controller a list containing only that record.
     */
    fun bind(model: GoodsDetailHeaderVideoItemModel) {
        val courseRecordBeansList: MutableList<CourseRecordDetailBean> =
            ArrayList(1)
        courseRecordDetailBean = CourseRecordDetailBean()
        courseRecordDetailBean!!.mVideoUrl = model.url
        courseRecordDetailBean!!.mVideoName = ""
        if (courseRecordDetailBean != null) {
            courseRecordBeansList.add(courseRecordDetailBean!!)
        }

        binding.mediaController.courseRecordBeansList = courseRecordBeansList

        // The override uses the cover view's layout-param width and height, so Glide decodes the
        // image at the view's declared size.
        binding.ivCover.let {
            val layoutParams = it.layoutParams
            val width = layoutParams.width
            val height = layoutParams.height // 视频展示高度
            Glide.with(itemView)
                .load(model.coverUrl)
                .override(width, height)
                .into(GoodsDetailVideoCoverViewTarget(it, object : GoodsDetailVideoCoverViewTarget.OnLoadImageListener {
                    // A successful load starts playback only if neither an earlier autoPlay nor a
                    // user click has already happened.
                    override fun onLoadSuccess() {
                        coverImageLoaded = true
                        if (!hasAutoPlay) {
                            autoPlay()
                        }
                    }
                }))
        }

    }


    /**
     * Runs once per holder, before any bind: the listeners stay on the same commonVideoView for
     * the holder's whole life, and each new holder resets the shared duration calculator.
     */
    init {
        binding.mediaController.controllerTipsView.setFirstLoadingViewBackground(
            R.drawable.vertical_video_play_loading_bg) // 播放器加载背景
        val onPlayStateChangeListener: IVideoPlayer.OnPlayStateChangeListener =
            object : IVideoPlayer.OnPlayStateChangeListener {
                override fun onOpenVideo() {
                }

                // On the first frame, this hides the loading view, shows the controls, marks the
                // state as playing and hides the cover, which also cancels the pending 2500 ms
                // hide.
                override fun onFirstPlay() {
                    binding.mediaController.hideFirstLoading()
                    binding.mediaController.show()
                    binding.mediaController.setPlayStatus(true)
                    hideCoverLayout()
                }

                override fun onMediaPlay() {
                }

                override fun onMediaPause() {}
                override fun onStop() {}
                override fun onStartEvent() {
                    binding.mediaController.setPlayStatus(true)
                }

                override fun onPauseEvent() {
                    binding.mediaController.setPlayStatus(false)
                }
            }
        // Completion more than 5000 short of the duration counts as an error. For example, with
        // duration 60000 and position 50000, 50000 < 55000, so the error view shows and nothing
        // restarts. Otherwise the video restarts, unless the user paused it by hand.
        val onCompletionListener = IVideoPlayer.OnCompletionListener { player ->
            if (player != null && player.currentPosition < player.duration - 5000) {
                binding.mediaController.showLoadingVideoError()
                return@OnCompletionListener
            }
            if (!reStartPlay()) {
                binding.mediaController.onVideoPlayComplete()
            }
        }
        val onErrorListener =
            object : IVideoPlayer.OnErrorListener {
                override fun onError(player: IVideoPlayer, what: Int, extra: Int): Boolean { // 显示加载视频错误
                    YLog.error(
                        this,
                        "player onError: $what/$extra"
                    )
                    binding.mediaController.showLoadingVideoError()
                    ToastUtil.showMessage(
                        itemView.context, "播放器出错($what/$extra)"
                    )
                    return false
                }
            }

        // The header player shows only basic controls: see-more, playlist, definition, top back
        // and PiP views are hidden, and settings changes are disabled.
        binding.mediaController.hideSeeMoreButton()
        binding.mediaController.isEnableChangesSettings = false
        binding.mediaController.hideVideoPlayListView()
        binding.mediaController.hideDefinitionView()
        binding.mediaController.hideTopBackView()
        binding.mediaController.hidePipView()

        binding.mediaController.setSeeMoreClickListener {
            AllScheduleActivity.showActivity(itemView.context, groupId)
        }
        binding.mediaController.commonVideoView?.setUseSuperMeasure(true)
        binding.ivPlay.setOnClickListener {
            clickPlay()
        }
        binding.mediaController.commonVideoView.setOnPlayStateChangeListener(
            onPlayStateChangeListener
        )
        binding.mediaController.setOnCourseMediaControlClickListener(onCourseMediaControlClickListener)
        binding.mediaController.setOnBottomLayoutVisibilityChangeListener(
            onBottomLayoutVisibilityChangeListener
        )

        binding.mediaController.commonVideoView.setOnErrorListener(onErrorListener)
        binding.mediaController.commonVideoView.setOnCompletionListener(onCompletionListener)
        // Registers this holder for onMediaStart and onMediaPause, which drive the duration ticks;
        // destroy removes it again.
        binding.mediaController.commonVideoView.addOnPlayEventListener(this)
        uiHandler = UIHandler(this)
        MallVideoPlayDurationCalculator.instance.reset()
    }

    /**
     * Pauses only through the controller, and only when a video view exists.
     */
    fun pauseVideo() {
        if (binding.mediaController.commonVideoView != null) {
            binding.mediaController.pause()
        }
    }

    /**
     * Resumes only if the view is already in a playback state; unlike autoPlayInner, it never
     * loads the video path.
     */
    fun playVideo() {
        if (binding.mediaController.commonVideoView != null) {
            binding.mediaController.commonVideoView
                .let { IBaseVideoView: IBaseVideoView?
                ->
                if (binding.mediaController.commonVideoView.isInPlaybackState) {
                    binding.mediaController.start()
                }
            }
        }
    }

    /**
     * On the first call, this waits for the cover to load, then schedules the start after 200 ms
     * and the cover hide after 2500 ms. Later calls start at once. Nothing happens if
     * checkCanAutoPlay is false.
     */
    fun autoPlay() {
        val checkCanAutoPlay = checkCanAutoPlay()
        if (checkCanAutoPlay) {
            //首次短暂延时自动播放
            if (!hasAutoPlay) {
                if (!coverImageLoaded) {
                    return
                }
                hasAutoPlay = true
                val message = Message.obtain()
                message.what = FIRST_AUTO_PLAY
                uiHandler?.sendMessageDelayed(message, 200)

                val hideCoverMessage = Message.obtain()
                hideCoverMessage.what = HIDE_COVER_LAYOUT
                uiHandler?.sendMessageDelayed(hideCoverMessage, 2500)
            } else {
                autoPlayInner()
            }
        }
    }

    /**
     * Reloads the path from the start (reStart forces the path branch) and returns whether it did
     * so, so the completion listener can fall back to onVideoPlayComplete.
     */
    private fun reStartPlay(): Boolean {
        val checkCanAutoPlay = checkCanAutoPlay()
        if (checkCanAutoPlay) {
            autoPlayInner(true)
        }
        return checkCanAutoPlay
    }

    /**
     * Returns false when there is no video view or when isHandPause is set, so auto-play and
     * looping never override a manual pause.
     */
    private fun checkCanAutoPlay(): Boolean {
        return if (binding.mediaController.commonVideoView == null) {
            false
        } else !binding.mediaController.isHandPause
    }

    /**
     * If the view is already in a playback state and this is not a restart, it just resumes;
     * otherwise it sets the current record and loads its path with setPlayVideoPath(true).
     */
    private fun autoPlayInner(reStart: Boolean = false) {
        if (!reStart && binding.mediaController.commonVideoView.isInPlaybackState) {
            binding.mediaController.start()
        } else {
            courseRecordDetailBean?.let {
                binding.mediaController.setCurrentCourseRecordDetailBean(
                    it, true
                )
                binding.mediaController.setPlayVideoPath(true)
            }
        }
    }

    private fun autoFirstPlay() {
        autoPlayInner()
    }

    /**
     * Starts at once and cancels both pending messages, so the delayed first start and cover hide
     * do not run again after a user click.
     */
    private fun clickPlay() {
        hasAutoPlay = true
        hideCoverLayout()
        autoPlayInner()
        uiHandler?.removeMessages(FIRST_AUTO_PLAY)
        uiHandler?.removeMessages(HIDE_COVER_LAYOUT)
    }

    /**
     * Removes any pending hide message, so a cover hidden by the first frame or a click is not
     * handled twice.
     */
    private fun hideCoverLayout() {
        binding.layoutCover.visibility = View.GONE
        uiHandler?.removeMessages(HIDE_COVER_LAYOUT)
    }

    /**
     * Clears all handler messages first, so no delayed start or progress tick reaches the
     * controller after onDestroy.
     */
    fun destroy() {
        uiHandler?.removeCallbacksAndMessages(null)
        binding.mediaController.commonVideoView.removeOnPlayEventListener(this)
        binding.mediaController.pause()
        binding.mediaController.onDestroy()
    }

    fun onOrientationConfigChanged() {
        binding.mediaController.setMediaControllerOriention()
    }

    /**
     * Any message other than the two codes is a progress tick: it stores the position divided by
     * 1000 as maxProgress, then reschedules itself after 1000 ms, which forms a loop until
     * onMediaPause or destroy clears the queue.
     */
    fun onHandleMessage(msg: Message?) {
        when {
            msg?.what == FIRST_AUTO_PLAY -> {
                autoFirstPlay()
            }
            msg?.what == HIDE_COVER_LAYOUT -> {
                hideCoverLayout()
            }
            else -> {
                // 处理视频播放时长统计
                MallVideoPlayDurationCalculator.instance.maxProgress =
                    binding.mediaController.currentPosition / 1000
                uiHandler?.sendMessageDelayed(
                    Message.obtain(), 1000
                )
            }
        }
    }

    /**
     * Sends a tick right away to start the progress loop, and tells the calculator that playback
     * started.
     */
    override fun onMediaStart() {
        uiHandler?.sendMessage(Message.obtain())
        // 处理视频播放时长统计
        MallVideoPlayDurationCalculator.instance.onStart()
    }

    /**
     * Removing every message stops the tick loop, and it also drops any pending FIRST_AUTO_PLAY or
     * HIDE_COVER_LAYOUT.
     */
    override fun onMediaPause() {
        uiHandler?.removeCallbacksAndMessages(null)
        MallVideoPlayDurationCalculator.instance.onPause()
    }

    /**
     * Holds the view holder only through a WeakReference, so queued messages do not keep it
     * reachable; once the holder is collected, messages are ignored. The no-argument Handler()
     * uses the Looper of the thread that creates it.
     */
    class UIHandler constructor(holder: GoodsDetailHeaderVideoViewHolder) : Handler() {
        private val mRef: WeakReference<GoodsDetailHeaderVideoViewHolder> =
            WeakReference<GoodsDetailHeaderVideoViewHolder>(holder)

        override fun handleMessage(msg: Message) {
            val holder = mRef.get()
            holder?.onHandleMessage(msg)
        }
    }
}
