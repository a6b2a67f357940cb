/*
 * Declares how video play logs are saved and uploaded. An implementation pulls lesson, resource,
 * position, rate, definition and timing values from VideoLogParamValueGetter, saves a log for each
 * action type, and reports every save through OnVideoLogEventListener.
 */
package com.zaltenex.newclass.video;

import android.content.Context;

import com.edu24.data.db.entity.DBUploadVideoLog;

/**
 * 视频播放日志代理接口
 */
public interface IVideoLogDelegate {

    interface VideoLogParamValueGetter {

        int getLessonId();

        long getResourceId();

        int getVideoLength();

        DBUploadVideoLog getCurrentUploadVideoLog();

        long getCurrentPosition();

        float getCurrentPlayRate();

        boolean isLocalVideo();

        String getPlayUrl();

        int getCurrentDefinition();

        long getStartPlayTime();

        long getStartPlayPosition();

        int getPlayLength();
    }

    interface OnVideoLogEventListener {
        /**
         * 保存完视频日志的回调
         *
         * @param actionType     当前保存日志的 action
         */
        void onSaveVideoLog(int actionType);
    }

    void saveDBUploadVideoLog(int actionType, boolean forceSave);

    void uploadPlayLesson(Context context);
}
