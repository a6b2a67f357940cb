/*
 * Plays one audio URL at a time through a single shared MediaPlayer and reports playback state to
 * the view that started it. Player events and the public controls post MSG_ codes to
 * PlayerMessageHandler, which calls the matching IAudioView method on its Looper thread. While
 * audio plays, a self-rescheduling MSG_UPDATE tick reports position and duration. Pause and
 * completion cancel that tick. Playback begins with playNewAudio, which prepares asynchronously
 * and starts in the prepared listener. After dispose, getInstance builds a fresh player.
 */
package com.zaltenex.newclass.faq.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class FAQAudioPlayerManager implements IAudioPlayerManager {
    private MediaPlayer mMediaPlayer;
    private PlayerMessageHandler mMessageHandler;
    private MetaData mMetaData;
    /**
     * The view given to the last playNewAudio call; it is told to pause and stop directly when
     * another audio replaces it.
     */
    private IAudioView mCurrentAudioView;

    private static final int MSG_START = 1;
    private static final int MSG_PAUSE = 2;
    private static final int MSG_STOP = 3;
    private static final int MSG_UPDATE = 4;
    private static final int MSG_COMPLETE = 5;

    private static FAQAudioPlayerManager sManager;

    private FAQAudioPlayerManager() {
        mMediaPlayer = new MediaPlayer();
        // This is where prepareAsync from playNewAudio ends: playback starts, then MSG_START
        // informs the view and begins the progress ticks. The listeners read mMessageHandler only
        // when they fire, after the constructor has set it.
        mMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            mMessageHandler.sendEmptyMessage(FAQAudioPlayerManager.MSG_START);
        });

        mMediaPlayer.setOnCompletionListener(mp -> {
            mMessageHandler.removeMessages(MSG_UPDATE);
            mMessageHandler.sendEmptyMessage(FAQAudioPlayerManager.MSG_COMPLETE);
        });

        // Returning false makes MediaPlayer call the completion listener, so an error reaches the
        // view as completion.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                return false;
            }
        });

        mMessageHandler = new PlayerMessageHandler(mMediaPlayer);
    }

    /**
     * Lazily creates the shared instance. Because the Handler is built in the constructor, the
     * first call fixes which thread's Looper runs the view callbacks, and that thread must have a
     * Looper.
     */
    public static FAQAudioPlayerManager getInstance() {
        if (sManager == null) {
            synchronized (FAQAudioPlayerManager.class) {
                if (sManager == null) {
                    sManager = new FAQAudioPlayerManager();
                }
            }
        }

        return sManager;
    }

    @Override
    public void playNewAudio(MetaData metaData, IAudioView audioView, String audioUrl) {
        // The old view is notified synchronously here because setAudioView below repoints the
        // handler, so queued messages would reach the new view instead.
        stopPlaybackResetAudioView();

        mCurrentAudioView = audioView;
        mMetaData = metaData;
        mMessageHandler.setAudioView(audioView);
        // reset
        mMediaPlayer.reset();

        try {
            mMediaPlayer.setDataSource(audioUrl);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // A source that cannot be set is reported as completion, so the view leaves its
            // playing state.
            mMessageHandler.sendEmptyMessage(MSG_COMPLETE);
        }
    }

    /**
     * 控制播放状态，关闭当前播放
     */
    private void stopPlaybackResetAudioView() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mMediaPlayer.stop();
        }

        if (mCurrentAudioView != null) {
            mCurrentAudioView.onPlayerPause();
            mCurrentAudioView.onPlayerStop();
        }
    }

    @Override
    public void stopAnyPlayback() {
        mMessageHandler.sendEmptyMessage(MSG_UPDATE);

        if (isPlaying()) {
            mMediaPlayer.pause();
            mMediaPlayer.stop();
        }
        // Reset happens whether or not audio was playing, so the next setDataSource starts from
        // idle. Clearing the metadata makes getMetaData return null afterwards.
        mMediaPlayer.reset();
        mMetaData = null;

        mMessageHandler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }

        mMessageHandler.sendEmptyMessage(MSG_PAUSE);
    }

    @Override
    public void play() {
        if (!isPlaying()) {
            mMediaPlayer.start();
        }

        // MSG_START is sent even when audio is already playing, so the view resyncs and a progress
        // tick is scheduled.
        mMessageHandler.sendEmptyMessage(MSG_START);
    }

    @Override
    public MetaData getMetaData() {
        return mMetaData;
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    /**
     * This instance must not be used after dispose, since its handler and player become null.
     * Clearing sManager makes getInstance build a new one.
     */
    public void dispose() {
        stopAnyPlayback();

        mMessageHandler.release();
        mMessageHandler = null;
        mMediaPlayer.release();
        mMediaPlayer = null;
        sManager = null;
    }

    private static class PlayerMessageHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep a discarded view reachable. Messages
         * for a view that has been collected are dropped.
         */
        private WeakReference<IAudioView> mReference;
        private MediaPlayer mMediaPlayer;

        public PlayerMessageHandler(MediaPlayer mediaPlayer) {
            mMediaPlayer = mediaPlayer;
        }

        public void setAudioView(IAudioView audioView) {
            mReference =  new WeakReference<>(audioView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mReference == null) {
                return;
            }

            IAudioView absHolder = mReference.get();
            if (absHolder == null) {
                return;
            }

            switch (msg.what) {
                case MSG_START:
                    absHolder.onPlayerStart();
                    // Ticks run every 300 ms, about three per second. Each tick reschedules itself
                    // only while the player is still playing, so the loop ends on the first tick
                    // after playback halts.
                    sendEmptyMessageDelayed(MSG_UPDATE, 300);
                    break;
                case MSG_PAUSE:
                    absHolder.onPlayerPause();
                    removeMessages(MSG_UPDATE);
                    break;
                case MSG_STOP:
                    absHolder.onPlayerStop();
                    break;
                case MSG_UPDATE:
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        absHolder.onPlayerUpdate(mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
                        sendEmptyMessageDelayed(MSG_UPDATE, 300);
                    }
                    break;
                case MSG_COMPLETE:
                    absHolder.onPlayerComplete();
                    removeMessages(MSG_UPDATE);
                    break;
                default:
                    // Only the five MSG_ codes are ever sent here; any other value is treated as a
                    // programming error.
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
        }

        public void release() {
            // Drops pending ticks and the player, so a tick already queued finds no player and
            // does nothing.
            removeMessages(MSG_UPDATE);
            mMediaPlayer = null;
        }
    }
}
