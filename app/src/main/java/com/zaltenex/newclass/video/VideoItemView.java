/*
 * Embeds a video player in a view sized to the screen width at 16:9, and switches between a
 * portrait inline layout and a landscape full-screen layout. A VideoMediaController fills the
 * view, and player and controller events update its loading, play and error states. Requests to
 * rotate go to the hosting Activity through setRequestedOrientation. The layout itself changes
 * only when the host forwards the resulting configuration to onActivityConfigurationChanged. The
 * shared isLandscape flag decides what toggleScreen and the back key do. In landscape, a sensor
 * listener flips between the two landscape directions.
 */
package com.zaltenex.newclass.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BasePlayListItem;
import base.IVideoPlayer;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;

/**
 * 视频播放View
 */
public class VideoItemView extends FrameLayout {
    /**
     * Fills this view and supplies the CommonVideoView that the play-state, error and completion
     * listeners attach to.
     */
    protected VideoMediaController mMediaController;

    // 视频宽
    protected int videoWidth;

    // 视频高
    protected int videoHeight;

    public VideoItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sizing waits until the view is attached to a parent, because setViewSize edits the
        // layout params this view already has.
        initViewSize();
    }

    /**
     * Values set here before the view is attached are replaced by initViewSize.
     */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    protected void initViews() {
        mMediaController = new VideoMediaController(getContext());
        mMediaController.setVideoPlayListView(false);
        mMediaController.hideSeeMoreButton();
        mMediaController.hideDefinitionView();
        // The controller is added at MATCH_PARENT in both directions, so it always takes the size
        // given to this view.
        addView(mMediaController, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 监听播放事件
        if (mMediaController != null) {
           // Playback feedback arrives only through these listeners, so the controller's loading,
           // play-button and error states depend on this wiring.
           mMediaController.getCommonVideoView().setOnPlayStateChangeListener(mOnPlayStateChangeListener);
           mMediaController.getCommonVideoView().setOnErrorListener(mOnErrorListener);
           mMediaController.getCommonVideoView().setOnCompletionListener(mOnCompletionListener);
           mMediaController.setOnEventListener(mOnEventListener);
        }

        // The listener is created but left disabled; screenToHorizontal and unlocking enable it,
        // while screenToVertical, locking and onDestroy disable it.
        orientationEventListener = new OrientationEventListener(getContext().getApplicationContext(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // For example, 90 degrees requests reverse landscape and 270 requests landscape;
                // angles near portrait and the -1 reported when the device lies flat match neither
                // range and change nothing.
                if (orientation > 55 && orientation < 125) {
                    ((Activity) VideoItemView.this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);//设置为逆 横屏
                } else if (orientation > 235 && orientation < 305) {
                    ((Activity) VideoItemView.this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置为正 横屏
                }
            }
        };
    }

    protected void initViewSize() {
        videoWidth = DisplayUtils.getScreenWidth(getContext());
        // Integer math: a 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
        videoHeight = videoWidth * 9 / 16;
        setViewSize(this, LayoutParams.MATCH_PARENT, videoHeight);
    }

    /**
     * Changes the view's existing layout params in place and sets them again so the new size takes
     * effect; a null view is ignored.
     */
    protected void setViewSize(View videoView, int videoWidth, int videoHeight) {
        if (videoView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.width = videoWidth;
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * Set both by the orientation requests and by the layout handlers, so it reflects the latest
     * request or applied configuration.
     */
    protected boolean isLandscape = false;

    public void toggleScreen() {
        if (isLandscape) {
            setScreenVertical();
        } else {
            setScreenHorizontal();
        }
    }

    /**
     * Only asks the Activity to rotate; the full-screen layout is applied later in
     * screenToHorizontal when the configuration change is forwarded. With a non-Activity context
     * nothing happens and the flag stays unchanged.
     */
    public void setScreenHorizontal() {
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
        }
    }

    public void setScreenVertical() {
        if (getContext() instanceof Activity) {
            ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLandscape = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses playback when the view leaves the window, so audio stops even if the host never
        // calls onDestroy.
        onPauseVideo();
    }

    /**
     * The host must call this explicitly; it releases the controller and turns off the orientation
     * sensor listener.
     */
    public void onDestroy() {
        if (mMediaController != null) {
            mMediaController.onDestroy();
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // In landscape, back returns to portrait and the event is consumed; otherwise false lets
        // the host handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLandscape) {
            toggleScreen();
            return true;
        }
        return false;
    }

    /**
     * The surface is widened before this view is set to fill its parent, so the video keeps 16:9
     * at full screen height.
     */
    protected void screenToHorizontal() {
        isLandscape = true;
        setVideoViewHorizontal();
        setViewSize(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }
        if (mMediaController != null) {
            mMediaController.setMediaControllerOrientation(true);
        }
        if (mScreenOrientationChangeListener != null) {
            mScreenOrientationChangeListener.onScreenToHorizontal();
        }
    }

    protected void setVideoViewHorizontal() {
        View videoLayout = findViewById(R.id.common_surface_videoView);
        if (videoLayout != null) {
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            // On a device whose screen height reads 1080 px, the surface becomes 1080 * 16 / 9 =
            // 1920 px wide and 1080 px high.
            params.width = DisplayUtils.getScreenHeight(getContext()) * 16 / 9;
            params.height = DisplayUtils.getScreenHeight(getContext());
            videoLayout.setLayoutParams(params);
        }
    }

    protected void screenToVertical() {
        isLandscape = false;
        // Returns to the 16:9 height calculated by initViewSize.
        setViewSize(this, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        View videoLayout = findViewById(R.id.common_surface_videoView);
        if (videoLayout != null) {
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayout.setLayoutParams(params);
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        if (mMediaController != null) {
            mMediaController.setMediaControllerOrientation(false);
        }

        if (mScreenOrientationChangeListener != null) {
            mScreenOrientationChangeListener.onScreenToVertical();
        }
    }

    private IVideoPlayer.OnPlayStateChangeListener mOnPlayStateChangeListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onOpenVideo() {
        }

        @Override
        public void onFirstPlay() {
            // The first frame ends the initial loading state, shows the controls and sets the
            // button to playing.
            if (mMediaController != null) {
                mMediaController.hideFirstLoading();
                mMediaController.show();
                mMediaController.setPlayStatus(true);
            }
        }

        @Override
        public void onMediaPlay() {
        }

        @Override
        public void onMediaPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onStartEvent() {
            // Keeps the controller's play button in step with starts and pauses.
            mMediaController.setPlayStatus(true);
        }

        @Override
        public void onPauseEvent() {
            mMediaController.setPlayStatus(false);

        }
    };

    private IVideoPlayer.OnCompletionListener mOnCompletionListener = new IVideoPlayer.OnCompletionListener() {// 播放完成
        @Override
        public void onCompletion(IVideoPlayer iVideoPlayer) {
            // A completion reported more than 5 seconds before the end is treated as a loading
            // error. For example, with a duration of 600000 ms, a position of 300000 is an error
            // and 597000 is normal completion; a null player counts as completion.
            if(iVideoPlayer!=null &&
                    iVideoPlayer.getCurrentPosition()<iVideoPlayer.getDuration()-5000){
                if (mMediaController != null) {
                    mMediaController.showLoadingVideoError();
                }
            }else{
                if (mMediaController != null) {
                    mMediaController.onVideoPlayComplete();
                }
            }
        }
    };

    private IVideoPlayer.OnErrorListener mOnErrorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer iVideoPlayer, int what, int extra) {
            YLog.error(this, "player onError: " + what + "/" + extra);
            if (mMediaController != null) {
                // Progress is saved before the error view is shown, so the playback position is
                // kept.
                mMediaController.saveCurrentVideoPlayProgress();
                mMediaController.showLoadingVideoError();
            }
            ToastUtil.showMessage(getContext(), "播放器出错(" + what + "/"  + extra + ")");
            return false;
        }
    };

    private VideoMediaController.OnEventListener mOnEventListener = new VideoMediaController.OnEventListener() {

        @Override
        public void onVideosItemListClick(int position) {

        }

        @Override
        public void onNextPlayLessonClick(int position) {

        }

        @Override
        public void onBackClick() {
            if (isLandscape) {
                toggleScreen();
            }
        }

        @Override
        public void onStartDragSeekBar() {

        }


        @Override
        public void onFullScreenClick() {
            setScreenHorizontal();
        }

        @Override
        public void onSetLockEnable(boolean isLock) {
            // Locking stops the sensor from changing the orientation, and unlocking lets it follow
            // the device again.
            if (isLock) {
                orientationEventListener.disable();
            } else {
                orientationEventListener.enable();
            }
        }

        @Override
        public void onUploadByIntervalHandler() {

        }
    };

    // 方向改变的callback
    private ScreenOrientationChangeListener mScreenOrientationChangeListener;

    protected OrientationEventListener orientationEventListener;
    /**
     * The host Activity must forward its configuration changes here; this is the only path that
     * applies the landscape or portrait layout.
     */
    public void onActivityConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            screenToHorizontal();
        }else {
            screenToVertical();
        }
    }

    public void startPlay(BasePlayListItem item) {
        // Wraps the single item in a one-element play list for the controller.
        ArrayList<BasePlayListItem> playListItems = new ArrayList<>();
        playListItems.add(item);
        mMediaController.setPlayList(playListItems);
        mMediaController.setPlayVideoPath(true);
    }

    /**
     * 设置屏幕方向改变的监听
     * @param screenOrientationChangeListener
     */
    public void setScreenOrientationChangeListener(ScreenOrientationChangeListener screenOrientationChangeListener) {
        this.mScreenOrientationChangeListener = screenOrientationChangeListener;
    }

    /**
     * 暂停视频播放
     */
    public void onPauseVideo() {
        // Pauses only when the player exists and is currently playing.
        if (mMediaController != null && mMediaController.getCommonVideoView() != null
                && mMediaController.getCommonVideoView().isPlaying()) {
            mMediaController.getCommonVideoView().pause();
        }
    }

    /**
     * 监听屏幕旋转事件的接口
     */
    public interface ScreenOrientationChangeListener {
        /**
         * 屏幕旋转为横屏
         */
        void onScreenToHorizontal();

        /**
         * 屏幕旋转为竖屏
         */
        void onScreenToVertical();
    }
}
