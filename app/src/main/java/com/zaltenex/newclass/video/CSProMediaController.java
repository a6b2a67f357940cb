/*
 * Drives playback of a list of CSPro play items and turns the player's events into calls on the
 * screen's listeners. Choosing an item (by position, by next, or on completion) saves the leaving
 * item's progress through the play-record delegate. It then plays the new item from its recorded
 * position, unless a start position was set. Each progress tick reports the position; while the
 * bullet-question flag is on and the video is playing, it also enters the first paragraph whose
 * span holds the position and that is not the one last entered. Taps on the bars go to one of
 * three listeners; with none set, a tap other than back, homework or next does nothing.
 */
package com.zaltenex.newclass.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;

import java.util.ArrayList;
import java.util.List;

/**
 * The media controller of CSPro task videos: a list of CSPro play items played from where the
 * user left each (CSProVideoPlayRecordDelegate), the paragraphs of the video entered when playback
 * reaches them (while the bullet-question switch is on), and the CSPro bars: homework, FAQ, next
 * task, anthology, download, evaluation.
 */
public class CSProMediaController extends CourseDetailMediaController {

    /**
     * Callbacks the screen implements for player events and bar taps. Each is called only when a
     * listener has been set.
     */
    public interface OnEventListener {
        void onBackClick();

        void onUploadByIntervalHandler();

        void onFullScreenClick();

        void onNextPlayLessonClick(int position);

        void onEnterHomeworkClick();

        void onStartDragSeekBar();

        void onSetLockEnable(boolean isLock);

        void onNextTaskClick();

        void onFAQQuestionClick();

        void onVideosItemListClick(int index);

        void onPlayPositionChanged(long currentPositionInMS);

        void onEvaluateCourseClick();

        void enterParagraphDetail(CSProParagraphInfo csProParagraphInfo, boolean isShowInput);
    }

    /**
     * Top-bar taps, passed on with the tapped view.
     */
    public interface OnTopToolbarClickListener {
        void onSettingViewClicked(View view);

        void onDownloadClicked(View view);
    }

    /**
     * onNextTaskPlay is where playNextLesson goes once the play list has no further item.
     */
    public interface OnBottomBarClickListener {
        void onAnthology(View view);

        void onHomework(View view);

        void onNextTaskPlay();

        void onPreviousTaskPlay();

        void onEnterPiPMode();
    }

    /** Told when the user turns the paragraph questions (bubbles) on or off. */
    public interface IBulletQuestion {
        void changeStatus(boolean isBulletQuestion);
    }

    /**
     * Holds a copy of the list given to setPlayList. mCurrentPlayIndex can point past its end, for
     * example when the list is empty, so readers go through getCurrentPlayListItem, which returns
     * null out of range.
     */
    private final ArrayList<CSProPlayListItem> mPlayList = new ArrayList<>();
    private int mCurrentPlayIndex;
    private OnEventListener mOnEventListener;
    private OnTopToolbarClickListener mOnCSProTopToolbarClickListener;
    private OnBottomBarClickListener mOnBottomBarClickListener;
    private IBulletQuestion mBulletQuestionListener;
    /**
     * Starts on, so ticks enter paragraphs until the switch, setBulletQuestion or
     * showParagraphParentView turns it off.
     */
    private boolean mIsBulletQuestion = true;
    /**
     * Matched by id in paragraphAt, so the same paragraph is not entered again on the following
     * ticks. It is cleared each time a video path is set, so a replayed or newly chosen item
     * enters its paragraphs afresh.
     */
    private CSProParagraphInfo mLastParagraph;
    private final CSProVideoPlayRecordDelegate mPlayRecordDelegate;

    public CSProMediaController(Context context) {
        this(context, null);
    }

    public CSProMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate reads the current item, duration and position through this getter at the
        // moment it needs them. After the index changes, it therefore works on the new item
        // without being rebuilt.
        mPlayRecordDelegate = new CSProVideoPlayRecordDelegate(context, new CSProVideoPlayRecordDelegate.VideoPlayRecordParamGetter() {
            @Override
            public CSProPlayListItem getCurrentPlayListItem() {
                return CSProMediaController.this.getCurrentPlayListItem();
            }

            @Override
            public long getVideoDuration() {
                return getDuration();
            }

            @Override
            public long getVideoCurrentPosition() {
                return getCurrentPosition();
            }
        });
    }

    /** The CSPro landscape bar: homework, evaluation, FAQ, next task, paragraph switch and punch card. */
    @Override
    protected int getVideoBottomHorizontalLayout() {
        return com.lorlanex.android.studycenter.R.layout.cspro_video_bottom_horizontal_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // One homework page a tap: the bar's listener, else the event listener (both open it).
        clickOn(com.lorlanex.android.studycenter.R.id.tv_horizontal_controller_homework, v -> {
            if (mOnBottomBarClickListener != null) {
                mOnBottomBarClickListener.onHomework(v);
            } else if (mOnEventListener != null) {
                mOnEventListener.onEnterHomeworkClick();
            }
        });
        clickOn(com.lorlanex.android.studycenter.R.id.tv_horizontal_controller_evaluate, v -> {
            if (mOnEventListener != null) {
                mOnEventListener.onEvaluateCourseClick();
            }
        });
        clickOn(com.lorlanex.android.studycenter.R.id.text_faq_question, v -> {
            if (mOnEventListener != null) {
                mOnEventListener.onFAQQuestionClick();
            }
        });
        clickOn(com.lorlanex.android.studycenter.R.id.text_nex_task, v -> {
            if (mOnEventListener != null) {
                mOnEventListener.onNextTaskClick();
            }
        });
        clickOn(com.lorlanex.android.studycenter.R.id.chk_horizontal_controller_videos, v -> {
            if (mOnBottomBarClickListener != null) {
                mOnBottomBarClickListener.onAnthology(v);
            }
        });
        // Bound only when the layout has a CompoundButton with this id. Toggling it updates the
        // flag read on each tick and reports the new state to the bullet listener.
        View bulletSwitch = findViewById(com.lorlanex.android.studycenter.R.id.switch_bullet_question);
        if (bulletSwitch instanceof CompoundButton) {
            ((CompoundButton) bulletSwitch).setOnCheckedChangeListener((button, checked) -> {
                mIsBulletQuestion = checked;
                if (mBulletQuestionListener != null) {
                    mBulletQuestionListener.changeStatus(checked);
                }
            });
        }
    }

    /**
     * Ids absent from the inflated layout are skipped instead of throwing, so a layout without
     * some of these buttons still works.
     */
    private void clickOn(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setOnEventListener(OnEventListener listener) {
        mOnEventListener = listener;
    }

    public void setOnTopToolbarClickListener(OnTopToolbarClickListener listener) {
        mOnCSProTopToolbarClickListener = listener;
    }

    public void setOnBottomBarClickListener(OnBottomBarClickListener listener) {
        mOnBottomBarClickListener = listener;
    }

    public void setBulletQuestionListener(IBulletQuestion listener) {
        mBulletQuestionListener = listener;
    }

    /** Shows the paragraph-question switch (or not) and its state. */
    public void setBulletQuestion(boolean show, boolean isBulletQuestion) {
        // The flag is set even when the switch is hidden, so paragraph entry follows
        // isBulletQuestion whatever show is. setChecked fires the switch's change listener when
        // the state actually changes, which also tells the bullet listener.
        mIsBulletQuestion = isBulletQuestion;
        setVisible(com.lorlanex.android.studycenter.R.id.ll_bullet_question, show);
        View bulletSwitch = findViewById(com.lorlanex.android.studycenter.R.id.switch_bullet_question);
        if (bulletSwitch instanceof CompoundButton) {
            ((CompoundButton) bulletSwitch).setChecked(isBulletQuestion);
        }
    }

    public void showParagraphParentView(boolean show) {
        // Besides showing or hiding both paragraph views, this sets the flag that lets ticks enter
        // paragraphs. INVISIBLE keeps the views' space in the layout.
        mIsBulletQuestion = show;
        for (int id : new int[]{com.lorlanex.android.studycenter.R.id.paragraph_view,
                com.lorlanex.android.studycenter.R.id.paragraph_portrait_view}) {
            View view = findViewById(id);
            if (view != null) {
                view.setVisibility(show ? VISIBLE : INVISIBLE);
            }
        }
    }

    public void setNextTaskButton(boolean show) {
        setVisible(com.lorlanex.android.studycenter.R.id.text_nex_task, show);
    }

    public void setFQQQuestionText(boolean show) {
        setVisible(com.lorlanex.android.studycenter.R.id.text_faq_question, show);
    }

    public void setPlayList(ArrayList<CSProPlayListItem> playList) {
        mPlayList.clear();
        if (playList != null) {
            mPlayList.addAll(playList);
        }
        // A new list always restarts at its first item. Nothing plays until setPlayVideoPath or
        // setPlayVideoByPos is called.
        mCurrentPlayIndex = 0;
    }

    public ArrayList<CSProPlayListItem> getPlayList() {
        // Returns the live list, so changing it changes what the controller plays.
        return mPlayList;
    }

    public CSProPlayListItem getCurrentPlayListItem() {
        return mCurrentPlayIndex >= 0 && mCurrentPlayIndex < mPlayList.size() ? mPlayList.get(mCurrentPlayIndex) : null;
    }

    public int getCurrentPlayListIndex() {
        return mCurrentPlayIndex;
    }

    /** Plays the item at that position of the list. */
    public void setPlayVideoByPos(int position) {
        // Out-of-range positions are ignored. Choosing the current index again replays it without
        // a save: index 2 to 2 skips saving, while 2 to 3 saves item 2's progress first.
        if (position < 0 || position >= mPlayList.size()) {
            return;
        }
        if (position != mCurrentPlayIndex) {
            saveCurrentVideoPlayProgress();
        }
        mCurrentPlayIndex = position;
        setPlayVideoPath(true);
    }

    /** Plays the present item from where the user left it (or the start position set). */
    @Override
    public void setPlayVideoPath(boolean autoPlay) {
        CSProPlayListItem item = getCurrentPlayListItem();
        if (item == null) {
            return;
        }
        mTitleView.setText(item.getName());
        mLastParagraph = null;
        String url = item.getPlayVideoUrl(mCurClarity);
        // An item with no URL for the current clarity shows the load error and plays nothing.
        if (TextUtils.isEmpty(url)) {
            showLoadingVideoError();
            return;
        }
        // A start position set from outside wins once and is then cleared. For example,
        // mStartPosition 30000 plays from 30 s, and the next item played reads its position from
        // the delegate instead.
        long start = mStartPosition > 0 ? mStartPosition : mPlayRecordDelegate.getCurrentVideoStartPlayPosition();
        mStartPosition = 0;
        playUrl(url, start, autoPlay);
    }

    @Override
    protected String getUrlOfDefinition(int definition) {
        CSProPlayListItem item = getCurrentPlayListItem();
        return item == null ? null : item.getPlayVideoUrl(definition);
    }

    @Override
    protected int getTimeKeeperLessonId() {
        CSProPlayListItem item = getCurrentPlayListItem();
        return item != null ? item.getLessonId() : 0;
    }

    @Override
    protected long getTimeKeeperResourceId() {
        CSProPlayListItem item = getCurrentPlayListItem();
        return item != null ? item.getResourceId() : 0;
    }

    @Override
    public void saveCurrentVideoPlayProgress() {
        // Saves only while an item exists and the view is in a playback state, so nothing is
        // recorded before a video has loaded.
        if (getCurrentPlayListItem() != null && mCommonVideoView.isInPlaybackState()) {
            mPlayRecordDelegate.saveCurrentVideoPlayProgress();
        }
    }

    /** When the present item's record was last saved (clock ms, 0 for none). */
    public long getWatchTime() {
        return mPlayRecordDelegate.getWatchTime();
    }

    /** The next video: the next of the play list, else the next video task of the screen's task list. */
    @Override
    public void playNextLesson() {
        // Example: with a list of 3 at index 1, the listener is told 2, then item 1's progress is
        // saved and item 2 plays. At index 2 the bottom bar is asked for the next task, and with
        // no bar listener nothing happens.
        if (mCurrentPlayIndex + 1 < mPlayList.size()) {
            if (mOnEventListener != null) {
                mOnEventListener.onNextPlayLessonClick(mCurrentPlayIndex + 1);
            }
            setPlayVideoByPos(mCurrentPlayIndex + 1);
        } else if (mOnBottomBarClickListener != null) {
            mOnBottomBarClickListener.onNextTaskPlay();
        }
    }

    public void playPreviousTaskPlay() {
        if (mOnBottomBarClickListener != null) {
            mOnBottomBarClickListener.onPreviousTaskPlay();
        }
    }

    @Override
    public void showCompletionView(boolean playNext) {
        // When playNext is set and a next item exists, completion moves on instead of showing the
        // tip. The tip's replay button hides the tip, seeks to 0 and starts again.
        if (playNext && mCurrentPlayIndex + 1 < mPlayList.size()) {
            playNextLesson();
            return;
        }
        getControllerTipsView().showTip(com.lorlanex.android.playercontroller.VideoControllerTipsView.TIP_COMPLETION,
                "播放完成", "重播", v -> {
                    hideCompletionView();
                    seekTo(0);
                    start();
                });
    }

    /** The paragraph at the position (s) not yet entered, if any. */
    private CSProParagraphInfo paragraphAt(long position) {
        CSProPlayListItem item = getCurrentPlayListItem();
        if (item == null || item.getParagraphInfoList() == null) {
            return null;
        }
        // Positions are in ms and paragraph points in seconds: 65,400 ms becomes second 65. A
        // paragraph from 60 to 70 holds seconds 60 through 70 inclusive; with an end of 0 or less,
        // only its start second 60 matches. The first match in list order is returned.
        int second = (int) (position / 1000);
        for (CSProParagraphInfo info : item.getParagraphInfoList()) {
            boolean inside = info.getEndPoint() > 0 ? second >= info.getStartPoint() && second <= info.getEndPoint()
                    : second == info.getStartPoint();
            if (inside && (mLastParagraph == null || mLastParagraph.getId() != info.getId())) {
                return info;
            }
        }
        return null;
    }

    /** Whether a paragraph not yet entered lies at the position (ms); nothing is entered. */
    public boolean onCheckHasParagraphHomework(long position) {
        return paragraphAt(position) != null;
    }

    /** Each tick: the screen is told the position; a paragraph reached is entered once. */
    @Override
    protected long preformUpdateProgress() {
        long position = super.preformUpdateProgress();
        if (mOnEventListener != null) {
            mOnEventListener.onPlayPositionChanged(position);
        }
        // Ticks while paused, or with the flag off, never enter a paragraph.
        CSProParagraphInfo info = mIsBulletQuestion && mCommonVideoView.isPlaying() ? paragraphAt(position) : null;
        if (info != null) {
            // In picture-in-picture the paragraph is not recorded as entered, so later ticks
            // inside its span call enterParagraphDetail again.
            if (!mIsInPictureInPictureMode) {
                mLastParagraph = info;
            }
            if (mOnEventListener != null) {
                mOnEventListener.enterParagraphDetail(info, true);
            }
        }
        return position;
    }

    @Override
    protected void onBackClicked() {
        // With an event listener set, back goes only to it; the default back handling runs only
        // when none is set.
        if (mOnEventListener != null) {
            mOnEventListener.onBackClick();
        } else {
            super.onBackClicked();
        }
    }

    @Override
    protected void onFullScreenClicked() {
        if (mOnEventListener != null) {
            mOnEventListener.onFullScreenClick();
        }
    }

    @Override
    protected void onLockChanged(boolean locked) {
        if (mOnEventListener != null) {
            mOnEventListener.onSetLockEnable(locked);
        }
    }

    @Override
    protected void onStartDrag() {
        if (mOnEventListener != null) {
            mOnEventListener.onStartDragSeekBar();
        }
    }

    @Override
    protected void onUploadInterval() {
        if (mOnEventListener != null) {
            mOnEventListener.onUploadByIntervalHandler();
        }
    }

    @Override
    protected void onNextClicked() {
        // Follows playNextLesson, so at the end of the list the next button moves on to the next
        // task.
        playNextLesson();
    }

    @Override
    protected void onPipClicked() {
        if (mOnBottomBarClickListener != null) {
            mOnBottomBarClickListener.onEnterPiPMode();
        }
    }

    @Override
    protected void onSettingClicked(View view) {
        if (mOnCSProTopToolbarClickListener != null) {
            mOnCSProTopToolbarClickListener.onSettingViewClicked(view);
        }
    }

    @Override
    protected void onDownloadClicked(View view) {
        if (mOnCSProTopToolbarClickListener != null) {
            mOnCSProTopToolbarClickListener.onDownloadClicked(view);
        }
    }
}
