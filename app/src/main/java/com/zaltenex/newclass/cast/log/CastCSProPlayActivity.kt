/*
 * Casts CSPro playlists. start sends the list and index through the router, guarded by the cast
 * confirm interceptor and request code 1. The activity reads the list back before the base setup
 * and closes at once if it is missing or empty.
 */
package com.zaltenex.newclass.cast.log

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zaltenex.newclass.cast.CastConfirmInterceptor
import com.zaltenex.newclass.cast.log.model.CastCSProPlayItem
import com.zaltenex.newclass.cspro.activity.video.CSProVideoLogDelegate
import com.zaltenex.newclass.video.BaseVideoLogDelegate
import com.zaltenex.newclass.video.IVideoLogDelegate
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest

@RouterUri(path = ["/castCSProPlayActivity"], interceptors = [CastConfirmInterceptor::class])
class CastCSProPlayActivity : CastAbsVideoLogActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, playList: ArrayList<CastCSProPlayItem>, playIndex: Int) {
            DefaultUriRequest(context, "/castCSProPlayActivity")
                .putIntentParcelableArrayListExtra("playlist", playList)
                .putExtra("playIndex", playIndex)
                .activityRequestCode(ACTIVITY_REQUEST_CODE)
                .setIntentFlags(if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
                .start()
        }

        const val ACTIVITY_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePost() {
        // Must precede super.onCreatePost, since the base reads currentPlayItem there.
        playList = intent.getParcelableArrayListExtra("playlist")
        if (playList.isNullOrEmpty()) {
            finish()
        } else {
            super.onCreatePost()
        }
    }

    override fun getVideoLogDelegate(): BaseVideoLogDelegate {
        // Built from the item at playIndex; a null item is passed as a null getter.
        return CSProVideoLogDelegate(applicationContext, mCompositeSubscription, currentPlayItem as IVideoLogDelegate.VideoLogParamValueGetter?)
    }
}
