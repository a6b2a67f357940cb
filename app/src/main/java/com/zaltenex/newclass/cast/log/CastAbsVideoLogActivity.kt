/*
 * Adds study-time tracking and video-log reporting on top of the cast play-control screen. A
 * playlist and an index pick the current item. A TimeKeeper built in onCreatePost is driven by the
 * player callbacks, and updateStudyLogData copies its totals into the current item. Pause, stop,
 * completion, cast disconnect and destroy each save the log through the delegate, and completion
 * moves to the next item, wrapping to the first, then plays it. Subclasses must set playList
 * before calling super.onCreatePost and supply the delegate; finish hands the index, ids and
 * position back to the caller.
 */
package com.zaltenex.newclass.cast.log

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import base.IVideoView

import com.zaltenex.newclass.cast.CastPlayControlActivity
import com.zaltenex.newclass.cast.log.model.CastBasePlayItem
import com.zaltenex.newclass.video.BaseVideoLogDelegate
import com.zaltenex.newclass.video.IVideoLogDelegate
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog

import io.vov.vitamio.caidao.TimeKeeper
import io.vov.vitamio.caidao.TimeKeeperBean

abstract class CastAbsVideoLogActivity : CastPlayControlActivity() {

    /**
     * Filled by subclasses from the intent and read through currentPlayItem, so a null list makes
     * most callbacks no-ops, while onPlayCompletion and onPreparePlayInfo use !! and need an item.
     */
    var playList: ArrayList<CastBasePlayItem>? = null
    /**
     * Must lie within playList, since currentPlayItem indexes the list directly.
     */
    private var playIndex: Int = 0

    private var videoLogDelegate: BaseVideoLogDelegate? = null
    private var timeKeeper: TimeKeeper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePost() {
        // Read before the delegate is built, because subclasses build it from currentPlayItem,
        // which depends on this index.
        playIndex = intent.getIntExtra("playIndex", 0)

        // 初始化log上报，在super之前要配置好播放数据
        videoLogDelegate = getVideoLogDelegate()

        // Seeded from the current item with zero total play time; with no item, position and ids
        // all fall back to 0.
        val timeKeeperBean = TimeKeeperBean()
        timeKeeperBean.apply {
            currentPosition = currentPlayItem?.currentPosition ?: 0
            totalPlayTime = 0
            lessonId = currentPlayItem?.lessonId ?: 0
            resourceId = currentPlayItem?.resourceId ?: 0
        }
        timeKeeper = TimeKeeper(timeKeeperBean)
        timeKeeper?.let {
            // Position comes from the current item, which onPlayPositionUpdate and
            // onCastDisconnect keep updated, not from a local player.
            it.setVideoView(object : IVideoView {
                override fun getCurrentPosition(): Long {
                    return currentPlayItem?.currentPosition ?: 0L
                }
            })
        }

        // Called last so the delegate and time keeper exist before the base setup continues.
        super.onCreatePost()
    }

    /**
     * Called once from onCreatePost after playIndex is read, so implementations can build it from
     * currentPlayItem.
     */
    abstract fun getVideoLogDelegate(): BaseVideoLogDelegate

    override fun onDestroy() {
        super.onDestroy()

        // Final totals go into the item before the time keeper is torn down and the log is saved.
        updateStudyLogData()

        timeKeeper?.onDestroy()

        videoLogDelegate?.saveDBUploadVideoLog(0, true)
    }

    override fun onPlayLoading() {
        super.onPlayLoading()

        // Reset on every load so time counted for the previous item is not carried into the new
        // one.
        timeKeeper?.reset()
        YLog.info("DLNAPLAY", "timeKeeper reset")

        // 记录本次开始播放的时间
        currentPlayItem?.apply {
            startPlayTime = System.currentTimeMillis()
        }
    }

    override fun onPlayStart() {
        super.onPlayStart()
        YLog.info("DLNAPLAY", "timeKeeper resume")
        timeKeeper?.resume()
    }

    override fun onPlayPause() {
        super.onPlayPause()
        YLog.info("DLNAPLAY", "timeKeeper pause")
        // Pause first, then copy totals, so the saved log reflects the stopped clock.
        timeKeeper?.pause()
        updateStudyLogData()

        videoLogDelegate?.saveDBUploadVideoLog(0, true)
    }

    override fun onPlayStop() {
        YLog.info(this, "onPlayStop: $currentPlayItem")
        super.onPlayStop()
        YLog.info("DLNAPLAY", "timeKeeper pause")
        timeKeeper?.pause()
        updateStudyLogData()

        videoLogDelegate?.saveDBUploadVideoLog(0, true)
    }

    override fun onPlayCompletion() {
        super.onPlayCompletion()
        YLog.info("DLNAPLAY", "timeKeeper completed")
        timeKeeper?.completed()
        updateStudyLogData()

        videoLogDelegate?.saveDBUploadVideoLog(1, true)

        // 自增播放索引并自动播放下一项
        playIndex = (playIndex+1)%playList!!.size
        // Repoints the delegate at the new item so later saves describe it rather than the
        // finished one.
        videoLogDelegate?.videoLogParamValueGetter = playList?.get(playIndex) as IVideoLogDelegate.VideoLogParamValueGetter?
        YLog.info("DLNAPLAY", "autoPlay $playIndex")
        autoPlay()
    }

    override fun onPlaySeekComplete(position: Int) {
        super.onPlaySeekComplete(position)
        // The position arrives in seconds (the base gets startPlayPosition divided by 1000), so 90
        // becomes 90000 ms.
        timeKeeper?.resetStartTime(position * 1000L)
    }

    override fun onPreparePlayInfo() {
        // Cleared first so repeated preparation does not pile up entries; the three lists stay
        // parallel by index.
        definitionUrlList.clear()
        definitionResList.clear()
        definitionTextList.clear()
        val courseRecordPlayItem = currentPlayItem
        // Order is SD, HD, FHD, and null or empty URLs are skipped, so an item with only mdUrl
        // yields one entry.
        courseRecordPlayItem?.sdUrl?.let {
            if (it.isNotEmpty()) {
                definitionUrlList.add(it)
                definitionResList.add(R.mipmap.cast_ic_definition_sd)
                definitionTextList.add("标清")
            }
        }
        courseRecordPlayItem?.mdUrl?.let {
            if (it.isNotEmpty()) {
                definitionUrlList.add(it)
                definitionResList.add(R.mipmap.cast_ic_definition_hd)
                definitionTextList.add("高清")
            }
        }
        courseRecordPlayItem?.hdUrl?.let {
            if (it.isNotEmpty()) {
                definitionUrlList.add(it)
                definitionResList.add(R.mipmap.cast_ic_definition_fhd)
                definitionTextList.add("超清")
            }
        }
        // Stored in milliseconds and handed on in seconds, e.g. 125000 becomes 125; throws if
        // there is no current item.
        startPlayPosition = courseRecordPlayItem?.startPlayPosition!!.toInt() / 1000
    }

    override fun onCastDisconnect() {
        super.onCastDisconnect()

        // 移交播放器控制权时更新当前位置信息
        currentPlayItem?.apply {
            // Saves where the cast device had reached so the reported history position is current.
            currentPosition = currentPlayPosition
        }

        // 课程视频信息上报刷新
        updateStudyLogData()

        // 视频log上报
        YLog.info("TAG", "dlna saveDBUploadVideoLog onCastDisconnect")
        videoLogDelegate?.saveDBUploadVideoLog(0, true)
    }

    override fun onPlayRateChange(playRate: Float) {
        super.onPlayRateChange(playRate)
        // 播放倍速信息上报
        currentPlayItem?.apply {
            setPlayRate(playRate)
        }
    }

    override fun onPlayPositionUpdate(duration: Long, position: Long) {
        super.onPlayPositionUpdate(duration, position)
        // 历史记录时间点播放位置上传
        currentPlayItem?.apply {
            currentPosition = position
        }
        // Refreshing on every position tick keeps the totals current between saves.
        updateStudyLogData()
    }

    /**
     * Truncates the time keeper's millisecond counters to whole seconds, e.g. videoPlayTime 65400
     * gives videoLength 65; does nothing before the time keeper exists or without a current item.
     */
    private fun updateStudyLogData() {
        timeKeeper?.let {
            currentPlayItem?.apply {
                videoLength = (timeKeeper!!.videoPlayTime / 1000).toInt()
            }
            currentPlayItem?.apply {
                playLength = (timeKeeper!!.duration / 1000).toInt()
            }
        }
    }

    /**
     * Computed on each access, so it follows playIndex after completion advances it.
     */
    val currentPlayItem: CastBasePlayItem?
        get() {
            return playList?.get(playIndex)
        }

    override fun finish() {
        currentPlayItem?.let {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("index", playIndex)
                putExtra("lessonId", it.lessonId)
                putExtra("resourceId", it.resourceId)
                // A positive current position wins, otherwise the item's start position is
                // returned; with no current item no result is set.
                putExtra("position", if (it.currentPosition > 0) {
                    it.currentPosition
                } else {
                    it.startPlayPosition
                })
            })
        }
        super.finish()
    }

}
