/*
 * Uploads one stored study-path log row to the server and deletes that row once the upload
 * succeeds. onHandleWork accepts only the upload action with a positive row id. uploadByLogId
 * loads the row through the db API and copies its fields into a request's attrs. It then adds the
 * user id, a fixed type, the report time and the platform, and sends the request. The call blocks
 * the work thread until the request finishes. mCompositeSubscription is created in onCreate and is
 * cleared and set to null in onDestroy.
 */
package com.zaltenex.newclass.studypathupload

import android.content.Intent
import androidx.core.app.SafeJobIntentService
import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBUploadStudyPathLog
import com.edu24.data.server.cspro.entity.CSProStudyStateRequestEntity
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.yy.android.educommon.log.YLog
import okhttp3.ResponseBody
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class StudyPathUpLoadService : SafeJobIntentService() {
    /**
     * Null before onCreate and after onDestroy.
     */
    var mCompositeSubscription: CompositeSubscription? = null
    override fun onCreate() {
        super.onCreate()
        mCompositeSubscription = CompositeSubscription()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mCompositeSubscription) {
            mCompositeSubscription!!.clear()
        }
        mCompositeSubscription = null
    }

    override fun onHandleWork(intent: Intent) {
        // A null action ends the work with nothing done; any action other than
        // COMMAND_UPLOAD_STUDY_PATH_LOG falls through the when untouched.
        val action: String = intent.action ?: return
        when (action) {
            COMMAND_UPLOAD_STUDY_PATH_LOG -> {
                YLog.error(this, "upload study path")
                // A missing extra reads as 0, and ids of 0 or less are skipped below, so an intent
                // without a valid id uploads nothing.
                val uploadLogId = intent.getLongExtra(EXTRA_UPLOAD_KEY_ID, 0)
                if (uploadLogId > 0) {
                    YLog.info(this, "upload study path by upload id ,id=$uploadLogId")
                    uploadByLogId(uploadLogId)
                }
            }
        }
    }

    private fun uploadByLogId(uploadLogId: Long) {
        // When no row has this id, for example because an earlier upload already deleted it,
        // nothing is sent.
        val dbStudyPathLog: DBUploadStudyPathLog? = DataApiFactory.getInstance().dbApi.getDBUploadStudyPathLogById(uploadLogId)
        if (dbStudyPathLog != null) {
            val csProStudyPathRequest = CSProStudyStateRequestEntity()
            val attrs: CSProStudyStateRequestEntity.Attrs = CSProStudyStateRequestEntity.Attrs()
            attrs.goodsId = dbStudyPathLog.goodsId
            attrs.productId = dbStudyPathLog.productId
            attrs.teacherId = dbStudyPathLog.teacherId
            attrs.videoPosition = dbStudyPathLog.videoPosition
            attrs.watchType = dbStudyPathLog.watchType
            attrs.resourceType = dbStudyPathLog.resourceType
            attrs.resourceId = dbStudyPathLog.resourceId
            attrs.actionType = dbStudyPathLog.actionType
            attrs.oldSpeed = dbStudyPathLog.oldSpeed
            attrs.newSpeed = dbStudyPathLog.newSpeed
            // The row holds no user id, so the current user at upload time is reported.
            csProStudyPathRequest.uid = StudyCenterUserHelper.getUserId()
            csProStudyPathRequest.type = "learningAction"
            // Upload time in milliseconds since the epoch, taken when this request is built.
            csProStudyPathRequest.reportTime = System.currentTimeMillis()
            csProStudyPathRequest.attrs = attrs
            csProStudyPathRequest.platform = "1"
            YLog.error(this, "上报 $csProStudyPathRequest")
            // The request runs on the io scheduler and the work waits for it; the delete runs on
            // the work's thread. Errors are swallowed, so the row stays for a later attempt.
            DataApiFactory.getInstance().csProStateApi.uploadStudyPathState(csProStudyPathRequest)
                    .subscribeOn(Schedulers.io())
                    .toBlocking()
                    .subscribe(Action1<ResponseBody?> { responseBodyResponse -> DataApiFactory.getInstance().dbApi.deleteDBUploadStudyPathLogById(dbStudyPathLog.safeId) }, Action1<Throwable?> { throwable -> }, object : Action0 {
                        // The completion callback does nothing; the row is deleted only in the
                        // success callback above.
                        override fun call() {}
                    })
        }
    }

    companion object {
        /**
         * The sender must set this action and the id extra under EXTRA_UPLOAD_KEY_ID;
         * startUpLoadStudyPath sets both.
         */
        const val COMMAND_UPLOAD_STUDY_PATH_LOG = "command_upload_study_path_log"
        const val EXTRA_UPLOAD_KEY_ID = "extra_upload_key_id"
    }
}
