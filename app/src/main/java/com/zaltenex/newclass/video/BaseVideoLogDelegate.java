package com.zaltenex.newclass.video;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

/**
 * The watch-log delegate of a player: a subclass saves the present session's log (from the
 * getter's values) to the local DB and starts its upload; saving tells the listener which action
 * (0 progress, 1 completion) was saved.
 */
public abstract class BaseVideoLogDelegate implements IVideoLogDelegate {

    protected Context mContext;
    protected CompositeSubscription mCompositeSubscription;
    protected VideoLogParamValueGetter mVideoLogParamValueGetter;
    protected OnVideoLogEventListener mOnVideoLogEventListener;

    public BaseVideoLogDelegate(Context context, CompositeSubscription compositeSubscription,
                                VideoLogParamValueGetter videoLogParamValueGetter) {
        mContext = context;
        mCompositeSubscription = compositeSubscription;
        mVideoLogParamValueGetter = videoLogParamValueGetter;
    }

    public VideoLogParamValueGetter getVideoLogParamValueGetter() {
        return mVideoLogParamValueGetter;
    }

    public void setVideoLogParamValueGetter(VideoLogParamValueGetter videoLogParamValueGetter) {
        mVideoLogParamValueGetter = videoLogParamValueGetter;
    }

    public void setOnVideoLogEventListener(OnVideoLogEventListener listener) {
        mOnVideoLogEventListener = listener;
    }

    /** Saves the session's log with the action as its play status, uploading it when asked. */
    @Override
    public void saveDBUploadVideoLog(int actionType, boolean forceSave) {
        if (mVideoLogParamValueGetter == null) {
            return;
        }
        updateDBUploadVideoLog(actionType, forceSave);
        if (mOnVideoLogEventListener != null) {
            mOnVideoLogEventListener.onSaveVideoLog(actionType);
        }
    }

    /** Saves the log row (status = playStatus) and starts its upload when isUploadLog. */
    public abstract void updateDBUploadVideoLog(int playStatus, boolean isUploadLog);
}
