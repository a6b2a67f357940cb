// Stand-in for the app's video player host (package base, not rebuilt here): the player interface
// the views drive and its listeners. The stand-in player (com.zaltenex.ijkwrapper.IJKMediaPlayer)
// decodes nothing; its position advances on a timer.
package base;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public interface IVideoPlayer {

    interface OnPreparedListener {
        void onPrepared(IVideoPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(IVideoPlayer player);
    }

    interface OnErrorListener {
        boolean onError(IVideoPlayer player, int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IVideoPlayer player, int percent);

        void onBufferStart();

        void onBufferEnd();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IVideoPlayer player);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IVideoPlayer player, int width, int height);
    }

    /** The play state as the views show it. */
    interface OnPlayStateChangeListener {
        void onMediaPlay();

        void onMediaPause();

        void onFirstPlay();

        void onStartEvent();

        void onPauseEvent();

        void onOpenVideo();

        void onStop();
    }

    void setDataSource(Context context, Uri uri) throws IOException;

    void prepare() throws IOException;

    void start();

    void pause();

    void stop();

    void seekTo(int msec);

    default void seekTo(long msec) {
        seekTo((int) msec);
    }

    boolean isPlaying();

    /** Milliseconds; 0 before preparing. */
    long getDuration();

    /** Milliseconds. */
    long getCurrentPosition();

    void setRate(float rate);

    float getRate();

    void setVolume(float leftVolume, float rightVolume);

    /** Stops and lets the player go; never throws. */
    void safeRelease();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnPlayStateChangeListener(OnPlayStateChangeListener listener);
}
