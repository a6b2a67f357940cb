/*
 * Opens a routed activity for a list of schedule lesson items. start clamps the index and puts the
 * list and index into the intent with request code 2. onCreatePost reads the list back and
 * finishes at once when it is null or empty. Otherwise it binds a play-record delegate to the
 * current item before the base setup runs. Progress is saved through that delegate on pause and on
 * completion, and after completion the delegate is rebound to the item that is then current.
 */
package com.zaltenex.newclass.cast.log

import android.content.Context
import android.os.Bundle
import com.zaltenex.newclass.cast.CastConfirmInterceptor
import com.zaltenex.newclass.cast.log.model.CastScheduleLessonPlayItem
import com.zaltenex.newclass.studycenter.courseschedule.video.CourseScheduleVideoLogDelegate
import com.zaltenex.newclass.studycenter.courseschedule.video.CourseScheduleVideoPlayRecordDelegate
import com.zaltenex.newclass.video.BaseVideoLogDelegate
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest

/**
 * The router path must equal the string used in start, and CastConfirmInterceptor runs on each
 * routed launch before the activity opens.
 */
@RouterUri(path = ["/castCourseScheduleLessonPlayActivity"],
        interceptors = [CastConfirmInterceptor::class])
class CastCourseScheduleLessonPlayActivity : CastAbsVideoLogActivity() {

    private lateinit var videoPlayRecordDelegate: CourseScheduleVideoPlayRecordDelegate

    companion object {
        /**
         * Passed to the router launch so the calling activity can match the result it gets back.
         */
        const val ACTIVITY_REQUEST_CODE = 2

        @JvmStatic
        fun start(context: Context, playList: ArrayList<CastScheduleLessonPlayItem>, playIndex: Int) {
            var index = playIndex
            // Only the upper bound is clamped: with 3 items and playIndex 5 the index sent is 2,
            // while a negative index passes through unchanged.
            if (playIndex > playList.size - 1) {
                index = playList.size - 1
            }
            DefaultUriRequest(context, "/castCourseScheduleLessonPlayActivity")
                    .putIntentParcelableArrayListExtra("playlist", playList)
                    .putExtra("playIndex", index)
                    .activityRequestCode(ACTIVITY_REQUEST_CODE)
                    .start()
        }
    }

    override fun getVideoLogDelegate(): BaseVideoLogDelegate {
        // Throws ClassCastException if the current item is not a CastScheduleLessonPlayItem; a new
        // log delegate is built on every call.
        val helper = currentPlayItem as CastScheduleLessonPlayItem
        return CourseScheduleVideoLogDelegate(applicationContext, mCompositeSubscription, helper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePost() {
        // The key must match the one written in start.
        playList = intent.getParcelableArrayListExtra("playlist")
        if (playList.isNullOrEmpty()) {
            finish()
            return
        }

        // The current item must also implement the record getter interface, or this cast throws.
        videoPlayRecordDelegate = CourseScheduleVideoPlayRecordDelegate(
            applicationContext,
            currentPlayItem as CourseScheduleVideoPlayRecordDelegate.VideoPlayRecordParamGetter)

        super.onCreatePost()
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

        videoPlayRecordDelegate.saveCurrentVideoPlayProgress()
    }

    override fun onPlayStop() {
        super.onPlayStop()
    }

    override fun onPlayCompletion() {
        // Progress is saved through the getter bound so far; after super advances playIndex it is
        // repointed to currentPlayItem, the next item.
        videoPlayRecordDelegate.saveCurrentVideoPlayProgress()

        super.onPlayCompletion()

        videoPlayRecordDelegate.setVideoPlayRecordParamGetter(
            currentPlayItem as CourseScheduleVideoPlayRecordDelegate.VideoPlayRecordParamGetter)
    }
}
