// Stand-in for the app's video player host (package base, not rebuilt here): a view that plays one
// address through an IVideoPlayer and tells its play-event listeners of starts and pauses.
package base;

public interface IBaseVideoView {

    interface OnPlayEventListener {
        void onMediaStart();

        void onMediaPause();
    }

    long getDuration();

    void seekTo(long msec);

    long getCurrentPosition();

    void pause();

    void start();

    void setVideoPath(String path);

    void release();

    float getCurrentPlayRate();

    boolean isPlaying();

    /** The position to start at once prepared (ms). */
    void setPosition(long position);

    void setRate(float rate);

    void setOnCompletionListener(IVideoPlayer.OnCompletionListener listener);

    void setOnPreparedListener(IVideoPlayer.OnPreparedListener listener);

    void setOnPlayStateChangeListener(IVideoPlayer.OnPlayStateChangeListener listener);

    void setOnSeekCompleteListener(IVideoPlayer.OnSeekCompleteListener listener);

    void setOnErrorListener(IVideoPlayer.OnErrorListener listener);

    void setOnBufferingUpdateListener(IVideoPlayer.OnBufferingUpdateListener listener);

    void addOnPlayEventListener(OnPlayEventListener listener);

    void removeOnPlayEventListener(OnPlayEventListener listener);
}
