/*
 * Publishes a media session for an activity so that system media controls and media buttons can
 * drive playback through a listener. The constructor creates, flags and activates the session,
 * attaches its controller to the activity and publishes a first playback state with the full
 * action set. The inner callback then forwards each transport command to the listener and
 * publishes a matching state while keeping those actions. updateState re-reads the listener's
 * isPlaying to refresh the state, and release deactivates the session. The listener may be
 * replaced or absent, since every call to it is null-checked.
 */
package com.zaltenex.newclass.pip;

import android.app.Activity;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class MediaSessionManager {

    //全幅动作 next play pause prev
    public static final long MEDIA_ACTIONS_PLAY_PAUSE = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE;
    /**
     * The constructor and updateState install this action set. The callback-driven updates instead
     * copy whatever actions were last published.
     */
    public static final long MEDIA_ACTIONS_ALL =  PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
    private MediaSessionCompat mSession;
    /**
     * This may be null; each use checks for that, and with no listener the reported state defaults
     * to paused.
     */
    private IMediaSessionManagerListener mIMediaSessionManagerListener;

    public MediaSessionManager(Activity activity, IMediaSessionManagerListener imediaSessionManagerListener) {
        mIMediaSessionManagerListener = imediaSessionManagerListener;
        initializeMediaSession(activity);
    }

    private void initializeMediaSession(Activity activity) {
        // Start a new MediaSession
        mSession = new MediaSessionCompat(activity, "mediasession");
        //打开监听媒体会话flag设置 , 必须
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mSession.setActive(true);
        // Attaching the controller lets the activity's media keys and transport controls reach
        // this session's callback.
        MediaControllerCompat.setMediaController(activity, mSession.getController());

        // Set default metadata
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .build();
        mSession.setMetadata(metadata);
        // Inform the session of your MediaSessionCallback implementation
        //实现监听api , 必须
        MediaSessionCallback mMediaSessionCallback = new MediaSessionCallback();
        mSession.setCallback(mMediaSessionCallback);

        // A state with an action set must be published here, because the three-argument
        // updatePlaybackState does nothing until some playback state exists.
        int state = PlaybackStateCompat.STATE_PAUSED;
        if (null != mIMediaSessionManagerListener) {
            state = mIMediaSessionManagerListener.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        }
        updatePlaybackState(state,
                MEDIA_ACTIONS_ALL,
                0, 0);
    }

    /**
     * 更新媒体通知栏状态
     */
    public void updateState() {
        // Unlike the callback updates, this resets the actions to MEDIA_ACTIONS_ALL and the
        // position to 0.
        int state = PlaybackStateCompat.STATE_PAUSED;
        if (null != mIMediaSessionManagerListener) {
            state = mIMediaSessionManagerListener.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        }
        updatePlaybackState(state,
                MEDIA_ACTIONS_ALL,
                0, 0);
    }

    /**
     * Deactivates and releases the session. The owning activity calls this when it is destroyed.
     */
    public void release() {
        mSession.setActive(false);
        mSession.release();
    }

    /**
     * 媒体会话api实现
     */
    private class MediaSessionCallback extends MediaSessionCompat.Callback {

        public MediaSessionCallback() {
        }

        @Override
        public void onPlay() {
            super.onPlay();
            if (null != mIMediaSessionManagerListener) {
                mIMediaSessionManagerListener.onPlay();
            }
            // The playing state is published even when no listener is set, so the session can
            // report playing without anything having started.
            updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, 0, 0);
        }

        @Override
        public void onPause() {
            super.onPause();
            if (null != mIMediaSessionManagerListener) {
                mIMediaSessionManagerListener.onPause();
            }
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, 0, 0);
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            if (null != mIMediaSessionManagerListener) {
                mIMediaSessionManagerListener.onSkipToNext();
            }
            // The session stays in the skipping state until a later command or updateState
            // publishes another state.
            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, 0, 0);
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            if (null != mIMediaSessionManagerListener) {
                mIMediaSessionManagerListener.onSkipToPrevious();
            }
            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, 0, 0);

        }

        @Override
        public void onFastForward() {
            super.onFastForward();
            if (null != mIMediaSessionManagerListener) {
                mIMediaSessionManagerListener.onFastForward();
            }
            updatePlaybackState(PlaybackStateCompat.STATE_FAST_FORWARDING, 0, 0);
        }

        @Override
        public void onRewind() {
            super.onRewind();
            if (null != mIMediaSessionManagerListener) {
                mIMediaSessionManagerListener.onRewind();
            }
            updatePlaybackState(PlaybackStateCompat.STATE_REWINDING, 0, 0);
        }
    }

    /**
     * 封装数据更新播放状态，沿用当前已设置的动作
     *
     * @param playbackstate 播放状态
     * @param position      播放位置
     * @param mediaId       当前队列项 id
     */
    private void updatePlaybackState(int playbackstate, int position, int mediaId) {
        // This reuses the actions of the last published state, so a command does not change which
        // actions are offered. If no state has been published yet, nothing happens.
        if (mSession.getController().getPlaybackState() != null) {
            long actions = mSession.getController().getPlaybackState().getActions();
            updatePlaybackState(playbackstate, actions, position, mediaId);
        }
    }

    /**
     * @param playbackstate 播放状态
     * @param position      播放位置
     * @param mediaId       当前队列项 id
     */
    private void updatePlaybackState(int playbackstate, long playbackActions, int position, int mediaId) {
        if (mSession != null) {
            // Speed is fixed at 1.0, position goes to setState and mediaId becomes the active
            // queue item id. Every caller here passes 0 for both.
            PlaybackStateCompat.Builder state = new PlaybackStateCompat.Builder()
                    .setActions(playbackActions)
                    .setActiveQueueItemId(mediaId)
                    .setState(playbackstate, position, 1.0f);
            mSession.setPlaybackState(state.build());
        }
    }

    public void setIMediaSessionManagerListener(IMediaSessionManagerListener imediaSessionManagerListener) {
        // A new listener affects later commands and updateState, but the published state is not
        // refreshed until one of those runs.
        mIMediaSessionManagerListener = imediaSessionManagerListener;
    }

    /**
     * 监听
     */
    public interface IMediaSessionManagerListener {
        void onPause();

        void onPlay();

        void onFastForward();

        void onRewind();

        /**
         * Only the constructor and updateState query this, to choose between playing and paused.
         */
        boolean isPlaying();

        void onSkipToNext();

        void onSkipToPrevious();
    }
}
