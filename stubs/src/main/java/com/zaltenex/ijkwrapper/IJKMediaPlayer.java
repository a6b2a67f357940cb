// Stand-in for the ijkplayer wrapper (com.zaltenex.ijkwrapper, the app's native player host; not
// rebuilt here). Nothing is decoded: prepare() reports prepared with a stand-in length, start()
// moves the position on a timer at the play rate, the end reports completion; pause, seek, rate and
// the play-state events are reported to the listeners as a player would. An empty address is an
// error (1, 0).
package com.zaltenex.ijkwrapper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import base.IVideoPlayer;

/**
 * Tracks play position from the clock instead of a stream: elapsed real time times the rate is
 * added to the position on each 500 ms main-looper tick, and also on each position read, pause,
 * stop or rate change, capped at the fixed length.
 */
public class IJKMediaPlayer implements IVideoPlayer {

    /** The length every stream has in the stand-in. */
    public static final long STAND_IN_DURATION_MS = 60_000L;
    private static final long TICK_MS = 500L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Uri mUri;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mFirstPlayed;
    private long mPosition;
    /** elapsedRealtime of the last position update while playing. */
    private long mLastTick;
    private float mRate = 1f;
    private String mCacheFileDir;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    /**
     * This listener is stored but never called here, whereas ijkplayer reports buffering progress
     * while a stream loads.
     */
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnPlayStateChangeListener mOnPlayStateChangeListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            advance();
            if (mPosition >= STAND_IN_DURATION_MS) {
                mPlaying = false;
                if (mOnPlayStateChangeListener != null) {
                    mOnPlayStateChangeListener.onStop();
                }
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(IJKMediaPlayer.this);
                }
            } else {
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public IJKMediaPlayer(Context context) {
    }

    public void setCacheFileDir(String dir) {
        mCacheFileDir = dir;
    }

    public String getCacheFileDir() {
        return mCacheFileDir;
    }

    private void advance() {
        long now = SystemClock.elapsedRealtime();
        mPosition = Math.min(STAND_IN_DURATION_MS, mPosition + (long) ((now - mLastTick) * mRate));
        mLastTick = now;
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        mUri = uri;
        mPrepared = false;
        mPosition = 0;
        if (mOnPlayStateChangeListener != null) {
            mOnPlayStateChangeListener.onOpenVideo();
        }
    }

    public void setDataSource(String path) throws IOException {
        setDataSource(null, path == null ? null : Uri.parse(path));
    }

    public Uri getDataSource() {
        return mUri;
    }

    /** Reports prepared at once (the error (1, 0) for an empty address). */
    @Override
    public void prepare() throws IOException {
        if (mUri == null || mUri.toString().isEmpty()) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(this, 1, 0);
            }
            return;
        }
        mPrepared = true;
        if (mOnVideoSizeChangedListener != null) {
            // Always reports 1280 by 720 for any address, whereas ijkplayer reports the decoded
            // video's own size.
            mOnVideoSizeChangedListener.onVideoSizeChanged(this, 1280, 720);
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    public void prepareAsync() {
        mHandler.post(() -> {
            try {
                prepare();
            } catch (IOException ignored) {
                // prepare() reports through the error listener
            }
        });
    }

    @Override
    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        if (mPosition >= STAND_IN_DURATION_MS) {
            mPosition = 0;
        }
        mPlaying = true;
        mLastTick = SystemClock.elapsedRealtime();
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
        if (mOnPlayStateChangeListener != null) {
            if (!mFirstPlayed) {
                mFirstPlayed = true;
                mOnPlayStateChangeListener.onFirstPlay();
            }
            mOnPlayStateChangeListener.onMediaPlay();
        }
    }

    @Override
    public void pause() {
        if (!mPlaying) {
            return;
        }
        advance();
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
        if (mOnPlayStateChangeListener != null) {
            mOnPlayStateChangeListener.onMediaPause();
        }
    }

    @Override
    public void stop() {
        if (mPlaying) {
            advance();
        }
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
        if (mOnPlayStateChangeListener != null) {
            mOnPlayStateChangeListener.onStop();
        }
    }

    @Override
    public void seekTo(int msec) {
        if (!mPrepared) {
            return;
        }
        mPosition = Math.max(0, Math.min(STAND_IN_DURATION_MS, msec));
        mLastTick = SystemClock.elapsedRealtime();
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete(this);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getDuration() {
        return mPrepared ? STAND_IN_DURATION_MS : 0;
    }

    @Override
    public long getCurrentPosition() {
        if (mPlaying) {
            advance();
        }
        return mPosition;
    }

    @Override
    public void setRate(float rate) {
        if (mPlaying) {
            advance();
        }
        mRate = rate > 0 ? rate : 1f;
    }

    @Override
    public float getRate() {
        return mRate;
    }

    /**
     * Both volumes are ignored here, whereas ijkplayer applies them to its audio output.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void safeRelease() {
        mPlaying = false;
        mPrepared = false;
        mHandler.removeCallbacks(mTick);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        mOnPlayStateChangeListener = listener;
    }
}
