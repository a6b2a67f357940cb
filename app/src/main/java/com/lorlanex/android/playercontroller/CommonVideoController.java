/*
 * Builds a video controller view around a CommonVideoView and keeps the bars, tips and play
 * session in step with it. The constructor inflates the frame, adds the video view, inflates both
 * bottom bars, wires every tap and seek listener, then picks the bar for the present orientation;
 * subclass hooks run inside that sequence. Playback events come back from the video view through
 * one inner listener, which drives the time keeper, the play icons and the progress ticks. A
 * single handler runs the per-second tick, the minute upload, the bars' fade-out and tip
 * dismissal. playUrl opens a session, and onDestroy ends every scheduled message.
 */
package com.lorlanex.android.playercontroller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.playercontroller.listener.IOnTimerUpdateListener;
import com.lorlanex.android.playercontroller.util.PrefUtils;

import base.IBaseVideoView;
import base.IVideoPlayer;
import io.vov.vitamio.caidao.BaseMediaController;
import io.vov.vitamio.caidao.TimeKeeper;
import io.vov.vitamio.caidao.TimeKeeperBean;
import io.vov.vitamio.caidao.VolumeManager;
import io.vov.vitamio.utils.StringUtils;

/**
 * The players' media controller: a CommonVideoView with a top bar and a bottom bar per orientation
 * (portrait and landscape layouts, both inflated, one shown). It plays an address from a start
 * position, keeps a TimeKeeper of the play session (resumed while playing, paused on pause, done on
 * completion, a new stretch after a seek), updates the seek bar and times every second, tells the
 * timer listener and the barrage of the position, asks for an interval log upload every minute once
 * started, and reports the user's play, pause and seek to the stat listener. Subclasses say which
 * lesson plays and what the bars' taps do (the on...Clicked hooks).
 */
public class CommonVideoController extends BaseMediaController {

    /** What the barrage over the player is told. */
    public interface IBarrageListener {
        /**
         * Called when the send-message button in the bar is tapped.
         */
        void clickSendBarrage();

        /**
         * Called on each progress tick with the playback position in milliseconds, even while the
         * user drags the seek bar.
         */
        void updateEverySecond(long curPosition);

        /**
         * Called with the new state each time the barrage toggle is tapped.
         */
        void openOrCloseBarrage(boolean isOpen);

        /**
         * Called, after toolbarStatus(false), whenever the bars are hidden.
         */
        void dismissDetails();

        /**
         * Called with true when the bars are shown and false when they are hidden.
         */
        void toolbarStatus(boolean isShow);
    }

    /**
     * Message codes of signalDelayedHandler; each code runs its own chain of delayed messages.
     */
    protected static final int FADE_OUT = 1;
    protected static final int SHOW_PROGRESS = 2;
    protected static final int DUPLICATE_UPLOAD_VIDEO_LOG = 6;
    protected static final int DISMISS_HOMEWORK_TIPS_WINDOW = 1004;
    /**
     * Delay in milliseconds before the first interval upload, and between later ones.
     */
    protected static final int DUPLICATE_UPLOAD_TIME_INTERVAL = 60 * 1000;
    /**
     * How long show() keeps the bars before FADE_OUT is sent, in milliseconds.
     */
    private static final int DEFAULT_TIMEOUT = 5000;

    protected CommonVideoView mCommonVideoView;
    protected VideoControllerTipsView mControllerTipsView;
    protected View mTopBar;
    protected TextView mTitleView;
    protected FrameLayout mBottomContainer;
    protected View mPortraitBottomView;
    protected View mHorizontalBottomView;
    /** The seek bar of the orientation shown. */
    protected SeekBar mSeekBar;
    /**
     * Both bars are set on every progress update, so switching orientation shows the same
     * position.
     */
    protected SeekBar mPortraitSeekBar;
    protected SeekBar mHorizontalSeekBar;
    /**
     * Carries the fade-out, progress-tick, upload and tip messages. onDestroy clears all of them.
     */
    protected SignalCommonControllerDelayedHandler signalDelayedHandler;

    protected boolean mIsInPictureInPictureMode;
    protected boolean mIsLandscape;
    protected boolean mShowing;
    protected boolean mIsDragging;
    /**
     * Set when the user taps pause. It is cleared by start() and by an auto-playing playUrl. A
     * definition change uses it to decide whether to resume.
     */
    protected boolean mIsHandPause;
    protected boolean mIsLocked;
    protected boolean mIsDestroy;
    protected boolean mEnableChangesSettings = true;
    protected boolean mBarrageOpen;
    /**
     * Wall-clock time in milliseconds when playUrl last ran. It is not a playback position.
     */
    protected long mStartPlayTime;
    protected long mStartPosition;
    /**
     * Definition code 1, 2 or 3. It cycles 1→2→3→1 and falls back to 2 when the stored preference
     * is zero or negative.
     */
    protected int mCurClarity;
    protected String mCurPlayUrl;
    protected String mQrCodeImageUrl;
    protected IOnTimerUpdateListener mOnTimerUpdateListener;
    protected IBarrageListener mBarrageListener;

    public CommonVideoController(Context context) {
        this(context, null);
    }

    public CommonVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The handler is created before the views are inflated because binding and show() post
        // messages to it.
        signalDelayedHandler = new SignalCommonControllerDelayedHandler(this);
        mCurClarity = PrefUtils.getVideoDefinition(context);
        if (mCurClarity <= 0) {
            mCurClarity = 2;
        }
        LayoutInflater.from(context).inflate(R.layout.player_common_video_controller, this, true);
        mCommonVideoView = new CommonVideoView(context);
        // The players size the video by this id (16:9 in landscape, full in picture-in-picture).
        mCommonVideoView.setId(R.id.common_surface_videoView);
        ((FrameLayout) findViewById(R.id.pc_video_container)).addView(mCommonVideoView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Field initializers run before this constructor body, so mInnerListener is already set
        // here.
        mCommonVideoView.setInnerListener(mInnerListener);
        // The stored speed index is clamped into the rate table. A stored 7 becomes index 4
        // (2.0f), and a stored -1 becomes index 0 (0.7f).
        mCommonVideoView.setRate(BaseVideoPlaySpeedView.rateSelect[Math.max(0,
                Math.min(PrefUtils.getMediaPlaySpeed(context), BaseVideoPlaySpeedView.rateSelect.length - 1))]);
        mControllerTipsView = findViewById(R.id.pc_controller_tips_view);
        mTopBar = findViewById(R.id.pc_top_bar);
        mTitleView = findViewById(R.id.pc_tv_title);
        mBottomContainer = findViewById(R.id.pc_bottom_container);
        // Both bottom bars are inflated and added before bindCommonViews. findViewById only
        // searches views already in the tree, so the bars' buttons would otherwise get no
        // listeners.
        mPortraitBottomView = LayoutInflater.from(context).inflate(getVideoBottomVertialLayout(), mBottomContainer, false);
        mHorizontalBottomView = LayoutInflater.from(context).inflate(getVideoBottomHorizontalLayout(), mBottomContainer, false);
        mBottomContainer.addView(mPortraitBottomView);
        mBottomContainer.addView(mHorizontalBottomView);
        mPortraitSeekBar = mPortraitBottomView.findViewById(R.id.sbar_portrait_controller);
        mHorizontalSeekBar = mHorizontalBottomView.findViewById(R.id.sbar_controller);
        // Binding runs before initView, so a subclass that sets its own listener on a shared id in
        // initView replaces the one set here.
        bindCommonViews();
        initView();
        // Called last, because it needs both bottom bars and their seek bars to choose mSeekBar.
        setMediaControllerOriention();
    }

    /** The bottom bar in portrait. */
    protected int getVideoBottomVertialLayout() {
        // This runs from the base constructor, so an override must not read fields of the
        // subclass; they are not initialized yet.
        return R.layout.sc_video_bottom_vertial_layout;
    }

    /** The bottom bar in landscape. */
    protected int getVideoBottomHorizontalLayout() {
        return R.layout.video_media_bottom_horizontal_layout;
    }

    /** Subclasses find their own views here (called once the bars are in). */
    protected void initView() {
    }

    /**
     * Ids missing from the inflated layouts are skipped, so a subclass layout may leave out any
     * button.
     */
    private void click(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    private void bindCommonViews() {
        click(R.id.pc_tv_back, v -> onBackClicked());
        click(R.id.pc_tv_cast, this::onCastClicked);
        click(R.id.pc_tv_setting, this::onSettingClicked);
        click(R.id.pc_tv_feedback, this::onFeedbackClicked);
        click(R.id.pc_tv_download, this::onDownloadClicked);
        click(R.id.pc_tv_gift_share, this::onGiftShareClicked);
        // The lock button's selected state mirrors mIsLocked, and each tap reports the new value
        // to onLockChanged.
        click(R.id.pc_tv_lock, v -> {
            mIsLocked = !mIsLocked;
            v.setSelected(mIsLocked);
            onLockChanged(mIsLocked);
        });
        View.OnClickListener playPause = v -> {
            if (mCommonVideoView.isPlaying()) {
                // Marks a user pause before pausing. The stat reports the same position as both
                // from and to.
                mIsHandPause = true;
                pause();
                statEventByTime("暂停", getCurrentPosition(), getCurrentPosition());
            } else {
                // The play stat comes from start() itself, and only when playback actually begins.
                start();
            }
        };
        click(R.id.icon_portrait_pause_btn, playPause);
        click(R.id.chk_horizontal_controller_start, playPause);
        click(R.id.btn_toggle_screen, v -> onFullScreenClicked());
        click(R.id.iv_portrait_pip, v -> onPipClicked());
        click(R.id.icon_horizontal_top_play_window, v -> onPipClicked());
        click(R.id.chk_horizontal_controller_next_lesson, v -> onNextClicked());
        click(R.id.portrait_controller_replay_view, v -> replay());
        click(R.id.horizontal_controller_replay_view, v -> replay());
        click(R.id.pc_tv_send_msg, v -> {
            if (mBarrageListener != null) {
                mBarrageListener.clickSendBarrage();
            }
        });
        click(R.id.iv_barrage_text, v -> {
            mBarrageOpen = !mBarrageOpen;
            v.setSelected(mBarrageOpen);
            if (mBarrageListener != null) {
                mBarrageListener.openOrCloseBarrage(mBarrageOpen);
            }
        });
        // Tapping the controller area away from any button toggles the bars.
        setOnClickListener(v -> {
            if (mShowing) {
                hide();
            } else {
                show();
            }
        });
        // One listener is shared by both seek bars. Seek bar units are whole seconds, so progress
        // is multiplied by 1000 to get milliseconds.
        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            private long mDragStart;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags move the time text here. Ticks skip updateProgress while
                // mIsDragging is set, so the thumb is not pulled back during a drag.
                if (fromUser) {
                    updateTimeText(progress * 1000L, getDuration());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
                // The position at touch-down becomes the stat's from value. Dragging to progress
                // 95 then seeks to 95000 ms and reports mDragStart → 95000.
                mDragStart = getCurrentPosition();
                onStartDrag();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                long to = seekBar.getProgress() * 1000L;
                seekTo(to);
                statEventByTime("进度条拖拉", mDragStart, to);
            }
        };
        if (mPortraitSeekBar != null) {
            mPortraitSeekBar.setOnSeekBarChangeListener(seekListener);
        }
        if (mHorizontalSeekBar != null) {
            mHorizontalSeekBar.setOnSeekBarChangeListener(seekListener);
        }
        TextView speedPortrait = findViewById(R.id.tv_portrait_controller_play_speed_view);
        TextView speedHorizontal = findViewById(R.id.tv_horizontal_controller_speed);
        View.OnClickListener nextSpeed = v -> {
            if (!mEnableChangesSettings) {
                return;
            }
            // The next speed is counted from the stored index, not the live rate. Index 4 wraps:
            // (4+1)%5 = 0, which is 0.7X.
            int index = PrefUtils.getMediaPlaySpeed(getContext());
            index = (index + 1) % BaseVideoPlaySpeedView.rateSelect.length;
            clickChangerRate(BaseVideoPlaySpeedView.rateSelect[index], BaseVideoPlaySpeedView.rateSelectText[index]);
        };
        if (speedPortrait != null) {
            speedPortrait.setOnClickListener(nextSpeed);
        }
        if (speedHorizontal != null) {
            speedHorizontal.setOnClickListener(nextSpeed);
        }
        View.OnClickListener nextDefinition = v -> {
            if (mEnableChangesSettings) {
                // Cycles the definition: 1→2, 2→3, 3→1.
                clickChangerDefinition(mCurClarity % 3 + 1);
            }
        };
        click(R.id.tv_portrait_controller_definition_view, nextDefinition);
        click(R.id.tv_horizontal_controller_definition, nextDefinition);
        // Fills the speed and definition labels with the values set in the constructor.
        updateSettingTexts();
    }

    // ---- hooks for the bars' taps (subclasses hand them to their listeners) ----

    protected void onBackClicked() {
        // Does nothing when the controller is not hosted directly by an Activity.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    protected void onFullScreenClicked() {
    }

    protected void onLockChanged(boolean locked) {
    }

    protected void onStartDrag() {
    }

    protected void onUploadInterval() {
    }

    protected void onNextClicked() {
    }

    protected void onPipClicked() {
    }

    protected void onCastClicked(View view) {
    }

    protected void onSettingClicked(View view) {
    }

    protected void onFeedbackClicked(View view) {
    }

    protected void onDownloadClicked(View view) {
    }

    protected void onGiftShareClicked(View view) {
    }

    /** The video ended: subclasses may go on to the next one. */
    protected void onPlayCompleted() {
        // Default completion: show the replay tip.
        showCompletionView(false);
    }

    /** The lesson and resource the play session counts for. */
    protected int getTimeKeeperLessonId() {
        // Both ids go into the TimeKeeperBean that each playUrl builds; 0 is the default.
        return 0;
    }

    protected long getTimeKeeperResourceId() {
        return 0;
    }

    // ---- playing ----

    private final CommonVideoView.InnerListener mInnerListener = new CommonVideoView.InnerListener() {
        // Shows the position and duration as soon as the media is ready, before the first tick.
        @Override
        public void onPrepared() {
            updateTimeText(getCurrentPosition(), getDuration());
        }

        @Override
        public void onStarted() {
            if (mTimeKeeper != null) {
                // The session counts play time only between resume and pause.
                mTimeKeeper.resume();
            }
            setPlayStatus(true);
            // Ticks stop on their own when playback stops, so every start has to restart them.
            startRefreshProgress();
        }

        @Override
        public void onPaused() {
            if (mTimeKeeper != null) {
                mTimeKeeper.pause();
            }
            setPlayStatus(false);
        }

        @Override
        public void onSeekDone(long position) {
            if (mTimeKeeper != null) {
                // A seek starts a new stretch at the target, so the time skipped is not counted as
                // watched.
                mTimeKeeper.resetStartTime(position);
            }
        }

        @Override
        public void onCompleted() {
            if (mTimeKeeper != null) {
                // completed() is called before onPlayCompleted, so a subclass that goes on to
                // another video starts with a closed session.
                mTimeKeeper.completed();
            }
            setPlayStatus(false);
            onPlayCompleted();
        }
    };

    /**
     * Opens the address from the position (ms): a new play session (time keeper) and start time;
     * it plays at once when asked to.
     */
    protected void playUrl(String url, long startPosition, boolean autoPlay) {
        mCurPlayUrl = url;
        // A negative start is clamped to 0.
        mStartPosition = Math.max(0, startPosition);
        mStartPlayTime = System.currentTimeMillis();
        hideCompletionView();
        TimeKeeperBean bean = new TimeKeeperBean();
        bean.setLessonId(getTimeKeeperLessonId());
        bean.setResourceId(getTimeKeeperResourceId());
        bean.setCurrentPosition(mStartPosition);
        bean.setTotalPlayTime(0);
        if (mTimeKeeper != null) {
            // The previous session is destroyed before it is replaced; only one time keeper is
            // live at a time.
            mTimeKeeper.onDestroy();
        }
        mTimeKeeper = new TimeKeeper(bean);
        // The time keeper reads the position live from the video view, not from mStartPosition.
        mTimeKeeper.setVideoView(mCommonVideoView::getCurrentPosition);
        mControllerTipsView.showTip(VideoControllerTipsView.TIP_FIRST_LOADING, "正在加载...", null, null);
        // The start position is set before the path so it applies when this address loads.
        mCommonVideoView.setPosition(mStartPosition);
        mCommonVideoView.setVideoPath(url);
        // Without autoPlay the address is only loaded; start() must be called later.
        if (autoPlay) {
            mIsHandPause = false;
            mCommonVideoView.start();
        }
    }

    public CommonVideoView getCommonVideoView() {
        return mCommonVideoView;
    }

    public VideoControllerTipsView getControllerTipsView() {
        return mControllerTipsView;
    }

    public void start() {
        mIsHandPause = false;
        hideCompletionView();
        boolean wasPlaying = mCommonVideoView.isPlaying();
        mCommonVideoView.start();
        // The play stat is sent only on a change from stopped to playing, so tapping start while
        // already playing reports nothing.
        if (!wasPlaying && mCommonVideoView.isPlaying()) {
            statEventByTime("播放", getCurrentPosition(), getCurrentPosition());
        }
    }

    public void pause() {
        // Unlike the play/pause button, this does not set mIsHandPause.
        mCommonVideoView.pause();
    }

    /** Pauses for a tap elsewhere on the screen (not the user's pause of the video). */
    public void pauseMediaByOtherClick() {
        mCommonVideoView.pause();
    }

    public boolean isPlaying() {
        return mCommonVideoView.isPlaying();
    }

    public boolean isHandPause() {
        return mIsHandPause;
    }

    public long getCurrentPosition() {
        return mCommonVideoView.getCurrentPosition();
    }

    public long getDuration() {
        return mCommonVideoView.getDuration();
    }

    public void seekTo(long position) {
        // The bars jump to the target at once instead of waiting for the next tick.
        mCommonVideoView.seekTo(position);
        updateProgress(position);
    }

    public void seekTo(int position) {
        seekTo((long) position);
    }

    /** Where the next address starts (ms). */
    public void setStartPosition(long position) {
        mStartPosition = position;
        mCommonVideoView.setPosition(position);
    }

    public void setStartPosition(int position) {
        setStartPosition((long) position);
    }

    /** The clock time (ms) the present video was opened. */
    public long getStartPlayTime() {
        return mStartPlayTime;
    }

    public String getCurPlayUrl() {
        return mCurPlayUrl;
    }

    public int getCurClarity() {
        return mCurClarity;
    }

    public boolean isPlayLocalVideo(String url) {
        return url != null && !url.isEmpty() && !url.startsWith("http://") && !url.startsWith("https://");
    }

    private void replay() {
        hideCompletionView();
        // Seeking before start makes start() play from 0 even after completion.
        seekTo(0);
        start();
    }

    // ---- progress ----

    protected void startRefreshProgress() {
        // The check keeps a second tick chain from starting when start events repeat.
        if (!signalDelayedHandler.hasMessages(SHOW_PROGRESS)) {
            signalDelayedHandler.sendSignalMessage(signalDelayedHandler.obtainMessage(SHOW_PROGRESS));
        }
    }

    /** Starts the interval upload of the watch log (every minute while the screen lives). */
    public void startUploadVideoLog() {
        // The first upload comes one interval after this call. After that the handler repeats it
        // every interval whether or not the video plays, until onDestroy.
        if (!signalDelayedHandler.hasMessages(DUPLICATE_UPLOAD_VIDEO_LOG)) {
            signalDelayedHandler.sendSignalMessageDelayed(signalDelayedHandler.obtainMessage(DUPLICATE_UPLOAD_VIDEO_LOG),
                    DUPLICATE_UPLOAD_TIME_INTERVAL);
        }
    }

    /** One tick: the bars show the position, the timer listener and the barrage are told of it. */
    protected long preformUpdateProgress() {
        long position = getCurrentPosition();
        if (!mIsDragging) {
            // The seek bar is left alone while the user drags, but the listeners still get the
            // real position.
            updateProgress(position);
        }
        if (mOnTimerUpdateListener != null) {
            mOnTimerUpdateListener.onTimerUpdate(position);
        }
        if (mBarrageListener != null) {
            mBarrageListener.updateEverySecond(position);
        }
        // The handler uses the returned position to time the next tick.
        return position;
    }

    private void updateProgress(long position) {
        long duration = getDuration();
        // Converts to whole seconds. Duration 125400 ms gives max 125, and position 61999 ms gives
        // progress 61; a negative (unknown) duration gives 0.
        int max = (int) Math.max(0, duration / 1000);
        int progress = (int) Math.max(0, position / 1000);
        for (SeekBar bar : new SeekBar[]{mPortraitSeekBar, mHorizontalSeekBar}) {
            if (bar != null) {
                bar.setMax(max);
                bar.setProgress(progress);
            }
        }
        updateTimeText(position, duration);
    }

    private void updateTimeText(long position, long duration) {
        String current = StringUtils.generateTime(position);
        // An unknown negative duration shows as zero time.
        String total = StringUtils.generateTime(Math.max(0, duration));
        setText(R.id.tv_portrait_controller_current_time, current);
        setText(R.id.tv_horizontal_controller_current_time, current);
        setText(R.id.tv_portrait_controller_total_time, total);
        setText(R.id.tv_horizontal_controller_total_time, total);
    }

    protected void setText(int id, CharSequence text) {
        View view = findViewById(id);
        // Ids that are missing or not TextViews are ignored.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    protected void setVisible(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setOnTimerUpdateListener(IOnTimerUpdateListener listener) {
        mOnTimerUpdateListener = listener;
    }

    public void setBarrageListener(IBarrageListener listener) {
        mBarrageListener = listener;
    }

    // ---- shown state ----

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    public void show(int timeout) {
        mShowing = true;
        mTopBar.setVisibility(VISIBLE);
        mBottomContainer.setVisibility(VISIBLE);
        if (mBarrageListener != null) {
            mBarrageListener.toolbarStatus(true);
        }
        onControllerVisibilityChanged(true);
        // Every show restarts the timeout. A timeout of zero or less keeps the bars until hide()
        // is called.
        signalDelayedHandler.removeMessages(FADE_OUT);
        if (timeout > 0) {
            signalDelayedHandler.sendSignalMessageDelayed(signalDelayedHandler.obtainMessage(FADE_OUT), timeout);
        }
    }

    public void hide() {
        hideWithOutAnimation();
    }

    public void hideWithOutAnimation() {
        // Hiding is ignored during a drag, and the fade-out is not rescheduled, so the bars stay
        // until the next hide.
        if (mIsDragging) {
            return;
        }
        mShowing = false;
        mTopBar.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
        if (mBarrageListener != null) {
            // The barrage is told the bars are gone, then asked to close its details.
            mBarrageListener.toolbarStatus(false);
            mBarrageListener.dismissDetails();
        }
        onControllerVisibilityChanged(false);
    }

    public boolean isShowing() {
        return mShowing;
    }

    protected void onControllerVisibilityChanged(boolean shown) {
    }

    public void setPlayStatus(boolean isPlaying) {
        for (int id : new int[]{R.id.icon_portrait_pause_btn, R.id.chk_horizontal_controller_start}) {
            View view = findViewById(id);
            if (view != null) {
                // The selected state means playing, so the layouts can draw the pause icon while
                // the video plays.
                view.setSelected(isPlaying);
                view.setContentDescription(isPlaying ? "暂停" : "播放");
            }
        }
    }

    public void hideFirstLoading() {
        // Only the first-loading tip is removed; an error or mobile-network tip stays.
        if (mControllerTipsView.getTip() == VideoControllerTipsView.TIP_FIRST_LOADING) {
            mControllerTipsView.hideTip();
        }
    }

    public void showLoadingVideoError() {
        setPlayStatus(false);
        mControllerTipsView.showTip(VideoControllerTipsView.TIP_ERROR, "视频加载失败", "点击重试", v -> {
            mControllerTipsView.hideTip();
            if (mCurPlayUrl != null) {
                // Retries from the current position, or from mStartPosition if nothing played yet.
                // A failure before playing a 30000 ms start restarts at 30000 ms.
                long position = getCurrentPosition() > 0 ? getCurrentPosition() : mStartPosition;
                playUrl(mCurPlayUrl, position, true);
            }
        });
    }

    /** On mobile data: the video waits for the user to go on. */
    public void showLoadingMobileNetNotice() {
        // Pauses the view directly, so mIsHandPause stays as it was. The tip's button goes through
        // start(), which clears it.
        mCommonVideoView.pause();
        mControllerTipsView.showTip(VideoControllerTipsView.TIP_MOBILE_NET, "当前为移动网络，继续播放将消耗流量", "继续播放", v -> {
            mControllerTipsView.hideTip();
            start();
        });
    }

    public void showCompletionView() {
        showCompletionView(false);
    }

    /** The end of the video: replay, or (when asked and there is one) the next video. */
    public void showCompletionView(boolean playNext) {
        // The tip's replay button seeks to 0 and starts again.
        mControllerTipsView.showTip(VideoControllerTipsView.TIP_COMPLETION, "播放完成", "重播", v -> replay());
    }

    public void hideCompletionView() {
        if (mControllerTipsView.getTip() == VideoControllerTipsView.TIP_COMPLETION) {
            mControllerTipsView.hideTip();
        }
    }

    public boolean isCompletionViewVisible() {
        return mControllerTipsView.getTip() == VideoControllerTipsView.TIP_COMPLETION;
    }

    public void onVideoPlayComplete() {
        setPlayStatus(false);
        showCompletionView(false);
    }

    public void showPlayTip(String tip) {
        TextView view = findViewById(R.id.pc_tv_play_tip);
        view.setText(tip);
        view.setVisibility(VISIBLE);
        // Each call posts its own hide after 3 s, so an earlier call can hide a later tip early.
        postDelayed(() -> view.setVisibility(GONE), 3000);
    }

    public void showPlayTip() {
        // Shown only when a saved position was given; a start at 0 shows nothing.
        if (mStartPosition > 0) {
            showPlayTip("已为您定位到上次观看位置 " + StringUtils.generateTime(mStartPosition));
        }
    }

    // ---- orientation, settings and bar parts ----

    /** Shows the bottom bar of the present configuration's orientation. */
    public void setMediaControllerOriention() {
        setMediaControllerOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public void setMediaControllerOrientation(boolean isLandscape) {
        mIsLandscape = isLandscape;
        mPortraitBottomView.setVisibility(isLandscape ? GONE : VISIBLE);
        mHorizontalBottomView.setVisibility(isLandscape ? VISIBLE : GONE);
        // Falls back to the portrait seek bar when the landscape bar has none.
        mSeekBar = isLandscape && mHorizontalSeekBar != null ? mHorizontalSeekBar : mPortraitSeekBar;
        // The lock button is only offered in landscape.
        setVisible(R.id.pc_tv_lock, isLandscape);
    }

    public void setIsInPictureInPictureMode(boolean isInPictureInPictureMode) {
        mIsInPictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // Bars are hidden right away in picture-in-picture.
            hideWithOutAnimation();
        }
    }

    public boolean isEnableChangesSettings() {
        return mEnableChangesSettings;
    }

    public void setEnableChangesSettings(boolean enable) {
        mEnableChangesSettings = enable;
    }

    public void clickChangerRate(float rate, String text) {
        float old = mCommonVideoView.getCurrentPlayRate();
        mCommonVideoView.setRate(rate);
        for (int i = 0; i < BaseVideoPlaySpeedView.rateSelect.length; i++) {
            // Exact float comparison against the table. The index is stored only when the rate is
            // one of the choices, so any other rate plays but is not saved.
            if (BaseVideoPlaySpeedView.rateSelect[i] == rate) {
                PrefUtils.setMediaPlaySpeed(getContext(), i);
            }
        }
        updateSettingTexts();
        // Reports the old and new rates as text, e.g. "1.0" → "1.25".
        statEventByStatus("倍速", String.valueOf(old), String.valueOf(rate));
    }

    public float getCurrentRate() {
        return mCommonVideoView.getCurrentPlayRate();
    }

    /** Plays the present video in that definition (1 超清, 2 高清, 3 标清) from where it is. */
    public void clickChangerDefinition(int definition) {
        int old = mCurClarity;
        mCurClarity = definition;
        // The preference and stat are written even when no other address exists and nothing
        // reloads.
        PrefUtils.setVideoDefinition(getContext(), definition);
        updateSettingTexts();
        statEventByStatus("清晰度", String.valueOf(old), String.valueOf(definition));
        String url = getUrlOfDefinition(definition);
        // Reloads only when the subclass gives a different address, from the present position. It
        // keeps playing if it was playing or not paused by the user: a user-paused video reloads
        // without starting.
        if (url != null && !url.equals(mCurPlayUrl)) {
            long position = getCurrentPosition();
            boolean playing = isPlaying();
            playUrl(url, position, playing || !mIsHandPause);
        }
    }

    /** The present video's address in that definition (null: none other). */
    protected String getUrlOfDefinition(int definition) {
        // The default gives null, so changing the definition only changes the label.
        return null;
    }

    protected void updateSettingTexts() {
        String speed = "倍速";
        float rate = mCommonVideoView.getCurrentPlayRate();
        for (int i = 0; i < BaseVideoPlaySpeedView.rateSelect.length; i++) {
            if (BaseVideoPlaySpeedView.rateSelect[i] == rate) {
                // A rate not in the table keeps the generic label.
                speed = BaseVideoPlaySpeedView.rateSelectText[i];
            }
        }
        // Any code other than 1 or 3 is labelled 高清, matching the constructor's default of 2.
        String definition = mCurClarity == 1 ? "超清" : mCurClarity == 3 ? "标清" : "高清";
        setText(R.id.tv_portrait_controller_play_speed_view, speed);
        setText(R.id.tv_horizontal_controller_speed, speed);
        setText(R.id.tv_portrait_controller_definition_view, definition);
        setText(R.id.tv_horizontal_controller_definition, definition);
    }

    /** Window brightness 0..255 (the system's when the window sets none). */
    public int getCurrentBrightness() {
        if (getContext() instanceof Activity) {
            float b = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            // A negative value means the window follows the system brightness. Otherwise the 0..1
            // value is scaled: 0.5 gives 127.
            if (b >= 0) {
                return (int) (b * 255);
            }
        }
        // Falls back to 128 when the system setting cannot be read.
        return android.provider.Settings.System.getInt(getContext().getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public void setPlaySettingBrightness(int brightness) {
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            // Clamped to 1..255 before scaling. 0 becomes 1/255, so the window never goes fully
            // dark; 300 becomes 1.0.
            params.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
            ((Activity) getContext()).getWindow().setAttributes(params);
        }
    }

    public int getCurrentVolume() {
        return VolumeManager.getInstance(getContext()).getCurrentVolume();
    }

    public void setPlaySettingVolume(int volume) {
        VolumeManager.getInstance(getContext()).setVolume(volume);
    }

    public void setLockedRightLayoutVisible(boolean visible) {
        // Asking for the lock in portrait still hides it.
        setVisible(R.id.pc_tv_lock, visible && mIsLandscape);
    }

    public void showBarrageView(boolean show) {
        setVisible(R.id.iv_barrage_text, show);
        setVisible(R.id.pc_tv_send_msg, show);
        // The barrage starts open only if it is shown and the stored preference says open.
        mBarrageOpen = show && PrefUtils.getBarrageStatus(getContext());
        View toggle = findViewById(R.id.iv_barrage_text);
        if (toggle != null) {
            toggle.setSelected(mBarrageOpen);
        }
    }

    public void setQrCodeImageUrl(String url) {
        mQrCodeImageUrl = url;
        ImageView view = findViewById(R.id.pc_iv_qr_code);
        // Hidden for a null or empty address; the address is kept as the content description.
        view.setVisibility(url == null || url.isEmpty() ? GONE : VISIBLE);
        view.setContentDescription(url);
    }

    public void showCastView() {
        setVisible(R.id.pc_tv_cast, true);
    }

    public void showGiftShareImageView() {
        setVisible(R.id.pc_tv_gift_share, true);
    }

    public void setDownloadShow(boolean show) {
        setVisible(R.id.pc_tv_download, show);
    }

    public void hideTopBackView() {
        setVisible(R.id.pc_tv_back, false);
    }

    public void hidePipView() {
        setVisible(R.id.iv_portrait_pip, false);
        setVisible(R.id.icon_horizontal_top_play_window, false);
    }

    public void hideDefinitionView() {
        setVisible(R.id.tv_portrait_controller_definition_view, false);
        setVisible(R.id.tv_horizontal_controller_definition, false);
    }

    public void setPlayNextButtonVisible(boolean visible) {
        setVisible(R.id.chk_horizontal_controller_next_lesson, visible);
    }

    public void setVideoPlayListView(boolean visible) {
        setVisible(R.id.chk_horizontal_controller_videos, visible);
    }

    public void hideVideoPlayListView() {
        setVideoPlayListView(false);
    }

    public View getBottomLayout() {
        return mIsLandscape ? mHorizontalBottomView : mPortraitBottomView;
    }

    /** A dismiss of the paragraph tips (subclasses that show them close them). */
    public void dismissHomeworkTipsView() {
    }

    public void resetView() {
        hideCompletionView();
        mControllerTipsView.hideTip();
        // Resets both bars and the times to 0 against the present duration.
        updateProgress(0);
        setPlayStatus(false);
    }

    /** Saves where the user is (subclasses keep it as the video's record). */
    public void saveCurrentVideoPlayProgress() {
    }

    public void onDestroy() {
        // The flag is set first so the handler drops any message that is already being delivered.
        mIsDestroy = true;
        signalDelayedHandler.removeCallbacksAndMessages(null);
        if (mTimeKeeper != null) {
            // Pausing closes the session's last stretch before the video view is released.
            mTimeKeeper.pause();
        }
        mCommonVideoView.release();
    }

    /** Ticks the progress each second while playing, the interval upload, fade-out and tip dismissal. */
    protected static class SignalCommonControllerDelayedHandler extends SignalHandler<CommonVideoController> {

        SignalCommonControllerDelayedHandler(CommonVideoController reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(CommonVideoController controller, Message msg) {
            // Messages are dropped once the controller is gone or destroyed.
            if (controller == null || controller.mIsDestroy || msg == null) {
                return;
            }
            switch (msg.what) {
                case SHOW_PROGRESS:
                    if (controller.mCommonVideoView.isPlaying()) {
                        long position = controller.preformUpdateProgress();
                        // Times the next tick near the next whole second, clamped to 800..1000 ms.
                        // Position 12300 gives 700, raised to 800; 12050 gives 950; 12000 gives
                        // 1000.
                        long delay = Math.min(1000, Math.max(800, 1000 - position % 1000));
                        // Not rescheduled when paused; onStarted starts the chain again.
                        sendSignalMessageDelayed(obtainMessage(SHOW_PROGRESS), delay);
                    }
                    break;
                case DUPLICATE_UPLOAD_VIDEO_LOG:
                    controller.onUploadInterval();
                    // Reschedules itself unconditionally, so only onDestroy stops the upload
                    // chain.
                    sendSignalMessageDelayed(obtainMessage(DUPLICATE_UPLOAD_VIDEO_LOG), DUPLICATE_UPLOAD_TIME_INTERVAL);
                    break;
                case FADE_OUT:
                    // A paused video keeps its bars when the timeout fires.
                    if (controller.mCommonVideoView.isPlaying()) {
                        controller.hideWithOutAnimation();
                    }
                    break;
                case DISMISS_HOMEWORK_TIPS_WINDOW:
                    controller.dismissHomeworkTipsView();
                    break;
                default:
                    break;
            }
        }
    }
}
