/*
 * Wraps one player at a time in a layout view and tracks two states: the state the player has
 * reached and the state callers last asked for. setVideoPath and setVideoURI release any old
 * player, build a new one and wire its callbacks to the private listeners here. Those listeners
 * update the states, then tell the inner listener before the screen's own listener. start, pause
 * and seekTo called before preparation only record what was asked. The prepared callback then
 * carries these out in order: first the seek, then the start or pause.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.yy.android.educommon.log.YLog;
import com.zaltenex.ijkwrapper.IJKMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import base.IBaseVideoView;
import base.IVideoPlayer;

/**
 * The players' video view: it opens an address in an IVideoPlayer (the ijk wrapper), keeps the
 * target state until the player is prepared (start before prepared starts once prepared, a position
 * set before is sought to), keeps the play rate across sources, tells its play-event listeners of
 * starts and pauses and hands the player's events to the outside listeners. Addresses not on
 * http(s) are local files.
 */
public class CommonVideoView extends FrameLayout implements IBaseVideoView {

    private static final String TAG = "CommonVideoView";
    /**
     * mCurrentState holds one of these for what the player has reached, and mTargetState holds one
     * for what callers last asked for, so a start or pause asked for early can be carried out once
     * prepared.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private IVideoPlayer mMediaPlayer;
    private Uri mUri;
    /**
     * Cached length in ms, -1 while unknown; getDuration fills it on demand and resets it to -1
     * whenever the view is not in a playback state.
     */
    private long mDuration = -1;
    /**
     * Position in ms to seek to once prepared; 0 means none, and the prepared callback clears it
     * after every prepare.
     */
    private long mSeekWhenPrepared;
    /**
     * Rate given to setRate, kept so each newly opened player gets it; 0 means none was set and
     * getCurrentPlayRate then reports 1.0.
     */
    private float mCurrentPlayRate;
    private boolean mIsLocalVideo;
    private boolean mUseSuperMeasure;

    private IVideoPlayer.OnCompletionListener mOnCompletionListener;
    private IVideoPlayer.OnPreparedListener mOnPreparedListener;
    private IVideoPlayer.OnErrorListener mOnErrorListener;
    private IVideoPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private IVideoPlayer.OnPlayStateChangeListener mOnPlayStateChangeListener;
    private IVideoPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    /**
     * Copied before each notification, so a listener may remove itself while it is being told.
     */
    private final List<OnPlayEventListener> mOnPlayEventListeners = new ArrayList<>();
    /**
     * Told before the screen's own listener in each callback, so the owning controller updates
     * first.
     */
    private InnerListener mInnerListener;

    /** What the controller that owns the view is told, whatever listeners the screen sets. */
    public interface InnerListener {
        void onPrepared();

        void onStarted();

        void onPaused();

        void onSeekDone(long position);

        void onCompleted();
    }

    public void setInnerListener(InnerListener listener) {
        mInnerListener = listener;
    }

    public CommonVideoView(Context context) {
        this(context, null);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForegroundGravity(Gravity.CENTER);
    }

    /** Measures as a plain FrameLayout (the layout's own size) rather than keeping 16:9. */
    public void setUseSuperMeasure(boolean useSuperMeasure) {
        mUseSuperMeasure = useSuperMeasure;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is kept as is; otherwise the height is forced to 9/16 of
        // the width, e.g. width 1080 gives 1080 * 9 / 16 = 607 px in integer division.
        if (mUseSuperMeasure || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }

    private final IVideoPlayer.OnPreparedListener mPreparedListener = new IVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IVideoPlayer player) {
            // Set first so isInPlaybackState is true and the seekTo and start below act on the
            // player instead of being queued again.
            mCurrentState = STATE_PREPARED;
            if (mInnerListener != null) {
                mInnerListener.onPrepared();
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }
            long seekTo = mSeekWhenPrepared;
            // A queued position is sought only when it is positive and the length is known, and it
            // is clamped to the length: 90000 queued on a 60000 ms video seeks to 60000.
            if (seekTo > 0 && getDuration() > 0) {
                seekTo(Math.min(seekTo, getDuration()));
            }
            // Cleared whether or not a seek happened, so a position cannot carry over to the next
            // source.
            mSeekWhenPrepared = 0;
            // Carries out the last start or pause asked for before preparation; any other target
            // leaves the player prepared but not started.
            if (mTargetState == STATE_PLAYING) {
                start();
            } else if (mTargetState == STATE_PAUSED) {
                pause();
            }
        }
    };

    private final IVideoPlayer.OnCompletionListener mCompletionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer player) {
            // isInPlaybackState stays true after completion, so start and seekTo still reach the
            // player.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mInnerListener != null) {
                mInnerListener.onCompleted();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    };

    private final IVideoPlayer.OnErrorListener mErrorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer player, int what, int extra) {
            YLog.error(TAG, "MediaPlayer Error: " + what + ", " + extra);
            // After an error isInPlaybackState is false, so start and pause only record a target
            // and seekTo only queues a position until a new source is opened.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // With no screen listener the error counts as handled; otherwise the screen's answer
            // is returned.
            return mOnErrorListener == null || mOnErrorListener.onError(mMediaPlayer, what, extra);
        }
    };

    private final IVideoPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IVideoPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IVideoPlayer player, int percent) {
            // Buffer progress and buffer start are dropped for local files, while buffer end below
            // is passed on for every source.
            if (!mIsLocalVideo && mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(player, percent);
            }
        }

        @Override
        public void onBufferStart() {
            if (!mIsLocalVideo && mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferStart();
            }
        }

        @Override
        public void onBufferEnd() {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferEnd();
            }
        }
    };

    private final IVideoPlayer.OnSeekCompleteListener mSeekCompleteListener = new IVideoPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IVideoPlayer player) {
            // The controller gets the position the player actually reached, read after the seek,
            // not the one asked for.
            if (mInnerListener != null && mMediaPlayer != null) {
                mInnerListener.onSeekDone(mMediaPlayer.getCurrentPosition());
            }
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mMediaPlayer);
            }
        }
    };

    /**
     * Forwards each player state event unchanged to the screen's listener when one is set.
     */
    private final IVideoPlayer.OnPlayStateChangeListener mPlayStateChangeListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onMediaPlay() {
            if (mOnPlayStateChangeListener != null) mOnPlayStateChangeListener.onMediaPlay();
        }

        @Override
        public void onMediaPause() {
            if (mOnPlayStateChangeListener != null) mOnPlayStateChangeListener.onMediaPause();
        }

        @Override
        public void onFirstPlay() {
            if (mOnPlayStateChangeListener != null) mOnPlayStateChangeListener.onFirstPlay();
        }

        @Override
        public void onStartEvent() {
            if (mOnPlayStateChangeListener != null) mOnPlayStateChangeListener.onStartEvent();
        }

        @Override
        public void onPauseEvent() {
            if (mOnPlayStateChangeListener != null) mOnPlayStateChangeListener.onPauseEvent();
        }

        @Override
        public void onOpenVideo() {
            if (mOnPlayStateChangeListener != null) mOnPlayStateChangeListener.onOpenVideo();
        }

        @Override
        public void onStop() {
            if (mOnPlayStateChangeListener != null) mOnPlayStateChangeListener.onStop();
        }
    };

    public boolean isInPlaybackState() {
        // True from prepared through playing, paused and completed; false with no player, in
        // error, idle or still preparing.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    public boolean isLocalVideo() {
        return mIsLocalVideo;
    }

    public IVideoPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public Uri getVideoUri() {
        return mUri;
    }

    @Override
    public void setVideoPath(String path) {
        mIsLocalVideo = !TextUtils.isEmpty(path) && !path.startsWith("http://") && !path.startsWith("https://");
        setVideoURI(TextUtils.isEmpty(path) ? null : Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Builds a fresh player for mUri. A null URI and a setup that throws end the same way: both
     * states are set to error and the error listener is called with what 1.
     */
    private void openVideo() {
        // release() resets the target to idle, so it is saved and restored to keep a start or
        // pause asked for before the source was set.
        int targetState = mTargetState;
        release();
        mTargetState = targetState;
        if (mUri == null) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // No player exists here, so the screen's error listener receives a null player.
            mErrorListener.onError(null, 1, 0);
            return;
        }
        try {
            // The new source's length is read again once it is in a playback state.
            mDuration = -1;
            IJKMediaPlayer player = new IJKMediaPlayer(getContext());
            mMediaPlayer = player;
            player.setOnPreparedListener(mPreparedListener);
            player.setOnCompletionListener(mCompletionListener);
            player.setOnErrorListener(mErrorListener);
            player.setOnBufferingUpdateListener(mBufferingUpdateListener);
            player.setOnSeekCompleteListener(mSeekCompleteListener);
            player.setOnPlayStateChangeListener(mPlayStateChangeListener);
            // Applies a rate set for an earlier source to this one; with no rate set the player
            // keeps its default.
            if (mCurrentPlayRate > 0) {
                player.setRate(mCurrentPlayRate);
            }
            player.setDataSource(getContext(), mUri);
            // Set before prepare(), so a prepared or error callback is the last to set the state,
            // whenever it comes.
            mCurrentState = STATE_PREPARING;
            player.prepare();
        } catch (Exception e) {
            YLog.error(TAG, "Unable to open content: " + mUri, e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, 1, 0);
        }
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            // The inner listener hears onStarted only when the player was not already playing. The
            // screen's start event and the play-event listeners are told on every call made in a
            // playback state.
            boolean wasPlaying = mMediaPlayer.isPlaying();
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            if (!wasPlaying && mInnerListener != null) {
                mInnerListener.onStarted();
            }
            if (mOnPlayStateChangeListener != null) {
                mOnPlayStateChangeListener.onStartEvent();
            }
            for (OnPlayEventListener listener : new ArrayList<>(mOnPlayEventListeners)) {
                listener.onMediaStart();
            }
        }
        // Recorded even when the view is not ready, so the prepared callback starts playback
        // later.
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            // The pause itself and its inner and screen events happen only while playing.
            // Play-event listeners hear a pause on any call made in a playback state.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
                if (mInnerListener != null) {
                    mInnerListener.onPaused();
                }
                if (mOnPlayStateChangeListener != null) {
                    mOnPlayStateChangeListener.onPauseEvent();
                }
            }
            for (OnPlayEventListener listener : new ArrayList<>(mOnPlayEventListeners)) {
                listener.onMediaPause();
            }
        }
        mTargetState = STATE_PAUSED;
    }

    public void stopPlayback() {
        release();
    }

    @Override
    public void release() {
        if (mMediaPlayer != null) {
            // Pausing first lets the inner, screen and play-event listeners hear the pause before
            // the player is dropped.
            if (isPlaying()) {
                pause();
            }
            mMediaPlayer.safeRelease();
            mMediaPlayer = null;
            // The states return to idle only when a player existed; with none they are left as
            // they were.
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    @Override
    public long getDuration() {
        if (isInPlaybackState()) {
            // The player is asked only while the cached value is 0 or less, and that value is then
            // reused for this source.
            if (mDuration <= 0) {
                mDuration = mMediaPlayer.getDuration();
            }
            return mDuration;
        }
        mDuration = -1;
        return mDuration;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
        } else {
            // Before preparation the position is queued, and the prepared callback applies it
            // clamped to the length.
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public void setPosition(long position) {
        // Always queued, even while playing, so it takes effect only at the next prepare.
        mSeekWhenPrepared = position;
    }

    @Override
    public float getCurrentPlayRate() {
        return mCurrentPlayRate > 0 ? mCurrentPlayRate : 1.0f;
    }

    @Override
    public void setRate(float rate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setRate(rate);
        }
        // Kept even without a player, so the next openVideo applies it.
        mCurrentPlayRate = rate;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        // Volume is not stored: with no player the call has no effect, and a later player is not
        // given it.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setOnCompletionListener(IVideoPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnPreparedListener(IVideoPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnPlayStateChangeListener(IVideoPlayer.OnPlayStateChangeListener listener) {
        mOnPlayStateChangeListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(IVideoPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public void setOnErrorListener(IVideoPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(IVideoPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void addOnPlayEventListener(OnPlayEventListener listener) {
        // Null and duplicates are ignored, so each listener is told once per event.
        if (listener != null && !mOnPlayEventListeners.contains(listener)) {
            mOnPlayEventListeners.add(listener);
        }
    }

    @Override
    public void removeOnPlayEventListener(OnPlayEventListener listener) {
        mOnPlayEventListeners.remove(listener);
    }
}
