/*
 * Casts course-record playlists, adding a play-record delegate that saves viewing progress on
 * pause and on completion. start refuses an empty list, and onCreatePost closes the screen if no
 * list arrives. The record delegate is created before the base setup so it exists when playback
 * callbacks fire, and after completion it is repointed to the item the base moved to.
 */
package com.zaltenex.newclass.cast.log

import android.content.Context
import android.os.Bundle

import com.zaltenex.newclass.cast.CastConfirmInterceptor
import com.zaltenex.newclass.cast.log.model.CastCourseRecordPlayItem
import com.zaltenex.newclass.studycenter.CourseVideoLogDelegate
import com.zaltenex.newclass.video.BaseVideoLogDelegate
import com.zaltenex.newclass.video.IVideoLogDelegate
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.yy.android.educommon.log.YLog

@RouterUri(path = ["/castCourseRecordPlayActivity"], interceptors = [CastConfirmInterceptor::class])
class CastCourseRecordPlayActivity : CastAbsVideoLogActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, playList: ArrayList<CastCourseRecordPlayItem>, playIndex: Int) {
            // Only a warning is logged; no screen opens and no result comes back.
            if ( playList.isEmpty() ) {
                YLog.warn(this, "CastCourseRecordPlayActivity start: play list is empty!")
                return
            }
            // Unlike the CSPro start, no new-task flag is set here.
            DefaultUriRequest(context, "/castCourseRecordPlayActivity")
                .putIntentParcelableArrayListExtra("playlist", playList)
                .putExtra("playIndex", playIndex)
                .activityRequestCode(ACTIVITY_REQUEST_CODE)
                .start()
        }

        /**
         * Distinct from the CSPro screen's code 1, so a caller can tell the two results apart.
         */
        const val ACTIVITY_REQUEST_CODE = 2
    }

    override fun getVideoLogDelegate(): BaseVideoLogDelegate {
        return CourseVideoLogDelegate(applicationContext, mCompositeSubscription, currentPlayItem as IVideoLogDelegate.VideoLogParamValueGetter?)
    }

    /**
     * Assigned only when the playlist is non-empty; the pause and completion callbacks assume it
     * is set.
     */
    private lateinit var videoPlayRecordDelegate: CourseVideoPlayRecordDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePost() {
        playList = intent.getParcelableArrayListExtra("playlist")
        if (playList.isNullOrEmpty()) {
            finish()
        } else {
            // The cast is not null-safe: an item that does not implement the getter throws here.
            videoPlayRecordDelegate = CourseVideoPlayRecordDelegate(applicationContext, currentPlayItem as CourseVideoPlayRecordDelegate.VideoPlayRecordParamGetter)
            super.onCreatePost()
        }
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPlayLoading() {
        super.onPlayLoading()

    }

    override fun onPlayStart() {
        super.onPlayStart()

    }

    override fun onPlayPause() {
        super.onPlayPause()

        // Runs after the base has paused the time keeper and saved the video log.
        videoPlayRecordDelegate.saveCurrentVideoPlayProgress()
    }

    override fun onPlayStop() {
        super.onPlayStop()

    }

    override fun onPlayCompletion() {
        // Progress is saved before super advances playIndex and starts the next item; the getter
        // is then repointed to that next item.
        videoPlayRecordDelegate.saveCurrentVideoPlayProgress()

        super.onPlayCompletion()

        videoPlayRecordDelegate.videoPlayRecordParamGetter = currentPlayItem as CourseVideoPlayRecordDelegate.VideoPlayRecordParamGetter
    }

}
