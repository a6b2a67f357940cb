/*
 * Adds to the shared video controller a list of lessons and the lesson being played. The screen
 * sets the list and the current lesson, then calls setPlayVideoPath. That method picks an address
 * with getPlayUrl and passes it with a start position to the parent's playUrl. Progress is written
 * back into the lesson and, for a logged-in user, into the play record, both at completion and
 * whenever saveCurrentVideoPlayProgress is called. Next and previous only report an index to the
 * click listener; nothing in this class changes the current lesson on those taps.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.edu24.data.models.CourseRecordDetailBean;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The media controller of a course's lessons (recorded lessons, live replays, a goods' trial
 * videos): it plays the chosen lesson of its list (the downloaded file, else the address of the
 * chosen definition), keeps where the user is as the lesson's play record, and hands the bars' taps
 * (back, full screen, lock, next and previous lesson, picture-in-picture, cast, top bar) to the
 * screen's listeners.
 */
public class CourseDetailMediaController extends CommonVideoController {

    public interface OnCastViewClickListener {
        void onCastViewClicked(View view);
    }

    public interface OnTopToolbarClickListener {
        void onFeedbackViewClicked(View view);

        void onSettingViewClicked(View view);

        void onGiftShareViewClicked(View view);
    }

    public interface OnPlayNextCheckListener {
        /** Told whether the next lesson is going to play after the end of this one. */
        void playNextCheck(boolean isPlayNext);
    }

    public interface OnBottomLayoutVisibilityChangeListener {
        void onShow();

        void onHide();
    }

    public interface OnCourseMediaControlClickListener {
        void onBackClick();

        void onNextClick();

        void onVideoOrTextClick(View v, boolean isAudio);

        void onDefinitionChanged(int def);

        void onUploadByIntervalHandler();

        void onFullScreenClick();

        void onVideosItemListClick(int position);

        void onNextPlayLessonClick(int nextIndex);

        void onPreviousPlayLessonClick(int previousIndex);

        void onEnterHomeworkClick();

        void onStartDragSeekBar();

        void onSetLockEnable(boolean isLock);

        void onEnterPiPMode();
    }

    /** All taps ignored; a screen overrides the ones it handles. */
    public abstract static class SimpleCourseMediaControlClickListener implements OnCourseMediaControlClickListener {
        @Override
        public void onBackClick() {
        }

        @Override
        public void onNextClick() {
        }

        @Override
        public void onVideoOrTextClick(View v, boolean isAudio) {
        }

        @Override
        public void onDefinitionChanged(int def) {
        }

        @Override
        public void onUploadByIntervalHandler() {
        }

        @Override
        public void onFullScreenClick() {
        }

        @Override
        public void onVideosItemListClick(int position) {
        }

        @Override
        public void onNextPlayLessonClick(int nextIndex) {
        }

        @Override
        public void onPreviousPlayLessonClick(int previousIndex) {
        }

        @Override
        public void onEnterHomeworkClick() {
        }

        @Override
        public void onStartDragSeekBar() {
        }

        @Override
        public void onSetLockEnable(boolean isLock) {
        }

        @Override
        public void onEnterPiPMode() {
        }
    }

    /**
     * Never null after setCourseRecordBeansList. The current lesson is looked up in it with
     * indexOf, which compares by equals, to find its index.
     */
    protected List<CourseRecordDetailBean> mCourseRecordBeansList = new ArrayList<>();
    protected CourseRecordDetailBean mCurrentCourseRecordDetailBean;
    protected OnCourseMediaControlClickListener mOnCourseMediaControlClickListener;
    protected OnCastViewClickListener mOnCastViewClickListener;
    protected OnTopToolbarClickListener mOnTopToolbarClickListener;
    protected OnPlayNextCheckListener mOnPlayNextCheckListener;
    protected OnBottomLayoutVisibilityChangeListener mOnBottomLayoutVisibilityChangeListener;
    protected View.OnClickListener mSeeMoreClickListener;
    /**
     * Saved as the watch type of each play record this controller writes.
     */
    protected int mTaskPlayType;
    /**
     * Used as the record's course when the lesson carries no positive course id of its own.
     */
    protected int mCourseId;
    /**
     * Saved as the category of each play record.
     */
    protected int mSecondCategory;

    public CourseDetailMediaController(Context context) {
        this(context, null);
    }

    public CourseDetailMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCourseMediaControlClickListener(OnCourseMediaControlClickListener listener) {
        mOnCourseMediaControlClickListener = listener;
    }

    public void setOnCastViewClickListener(OnCastViewClickListener listener) {
        mOnCastViewClickListener = listener;
    }

    public void setOnTopToolbarClickListener(OnTopToolbarClickListener listener) {
        mOnTopToolbarClickListener = listener;
    }

    public void setOnPlayNextCheckListener(OnPlayNextCheckListener listener) {
        mOnPlayNextCheckListener = listener;
    }

    public void setOnBottomLayoutVisibilityChangeListener(OnBottomLayoutVisibilityChangeListener listener) {
        mOnBottomLayoutVisibilityChangeListener = listener;
    }

    public void setSeeMoreClickListener(View.OnClickListener listener) {
        mSeeMoreClickListener = listener;
    }

    public void hideSeeMoreButton() {
        mSeeMoreClickListener = null;
    }

    /** The kind of play (0 a course's lessons), its course (product) and second category. */
    public void setTaskPlayType(int taskPlayType, int courseId, int secondCategory) {
        mTaskPlayType = taskPlayType;
        mCourseId = courseId;
        mSecondCategory = secondCategory;
    }

    public List<CourseRecordDetailBean> getCourseRecordBeansList() {
        return mCourseRecordBeansList;
    }

    public void setCourseRecordBeansList(List<CourseRecordDetailBean> list) {
        // A null list becomes an empty one, so later size and index checks need no null test; the
        // next button shows only with two or more lessons.
        mCourseRecordBeansList = list != null ? list : new ArrayList<>();
        setPlayNextButtonVisible(mCourseRecordBeansList.size() > 1);
    }

    public CourseRecordDetailBean getCurrentCourseRecordDetailBean() {
        return mCurrentCourseRecordDetailBean;
    }

    /** The lesson to play next; the title shows its name. */
    public void setCurrentCourseRecordDetailBean(CourseRecordDetailBean bean, boolean resetView) {
        mCurrentCourseRecordDetailBean = bean;
        if (resetView) {
            resetView();
        }
        // A null lesson clears the title.
        mTitleView.setText(bean != null ? bean.mVideoName : null);
    }

    public int getCurrentCourseIndex() {
        // -1 when no lesson is set or the lesson is not in the list, and -1 stops both next and
        // previous.
        return mCurrentCourseRecordDetailBean == null ? -1 : mCourseRecordBeansList.indexOf(mCurrentCourseRecordDetailBean);
    }

    /** Plays the present lesson from its start position (its play record). */
    public void setPlayVideoPath(boolean autoPlay) {
        CourseRecordDetailBean bean = mCurrentCourseRecordDetailBean;
        setPlayVideoPath(autoPlay, bean != null ? bean.mStartPlayPosition : 0);
    }

    /** Plays the present lesson from the position (ms). */
    public void setPlayVideoPath(boolean autoPlay, long startPosition) {
        CourseRecordDetailBean bean = mCurrentCourseRecordDetailBean;
        // Does nothing without a current lesson; an empty address shows the loading error instead
        // of opening the player.
        if (bean == null) {
            return;
        }
        String url = getPlayUrl(bean, mCurClarity);
        if (TextUtils.isEmpty(url)) {
            showLoadingVideoError();
            return;
        }
        playUrl(url, startPosition, autoPlay);
        showPlayTip();
    }

    /** The downloaded file, else the definition's address, else any the lesson has. */
    protected String getPlayUrl(CourseRecordDetailBean bean, int definition) {
        // A download is used only when flagged and its local path is non-empty; otherwise an
        // online address is chosen.
        if (bean.isDownloaded && !TextUtils.isEmpty(bean.mLocalVideoUrl)) {
            return bean.mLocalVideoUrl;
        }
        // Definition 1 picks the high address, 3 the standard one and any other value the middle
        // one. If that one is empty, the others are tried in the order listed, e.g. definition 1
        // with an empty high address and a middle one set returns the middle address.
        String url = definition == 1 ? bean.mHighUrl : definition == 3 ? bean.mStandUrl : bean.mMiddleUrl;
        for (String candidate : new String[]{url, bean.mMiddleUrl, bean.mStandUrl, bean.mHighUrl, bean.playVideoUrl, bean.mVideoUrl}) {
            if (!TextUtils.isEmpty(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    protected String getUrlOfDefinition(int definition) {
        // Lets the parent get another definition's address for the current lesson; null when there
        // is no lesson.
        return mCurrentCourseRecordDetailBean == null ? null : getPlayUrl(mCurrentCourseRecordDetailBean, definition);
    }

    @Override
    public void clickChangerDefinition(int definition) {
        // The parent handles the switch first, and the screen is then told of the new definition.
        super.clickChangerDefinition(definition);
        if (mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onDefinitionChanged(definition);
        }
    }

    @Override
    protected int getTimeKeeperLessonId() {
        return mCurrentCourseRecordDetailBean != null ? mCurrentCourseRecordDetailBean.mLessonId : 0;
    }

    @Override
    protected long getTimeKeeperResourceId() {
        return mCurrentCourseRecordDetailBean != null ? mCurrentCourseRecordDetailBean.mResourceId : 0;
    }

    /** Length of the present video, s. */
    public int getCurrentVideoSecondsLength() {
        // getDuration gives -1 before preparation, which integer division turns into 0; e.g.
        // 125999 ms gives 125 s.
        return (int) Math.max(0, getDuration() / 1000);
    }

    /**
     * Keeps where the user is in the lesson: its start position for this screen and the lesson's
     * play record (DBPlayRecord); within the last 5 s it starts over next time.
     */
    @Override
    public void saveCurrentVideoPlayProgress() {
        CourseRecordDetailBean bean = mCurrentCourseRecordDetailBean;
        // Skipped when there is no lesson or the view is not yet in a playback state.
        if (bean == null || !mCommonVideoView.isInPlaybackState()) {
            return;
        }
        long duration = getDuration();
        long position = getCurrentPosition();
        // E.g. duration 60000 and position 56000 leave 4000 ms, under 5000, so 0 is kept; a
        // duration of 0 or less keeps the real position.
        if (duration > 0 && duration - position < 5000) {
            position = 0;
        }
        // Kept on the lesson even for a user who is not logged in, so replaying it on this screen
        // resumes here; only the stored record needs a login.
        bean.mStartPlayPosition = (int) position;
        if (!StudyCenterUserHelper.isLogined()) {
            return;
        }
        // The lesson's own course id is used when positive, else the screen's. The live product id
        // is 0 and the lesson's resource id is stored.
        CourseVideoPlayRecordDelegate.save(bean.mLessonId, bean.mCourseId > 0 ? bean.mCourseId : mCourseId, mSecondCategory,
                String.valueOf(StudyCenterUserHelper.getUserId()), position, bean.mVideoName, bean.mCategoryName,
                bean.mClassName, System.currentTimeMillis(), mTaskPlayType, bean.mGoodsId, 0, bean.mResourceId);
    }

    public void playNextLesson() {
        int index = getCurrentCourseIndex();
        // Only reports the next index to the screen, and only when a next lesson exists; the
        // lesson changes only if the screen's listener plays it.
        if (index >= 0 && index + 1 < mCourseRecordBeansList.size() && mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onNextPlayLessonClick(index + 1);
        }
    }

    public void playPreviousLesson() {
        int index = getCurrentCourseIndex();
        // There is no previous lesson for the first one, nor when the current lesson is not in the
        // list.
        if (index > 0 && mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onPreviousPlayLessonClick(index - 1);
        }
    }

    /** At the end: the next lesson when asked for and there is one, else the replay view. */
    @Override
    public void showCompletionView(boolean playNext) {
        int index = getCurrentCourseIndex();
        // The check listener is told the decision before it is carried out.
        boolean hasNext = index >= 0 && index + 1 < mCourseRecordBeansList.size();
        if (mOnPlayNextCheckListener != null) {
            mOnPlayNextCheckListener.playNextCheck(playNext && hasNext);
        }
        // Going on to the next lesson skips the parent's completion view.
        if (playNext && hasNext) {
            playNextLesson();
            return;
        }
        super.showCompletionView(playNext);
    }

    @Override
    protected void onPlayCompleted() {
        // Saves through the same path, so a position within the last 5 s is stored as 0.
        saveCurrentVideoPlayProgress();
    }

    /** The paragraph question was answered: the lesson goes on. */
    public void onQuestionFinished() {
        start();
    }

    public void hideLectureViewWithBack() {
        hideWithOutAnimation();
    }

    @Override
    protected void onControllerVisibilityChanged(boolean shown) {
        // Passes the parent's show and hide of the bars on to the screen when a listener is set.
        if (mOnBottomLayoutVisibilityChangeListener != null) {
            if (shown) {
                mOnBottomLayoutVisibilityChangeListener.onShow();
            } else {
                mOnBottomLayoutVisibilityChangeListener.onHide();
            }
        }
    }

    @Override
    protected void onBackClicked() {
        if (mOnCourseMediaControlClickListener != null) {
            // A screen listener replaces the parent's back handling rather than adding to it.
            mOnCourseMediaControlClickListener.onBackClick();
        } else {
            super.onBackClicked();
        }
    }

    @Override
    protected void onFullScreenClicked() {
        if (mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onFullScreenClick();
        }
    }

    @Override
    protected void onLockChanged(boolean locked) {
        if (mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onSetLockEnable(locked);
        }
    }

    @Override
    protected void onStartDrag() {
        if (mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onStartDragSeekBar();
        }
    }

    @Override
    protected void onUploadInterval() {
        if (mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onUploadByIntervalHandler();
        }
    }

    @Override
    protected void onNextClicked() {
        // The screen hears the tap first. Then, when a next lesson exists, it also receives that
        // lesson's index through onNextPlayLessonClick.
        if (mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onNextClick();
        }
        playNextLesson();
    }

    @Override
    protected void onPipClicked() {
        if (mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onEnterPiPMode();
        }
    }

    @Override
    protected void onCastClicked(View view) {
        if (mOnCastViewClickListener != null) {
            mOnCastViewClickListener.onCastViewClicked(view);
        }
    }

    @Override
    protected void onSettingClicked(View view) {
        if (mOnTopToolbarClickListener != null) {
            mOnTopToolbarClickListener.onSettingViewClicked(view);
        }
    }

    @Override
    protected void onFeedbackClicked(View view) {
        if (mOnTopToolbarClickListener != null) {
            mOnTopToolbarClickListener.onFeedbackViewClicked(view);
        }
    }

    @Override
    protected void onGiftShareClicked(View view) {
        if (mOnTopToolbarClickListener != null) {
            mOnTopToolbarClickListener.onGiftShareViewClicked(view);
        }
    }
}
