// Stand-in for the Vitamio fork's io.vov.vitamio.caidao.TimeKeeper (Vitamio is not served): counts
// one play session. getDuration() is the time really played (ms, clock time between resume and
// pause); getVideoPlayTime() is the stretch of the video covered (ms, from the view's position;
// a seek starts a new stretch, see resetStartTime). getDBUploadVideoLog() is the session's row for
// the app's upload log.
package io.vov.vitamio.caidao;

import android.os.SystemClock;

import com.edu24.data.db.entity.DBUploadVideoLog;

import base.IVideoView;

public class TimeKeeper {

    private TimeKeeperBean mBean;
    private IVideoView mVideoView;
    private long mPlayedMs;
    /** elapsedRealtime of the last resume; -1 while paused. */
    private long mResumedAt = -1;
    private long mStartPosition;
    private long mCoveredMs;
    private long mStartTime;
    private boolean mCompleted;

    public TimeKeeper(TimeKeeperBean bean) {
        setTimeKeeperBean(bean);
    }

    public void setTimeKeeperBean(TimeKeeperBean bean) {
        mBean = bean != null ? bean : new TimeKeeperBean();
        mPlayedMs = mBean.getTotalPlayTime();
        mStartPosition = mBean.getCurrentPosition();
        mCoveredMs = 0;
        mCompleted = false;
        mStartTime = System.currentTimeMillis();
    }

    public TimeKeeperBean getTimeKeeperBean() {
        return mBean;
    }

    public void setVideoView(IVideoView videoView) {
        mVideoView = videoView;
    }

    private long position() {
        return mVideoView != null ? mVideoView.getCurrentPosition() : mStartPosition;
    }

    public boolean isRunning() {
        return mResumedAt >= 0;
    }

    public void resume() {
        if (mResumedAt < 0) {
            mResumedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (mResumedAt >= 0) {
            mPlayedMs += SystemClock.elapsedRealtime() - mResumedAt;
            mResumedAt = -1;
        }
    }

    /** A new session from the view's present position. */
    public void reset() {
        mResumedAt = -1;
        mPlayedMs = 0;
        mCoveredMs = 0;
        mCompleted = false;
        mStartPosition = position();
        mStartTime = System.currentTimeMillis();
    }

    /** After a seek: the stretch so far is kept and a new one starts at the position (ms). */
    public void resetStartTime(long position) {
        mCoveredMs += Math.max(0, position() - mStartPosition);
        mStartPosition = position;
    }

    public void completed() {
        pause();
        mCompleted = true;
    }

    public boolean isCompleted() {
        return mCompleted;
    }

    /** Time played, ms. */
    public long getDuration() {
        return mPlayedMs + (mResumedAt >= 0 ? SystemClock.elapsedRealtime() - mResumedAt : 0);
    }

    /** Stretch of the video covered, ms. */
    public long getVideoPlayTime() {
        return mCoveredMs + Math.max(0, position() - mStartPosition);
    }

    public long getStartTime() {
        return mStartTime;
    }

    public DBUploadVideoLog getDBUploadVideoLog() {
        DBUploadVideoLog log = new DBUploadVideoLog();
        log.setUpLessonId(mBean.getLessonId());
        log.setSourceId(mBean.getResourceId());
        log.setUpStartTime(mStartTime);
        log.setPlayStatus(mCompleted ? 1 : 0);
        return log;
    }

    public void onDestroy() {
        pause();
        mVideoView = null;
    }
}
