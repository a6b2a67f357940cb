/*
 * A player container whose size follows the video's shape. A portrait or square video fills the
 * screen width, with a height capped by `mMaxHeight`. Any other video is drawn 16:9 at screen
 * width. `setSize` records the video dimensions and lays out the player, cover and controller. The
 * `setLayoutParams` override then rescales the cover, video view and controller height each time
 * this layout's own params change. `handleOffsetChanged` grows or shrinks the layout as its parent
 * scrolls. `onFullScreenClick` snapshots sizes for `screenToVertical` to restore after
 * `screenToHorizontal`.
 */
package com.zaltenex.newclass.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BasePlayListItem;
import base.IVideoPlayer;

import com.zaltenex.newclass.video.VideoMediaController;
import com.lorlanex.android.discover.databinding.DiscoverViewZoomPlayerLayoutBinding;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.playercontroller.CommonVideoView;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;

public class ViewZoomPlayerLayout extends FrameLayout {
    private int mMinHeight;//mMinHeight代表我们能接受的最小高度
    private int mMaxHeight;//mMaxHeight代表我们能接受的最大高度
    /**
     * Only read in `onInterceptTouchEvent`. When true, every touch is taken from the child views.
     */
    private boolean isIntercept = false;
    private int mWidthPx;//视频真实宽
    private int mHeightPx;//视频真实高

    private DiscoverViewZoomPlayerLayoutBinding mBinding;

    public ViewZoomPlayerLayout(@NonNull Context context) {
        this(context, null);
    }

    public ViewZoomPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewZoomPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the inflated binding to this layout makes the cover and controller children of
        // this layout.
        mBinding = DiscoverViewZoomPlayerLayoutBinding.inflate(LayoutInflater.from(context), this);
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        // Smallest acceptable height is a 16:9 strip at screen width, e.g. 1080 px wide gives 607
        // px.
        mMinHeight = screenWidth * 9 / 16;

        mBinding.videoMediaController.hidePipView();

        initViewView();
    }

    /**
     * 由于移动的高度不会一直固定，所以此处我们给出一个归位的方法以恢复原始的diff大小
     */
    public void reset() {
        //恢复View的layout  然后更新视图
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Params are changed in place without `setLayoutParams`, so they take effect on the next
        // layout pass, and the cover and video view are not resized here.
        if (lp instanceof MarginLayoutParams) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //每次重置都归位
            ((MarginLayoutParams) lp).topMargin = 0;
        }

        //移动的高度每次重置清零
        mOffset = 0;
    }

    /**
     * `maxHeight` is the caller's ceiling. `mMaxHeight` becomes the smaller of that and the
     * video's height scaled to screen width.
     */
    public void setSize(int widthPx, int heightPx, int maxHeight) {
        mWidthPx = widthPx;
        mHeightPx = heightPx;
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        mMaxHeight = maxHeight;
        if (mWidthPx > 0 && mHeightPx > 0) {
            // Example: screen 1080, video 720x1280 gives 1080*1280/720 = 1920. With `maxHeight`
            // 1600, `mMaxHeight` becomes 1600. With zero or negative dimensions the caller's
            // `maxHeight` is kept as is.
            int computeHeight = screenWidth * mHeightPx / widthPx;
            mMaxHeight = Math.min(computeHeight, maxHeight);
        }

        YLog.warn(this, "  setSize maxHeight=" + maxHeight + " mMaxHeight=" + mMaxHeight + " mWidthPx=" + mWidthPx + " mHeightPx=" + mHeightPx
                + " screenWidth=" + screenWidth + " isShouldFullScreen=" + isShouldFullScreen());
        // Passes the raw video width but the capped height, so in portrait mode the video view
        // width is the source pixel width.
        handleVideoSize(widthPx, mMaxHeight, true);
    }

    public int getMinVideoHeight() {
        return mMinHeight;
    }

    /**
     * Before `setSize`, a non-portrait video reports 0, because `videoHeight` is only filled by
     * `handleVideoSize`.
     */
    public int getInitVideoHeight() {
        if (isShouldFullScreen()) {
            return mMaxHeight;
        } else {
            return videoHeight;
        }
    }

    /**
     * Square videos count as full screen too, since height equal to width passes.
     */
    public boolean isShouldFullScreen() {
        return mWidthPx > 0 && mHeightPx > 0 && mHeightPx >= mWidthPx;
    }

    private void handleVideoSize(int widthPx, int heightPx, boolean isFromInit) {
        if (isShouldFullScreen()) {
            // Switches the video view to its parent class's measuring only when it is a
            // `CommonVideoView`.
            if (getPlayController().getCommonVideoView() instanceof CommonVideoView) {
                getPlayController().getCommonVideoView().setUseSuperMeasure(true);
            }
            //直立模式视频等比例缩放
            setViewSize((View) mBinding.videoMediaController.getCommonVideoView(), widthPx, heightPx);
            int maxWidth = DisplayUtils.getScreenWidth(getContext());
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // The container always spans the full screen width while its height is the capped
            // video height. Its `setLayoutParams` call below goes through the override, which
            // already resizes cover, video view and controller.
            layoutParams.width = maxWidth;
            layoutParams.height = heightPx;

            //遮罩层的大小
            setLayoutParams(layoutParams);

            View cover = getCoverView();
            ViewGroup.LayoutParams coverLayoutParams = cover.getLayoutParams();
            // Keeps the video's aspect: width = widthPx * heightPx / mHeightPx. For 720x1280 shown
            // at 1600 the scale is 0.8, so the cover is 900 px wide.
            coverLayoutParams.width = (int) (widthPx / (mHeightPx * 1.0f / heightPx));
            coverLayoutParams.height = heightPx;
            cover.setLayoutParams(coverLayoutParams);
        } else {
            // Landscape videos ignore the passed size and use screen width with a 16:9 height,
            // stored for `getInitVideoHeight` and for restoring after rotation.
            videoWidth = DisplayUtils.getScreenWidth(getContext());
            videoHeight = videoWidth * 9 / 16;
            setViewSize(mBinding.videoMediaController, videoWidth, videoHeight);
            setViewSize((View) mBinding.videoMediaController.getCommonVideoView(), videoWidth, videoHeight);
            setViewSize(mBinding.cover, videoWidth, videoHeight);
            setViewSize(this, videoWidth, videoHeight);
        }

    }

    public View getCoverView() {
        return mBinding.cover;
    }

    /**
     * Every change to this layout's params, including those from `setViewSize`, `setMarginTop` and
     * `handleOffsetChanged`, passes here. Portrait videos then have the cover, video view and
     * controller height rebuilt from the new height.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);

        YLog.warn(this, "ViewZoomPlayerLayout setLayoutParams params.height=" + params.height + " params.width=" + params.width + " " + isShouldFullScreen());
        if (isShouldFullScreen()) {
            int layoutHeight = params.height;
            // The layout itself may be taller than `mMaxHeight` (e.g. `mMaxHeight` plus a positive
            // offset), but the cover and video never exceed it.
            if (layoutHeight > mMaxHeight) {
                layoutHeight = mMaxHeight;
            }

            //遮罩层的大小
            View cover = getCoverView();
            ViewGroup.LayoutParams coverLayoutParams = cover.getLayoutParams();
            // Width scales with height at the source aspect, e.g. 720x1280 at height 1300 gives
            // 720*1300/1280 = 731. A height of 0 gives a width of 0, since the float ratio becomes
            // infinite.
            coverLayoutParams.width = (int) (mWidthPx / (mHeightPx * 1.0f / layoutHeight));
            coverLayoutParams.height = layoutHeight;
            cover.setLayoutParams(coverLayoutParams);

            // The video view copies the cover size so picture and cover stay aligned.
            View videoView = (View) mBinding.videoMediaController.getCommonVideoView();
            ViewGroup.LayoutParams videoViewLayoutParams = videoView.getLayoutParams();
            videoViewLayoutParams.width = coverLayoutParams.width;
            videoViewLayoutParams.height = coverLayoutParams.height;
            videoView.setLayoutParams(videoViewLayoutParams);

            // Only the controller height follows the cover. Its width is left as set elsewhere.
            ViewGroup.LayoutParams layoutParams = mBinding.videoMediaController.getLayoutParams();
            if (coverLayoutParams != null) {
                //重新赋值controller的高度
                layoutParams.height = coverLayoutParams.height;
                mBinding.videoMediaController.setLayoutParams(layoutParams);
            }

        }

    }

    /**
     * 是否拦截事件,子类可覆写
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends the whole gesture to this layout's own `onTouchEvent` instead of to
        // the controller.
        if (isIntercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * 即将播放的视频信息字段
     */

    private VideoMediaController mMediaController;//视频播放控制器
    private long videoStartPlayPosition = 0;//记录视频开始的偏移量

    protected int videoWidth;

    protected int videoHeight;

    /**
     * Disables the playlist, see-more, definition and settings features of the controller before
     * listeners are attached.
     */
    private void initViewView() {
        //初始化视频控件
        mMediaController = mBinding.videoMediaController;
        mMediaController.setVideoPlayListView(false);
        mMediaController.hideSeeMoreButton();
        mMediaController.hideDefinitionView();
        mMediaController.setEnableChangesSettings(false);
        initVideoViews();
    }

    /**
     * 初始化视频View
     */
    protected void initVideoViews() {
        // Guards the case where the controller was not yet assigned, since subclasses may call
        // this again.
        if (mMediaController != null) {
            mMediaController.getCommonVideoView().setOnPlayStateChangeListener(mOnPlayStateChangeListener);
            mMediaController.getCommonVideoView().setOnErrorListener(mOnErrorListener);
            mMediaController.getCommonVideoView().setOnCompletionListener(mOnCompletionListener);
        }
    }


    /**
     * 动态设置view的尺寸
     */
    protected void setViewSize(View view, int width, int height) {
        // A view without params gets new ones, so sizing works before the view is attached.
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }


    /**
     * 暂停正在播放的视频
     */
    public void onStop() {
        // Pauses only when playing, so repeated stops do nothing.
        if (mMediaController != null && mMediaController.getCommonVideoView() != null) {
            if (mMediaController.getCommonVideoView().isPlaying()) {
                mMediaController.getCommonVideoView().pause();
            }
        }
    }

    /**
     * 开始播放
     */
    public void startPlay(BasePlayListItem playListItem) {
        // The controller takes a list, so the single item is wrapped in a one-element playlist.
        ArrayList<BasePlayListItem> items = new ArrayList<>();
        items.add(playListItem);
        mMediaController.setPlayList(items);
        // A resume offset is applied only when positive. Otherwise playback starts from the
        // controller's default position.
        if (videoStartPlayPosition > 0) {
            mMediaController.setStartPosition(videoStartPlayPosition);
        }
        mMediaController.setPlayVideoPath(true);
    }

    /**
     * 视频播放状态改变回调
     */
    private IVideoPlayer.OnPlayStateChangeListener mOnPlayStateChangeListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onOpenVideo() {
        }

        @Override
        public void onFirstPlay() {
            // On the first rendered frame, the loading indicator is swapped for the visible
            // controller in the playing state.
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
            // Start and pause events keep the controller's play or pause button in step with the
            // player.
            mMediaController.setPlayStatus(true);
        }

        @Override
        public void onPauseEvent() {
            mMediaController.setPlayStatus(false);
        }
    };

    /**
     * 播放出错回调
     */
    private IVideoPlayer.OnErrorListener mOnErrorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer mp, int what, int extra) {
            // Progress is saved before the error view is shown, so the position survives a retry.
            YLog.error(this, "player onError: " + what + "/" + extra);
            if (mMediaController != null) {
                mMediaController.saveCurrentVideoPlayProgress();
                mMediaController.showLoadingVideoError();
            }
            ToastUtil.showMessage(getContext(),
                    "播放器出错(" + what + "/" + extra + ")");
            return false;
        }
    };

    /**
     * 播放完成回调
     */
    private IVideoPlayer.OnCompletionListener mOnCompletionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer mp) {
            // A completion more than 5000 ms before the end counts as abnormal. With duration
            // 60000, position 50000 (< 55000) shows the error view, while position 56000 runs the
            // normal completion.
            if (mp != null && mp.getCurrentPosition() < mp.getDuration() - 5000) {
                /**
                 * 小于视频长度-5000毫秒，看做是异常回调（增加兼容性处理）
                 */
                if (mMediaController != null) {
                    mMediaController.showLoadingVideoError();
                }
            } else {
                if (mMediaController != null) {
                    mMediaController.onVideoPlayComplete();
                }
            }
        }
    };

    /**
     * Call `onFullScreenClick` first, because `screenToVertical` restores the sizes it saves.
     */
    public void screenToHorizontal() {
        setHorizontalVideoViewSize();
        mMediaController.setMediaControllerOrientation(true);
    }

    public void screenToVertical() {
        setVerticalVideoViewSize();
        mMediaController.setMediaControllerOrientation(false);
    }

    /**
     * The portrait branch restores the sizes saved by `onFullScreenClick`. If that was never
     * called they are 0.
     */
    private void setVerticalVideoViewSize() {
        if (isShouldFullScreen()) {
            // Resizing this layout passes through the override, so the controller and video view
            // sizes set after it are the values that remain until `setMarginTop`.
            setViewSize(this, mCurrentWidth, mCurrentHeight);
            setViewSize(mBinding.videoMediaController, mCurrentWidth, mCurrentHeight);
            View videoView = (View) mBinding.videoMediaController.getCommonVideoView();
            setViewSize(videoView, mCurrentVideoWidth, mCurrentVideoHeight);
            // Reapplies the current scroll offset as a negative top margin. This again runs the
            // override, which rebuilds cover and video size from the restored height.
            setMarginTop(-mOffset);
        } else {
            // Non-portrait videos return to the 16:9 sizes computed in `handleVideoSize`. The
            // cover is not resized here.
            setViewSize(mBinding.videoMediaController, videoWidth, videoHeight);
            setViewSize((View) mBinding.videoMediaController.getCommonVideoView(), videoWidth, videoHeight);
            setViewSize(this, videoWidth, videoHeight);
        }

    }

    private void setMarginTop(int topMargin) {
        // Margins can only be set when the parent supplied `MarginLayoutParams`. Otherwise nothing
        // changes.
        if (getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            layoutParams.topMargin = topMargin;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Sizes saved by `onFullScreenClick` before rotating, used only by `setVerticalVideoViewSize`.
     */
    private int mCurrentWidth;
    private int mCurrentHeight;
    private int mCurrentVideoHeight;
    private int mCurrentVideoWidth;

    private void setHorizontalVideoViewSize() {
        int width = 0;
        int height = 0;

        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int screenHeight = DisplayUtils.getScreenHeight(getContext());

        // For portrait videos everything is set to screen size. The override then caps the cover
        // and video view at `mMaxHeight` with the video's aspect, and the margin is cleared.
        if (isShouldFullScreen()) {
            //视频全屏显示
            width = screenWidth;
            height = screenHeight;
            setViewSize((View) mBinding.videoMediaController.getCommonVideoView(), width, height);
            setViewSize(mBinding.videoMediaController, width, height);
            setViewSize(this, width, height);
            setMarginTop(0);
        } else {
            // Landscape videos get a 16:9 picture as tall as the screen, e.g. height 1080 gives
            // width 1920, while the controller and this layout fill their parents.
            width = DisplayUtils.getScreenHeight(getContext()) * 16 / 9;
            height = DisplayUtils.getScreenHeight(getContext());
            setViewSize((View) mBinding.videoMediaController.getCommonVideoView(), width, height);
            setViewSize(mBinding.videoMediaController, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setViewSize(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private int getMaxHeight() {
        return mMaxHeight;
    }

    public VideoMediaController getPlayController() {
        return mBinding.videoMediaController;
    }

    public View getPlayControllerBottomLayout() {
        return mBinding.videoMediaController.getBottomLayout();
    }

    public void onDestroy() {
        if (mMediaController != null) {
            mMediaController.onDestroy();
        }
    }

    /**
     * Reads the current params, so it must run while still in portrait layout. It assumes this
     * layout and the video view both have params.
     */
    public void onFullScreenClick() {
        mCurrentHeight = getLayoutParams().height;
        mCurrentWidth = getLayoutParams().width;
        View videoView = (View) mBinding.videoMediaController.getCommonVideoView();
        ViewGroup.LayoutParams videoViewLayoutParams = videoView.getLayoutParams();
        mCurrentVideoHeight = videoViewLayoutParams.height;
        mCurrentVideoWidth = videoViewLayoutParams.width;
        Log.e("TAG", "  screenToHorizontal mCurrentHeight= " + mCurrentHeight + " mCurrentWidth=" + mCurrentWidth
                + " mCurrentVideoHeight=" + mCurrentVideoHeight + " mCurrentVideoWidth=" + mCurrentVideoWidth + " videoView scaley=" + videoView.getScaleY()
                + " scaleX=" + videoView.getScaleX() + " videoView=" + videoView.getMeasuredHeight());
    }

    public void hide() {
        setVisibility(GONE);
    }

    public long getVideoProgress() {
        return mBinding.videoMediaController.getCurrentPosition();
    }

    private int mOffset;//移动的距离


    /**
     * 控制View大小的回调方法
     */
    public void handleOffsetChanged(int offset) {
        // Stored so `setVerticalVideoViewSize` can reapply the same margin after rotation, and
        // cleared by `reset`.
        mOffset = offset;
        YLog.info(this, "ViewZoomPlayerLayout handleOffsetChanged mOffset=" + mOffset);
        if (getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            // Height grows by the offset while the top margin shifts up by the same amount, e.g.
            // `mMaxHeight` 1600 and offset -300 give height 1300 and top margin 300.
            layoutParams.height = mMaxHeight + offset;
            layoutParams.topMargin = -offset;
            setLayoutParams(layoutParams);
        }
    }
}
