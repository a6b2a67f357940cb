/*
 * Base activity that keeps only the most recently created instance alive and tracks whether
 * picture-in-picture may be entered. On creation, each instance stamps itself with elapsedRealtime
 * and registers a local receiver. It then broadcasts that stamp, and every registered instance
 * whose own stamp differs finishes itself. mCanEnterPictureInPicture is raised in onCreate,
 * onNewIntent and onRestart and cleared in onStop. enterPiPMode sets mIsInPictureInPictureMode
 * only while that flag is raised.
 */
package com.zaltenex.newclass.pip

import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zaltenex.newclass.studycenter.base.StudyCenterBasePermissionActivity

import kotlin.jvm.JvmField

open class PipBaseActivity : StudyCenterBasePermissionActivity() {
    @JvmField
    val mPIPGoneViewList: MutableList<View> = ArrayList()
    /**
     * elapsedRealtime is monotonic and ignores wall-clock changes, so this stamp identifies the
     * instance in the finish broadcast.
     */
    private var mOpenPlayerActivityTime: Long = 0

    @JvmField
    var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null

    @JvmField
    var mIsInPictureInPictureMode = false
    @JvmField
    var mCanEnterPictureInPicture = false
    @JvmField
    var mIsNeedNavToLauncherTask = true
    /**
     * Optional. When it is set, onDestroy releases it.
     */
    @JvmField
    var mMediaSessionManager: MediaSessionManager? = null

    private val mFinishActivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_FINISH_OTHER_PLAYER_ACTIVITY == action) {
                // Defaulting to this instance's own stamp means a broadcast without the extra
                // finishes no one.
                val life = intent.getLongExtra(KEY_RETAIN_ACTIVITY_TIME, mOpenPlayerActivityTime)
                // 当多次打开player 保留此次的那个 结束其他的
                if (life != mOpenPlayerActivityTime) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCanEnterPictureInPicture = true
        mOpenPlayerActivityTime = SystemClock.elapsedRealtime()
        // Registering before broadcasting means this instance also receives its own broadcast.
        // That is harmless because the stamps match and it stays open.
        registerFinishActivityReceiver()
        finishOtherPlayerActivity()
    }

    private fun registerFinishActivityReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_FINISH_OTHER_PLAYER_ACTIVITY)
        if (mFinishActivityReceiver != null) {
            LocalBroadcastManager.getInstance(this@PipBaseActivity).registerReceiver(mFinishActivityReceiver, intentFilter)
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mCanEnterPictureInPicture = true
    }

    override fun onRestart() {
        super.onRestart()
        mCanEnterPictureInPicture = true
    }

    override fun onStop() {
        // Once the activity is stopped, enterPiPMode does nothing until onRestart or onNewIntent
        // raises the flag again.
        mCanEnterPictureInPicture = false
        super.onStop()
    }

    override fun onDestroy() {
        // LocalBroadcastManager.getInstance returns a process-wide singleton, so unregistering
        // through the application context reaches the same manager the receiver was registered
        // with.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(mFinishActivityReceiver)
        mMediaSessionManager?.release()
        super.onDestroy()
    }

    private fun finishOtherPlayerActivity() {
        val intent = Intent(ACTION_FINISH_OTHER_PLAYER_ACTIVITY)
        intent.putExtra(KEY_RETAIN_ACTIVITY_TIME, mOpenPlayerActivityTime)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    protected open fun enterPiPMode() {
        if (!mCanEnterPictureInPicture) {
            return
        }
        mIsInPictureInPictureMode = true
    }

    override fun finish() {
        super.finish()
    }

    open fun checkIsSupportPip(): Boolean {
        // Requires both the system feature and API 26, the level at which PictureInPictureParams
        // was added.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    open fun navToLauncherTask(appContext: Context?) {
        if (appContext != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val activityManager: ActivityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Moves to the front the first app task whose base intent has the LAUNCHER category.
            // If no task matches, or the context is null, nothing happens.
            val listAppTasks = activityManager.getAppTasks()
            for (task in listAppTasks) {
                val baseIntent: Intent = task.getTaskInfo().baseIntent
                val categories = baseIntent.getCategories()
                if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                    task.moveToFront()
                    break
                }
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    companion object {
        const val ACTION_FINISH_OTHER_PLAYER_ACTIVITY: String = "zaltenex.intent.action_action_finish_other_player_activity"
        const val KEY_RETAIN_ACTIVITY_TIME: String = "retain_activity_time"
    }
}
