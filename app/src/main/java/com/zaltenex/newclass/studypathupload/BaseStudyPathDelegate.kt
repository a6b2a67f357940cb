/*
 * Shared base for study-path delegates: saveDBUploadStudyPathLog runs the subclass's
 * updateDBUploadVideoLog first and only then notifies the optional listener with the same play
 * status. Subclasses read log values through mStudyPathLogParamValueGetter and tie their Rx work
 * to mCompositeSubscription, both supplied by the constructor.
 */
package com.zaltenex.newclass.studypathupload

import android.content.Context
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate.OnStudyPathLogEventListener
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate.StudyPathLogParamValueGetter
import rx.subscriptions.CompositeSubscription

abstract class BaseStudyPathDelegate(var mContext: Context, // 获取上下文
                                     var mStudyPathLogParamValueGetter: StudyPathLogParamValueGetter, // 保存数据库参数获取器
                                     var mCompositeSubscription: CompositeSubscription) : IStudyPathDelegate {

    var mOnStudyPathLogEventListener: OnStudyPathLogEventListener? = null

    override fun saveDBUploadStudyPathLog(playStatus: Int, isUploadLog: Boolean) {
        updateDBUploadVideoLog(playStatus, isUploadLog)
        // The listener fires as soon as updateDBUploadVideoLog returns; in StudyPathUpLoadDelegate
        // that is before the background save has finished. With no listener set, only the update
        // runs.
        if (null != mOnStudyPathLogEventListener) {
            mOnStudyPathLogEventListener!!.onSaveStudyPathLog(playStatus)
        }
    }

    /**
     * 更新数据库中视频播放日志
     *
     * @param playStatus  视频播放状态
     * @param isUploadLog 本地视频是否需要上传视频日志
     */
    protected abstract fun updateDBUploadVideoLog(playStatus: Int, isUploadLog: Boolean)

    /**
     * 设置上传视频播放日志监听
     *
     * @param listener
     */
    fun setOnStudyPathLogEventListener(listener: OnStudyPathLogEventListener) {
        mOnStudyPathLogEventListener = listener
    }
}
