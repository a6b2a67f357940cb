package com.zaltenex.newclass.studypathupload

import android.content.Context
import com.edu24.data.db.entity.DBUploadStudyPathLog

interface IStudyPathDelegate {
    /**
     * 保存数据库中的视频观看记录
     *
     * @param playStatus        视频播放的状态
     * @param isUploadLog       本地视频是否需要上传视频日志
     */
    fun saveDBUploadStudyPathLog(playStatus: Int, isUploadLog: Boolean)

    /**
     * 上传存储在数据库中的视频观看记录
     */
    fun uploadStudyPath(context: Context?)

    /**
     * 保存数据库上传视频日志参数获取器，根据不同业务逻辑、不同视频类型，获取参数
     */
    interface StudyPathLogParamValueGetter {
        val goodsId: Int // 获取商品 id

        val productId: Long // 获取课程号

        val teacherId: Int // 获取老师号

        // This value is in milliseconds. StudyPathUpLoadDelegate divides it by 1000 before saving.
        val videoPosition: Int // 获取本地视频观看的时间点

        val watchType: Int // 获取观看方式

        val resourceType: Int // 获取视频类型

        val resourceId: Long // 获取视频id

        // Only the exact value "播放速度切换" makes the delegate read oldSpeed and newSpeed.
        val actionType: String // 获取上报行为事件类型，比如回放调整倍速的时候上报【播放速度切换】

        // Both speeds are ignored for other actions. A null speed leaves the matching log field
        // unset.
        val oldSpeed: String? // 若行为为播放速度切换时获取上一个倍速

        val newSpeed: String? // 若行为为播放速度切换时获取切完以后的倍速

        fun getDBUploadStudyPathLog(): DBUploadStudyPathLog? // 直接获取渲染好的 DBUploadStudyPathLog
    }

    /**
     * 上传视频日志事件监听器
     */
    interface OnStudyPathLogEventListener {
        /**
         * 调用 saveDBUploadStudyPathLog 方法后触发
         *
         * @param playStatus 视频播放状态
         */
        fun onSaveStudyPathLog(playStatus: Int)
    }
}
