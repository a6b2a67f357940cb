package com.lorlanex.android.playercontroller;

import android.content.Context;

/**
 * Keeps where the user left a video: a subclass saves the present position as the video's record
 * and tells the position to start the video at next time.
 */
public abstract class BaseVideoPlayRecordDelegate {

    protected Context mContext;

    public BaseVideoPlayRecordDelegate(Context context) {
        mContext = context;
    }

    public abstract void saveCurrentVideoPlayProgress();

    /** Where to start the present video (ms), 0 for the start. */
    public abstract long getCurrentVideoStartPlayPosition();

    /** What a record is made of: the video's length and position (ms). */
    public interface BaseVideoPlayRecordParamGetter {
        long getVideoDuration();

        long getVideoCurrentPosition();
    }
}
