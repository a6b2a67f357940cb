package com.zaltenex.newclass.studycenter.courseschedule.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.edu24.data.db.entity.DBLessonRecord;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.LessonRecordDBDelegate;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;

import java.util.ArrayList;

/**
 * The media controller of a course schedule stage: it plays the videos of the stage (lesson videos
 * and live replays, as LessonVideoPlayItem) in list order, each from where the user left it (the
 * lesson's DBLessonRecord), and keeps the position as the lesson's record.
 */
public class CourseScheduleMediaController extends CourseDetailMediaController {

    /** setPlayVideoByPos: the item plays (or the list moved to it). */
    public static final int PLAY_RESULT_PLAYING = 1;
    /** setPlayVideoByPos: no such item, or it has no address yet (not updated). */
    public static final int PLAY_RESULT_NO_VIDEO = 2;
    /** setPlayVideoByPos: the item is the one already playing; nothing changes. */
    public static final int PLAY_RESULT_SAME = 3;

    private final ArrayList<LessonVideoPlayItem> mPlayList = new ArrayList<>();
    private int mCurrentPlayIndex = -1;
    private final CourseScheduleVideoPlayRecordDelegate mPlayRecordDelegate;

    public CourseScheduleMediaController(Context context) {
        this(context, null);
    }

    public CourseScheduleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayRecordDelegate = new CourseScheduleVideoPlayRecordDelegate(context, new CourseScheduleVideoPlayRecordDelegate.VideoPlayRecordParamGetter() {
            @Override
            public int getScheduleId() {
                return getCurrentPlayListItem().getScheduleId();
            }

            @Override
            public int getStageGroupId() {
                return getCurrentPlayListItem().getStageGroupId();
            }

            @Override
            public int getStageId() {
                return getCurrentPlayListItem().getStageId();
            }

            @Override
            public int getGoodsId() {
                return getCurrentPlayListItem().getHqGoodsId();
            }

            @Override
            public int getProductId() {
                return getCurrentPlayListItem().getHqProductId();
            }

            @Override
            public int getLessonId() {
                return getCurrentPlayListItem().getLessonId();
            }

            @Override
            public int getHqLessonId() {
                return getCurrentPlayListItem().getHqLessonId();
            }

            @Override
            public int getTaskPlayType() {
                return mTaskPlayType;
            }

            @Override
            public int getSecondCategoryId() {
                return mSecondCategory;
            }

            @Override
            public String getCategoryName() {
                return getCurrentPlayListItem().getCategoryName();
            }

            @Override
            public String getVideoName() {
                return getCurrentPlayListItem().getName();
            }

            @Override
            public long getResourceId() {
                return getCurrentPlayListItem().getResourceId();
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

    /** The stage's videos; nothing plays until setPlayVideoByPos. */
    public void setPlayList(ArrayList<LessonVideoPlayItem> playList) {
        mPlayList.clear();
        if (playList != null) {
            mPlayList.addAll(playList);
        }
        mCurrentPlayIndex = -1;
        setPlayNextButtonVisible(mPlayList.size() > 1);
    }

    public ArrayList<LessonVideoPlayItem> getPlayList() {
        return mPlayList;
    }

    public LessonVideoPlayItem getCurrentPlayListItem() {
        // The base controller sets its orientation while it is built, before this list exists.
        return mPlayList != null && mCurrentPlayIndex >= 0 && mCurrentPlayIndex < mPlayList.size() ? mPlayList.get(mCurrentPlayIndex) : null;
    }

    @Override
    public int getCurrentCourseIndex() {
        return getCurrentPlayListItem() == null ? -1 : mCurrentPlayIndex;
    }

    /**
     * Plays the item at that position of the list (again from its record when playAgain, else only
     * if it is not the one playing). Returns PLAY_RESULT_PLAYING, PLAY_RESULT_NO_VIDEO or
     * PLAY_RESULT_SAME.
     */
    public int setPlayVideoByPos(int position, boolean playAgain) {
        if (position < 0 || position >= mPlayList.size()
                || TextUtils.isEmpty(mPlayList.get(position).getPlayVideoUrl(mCurClarity))) {
            return PLAY_RESULT_NO_VIDEO;
        }
        if (position == mCurrentPlayIndex && !playAgain && mCommonVideoView.isInPlaybackState()) {
            return PLAY_RESULT_SAME;
        }
        if (position != mCurrentPlayIndex) {
            saveCurrentVideoPlayProgress();
        }
        mCurrentPlayIndex = position;
        setPlayVideoPath(true);
        return PLAY_RESULT_PLAYING;
    }

    /** Plays the present item from where the user left this lesson (or the start position set). */
    @Override
    public void setPlayVideoPath(boolean autoPlay) {
        LessonVideoPlayItem item = getCurrentPlayListItem();
        if (item == null) {
            return;
        }
        resetView();
        mTitleView.setText(item.getName());
        String url = item.getPlayVideoUrl(mCurClarity);
        if (TextUtils.isEmpty(url)) {
            showLoadingVideoError();
            return;
        }
        long start = mStartPosition > 0 ? mStartPosition : getRecordPosition(item);
        mStartPosition = 0;
        playUrl(url, start, autoPlay);
        showPlayTip();
    }

    private long getRecordPosition(LessonVideoPlayItem item) {
        DBLessonRecord record = LessonRecordDBDelegate.getPlayLessonRecord(item.getHqGoodsId(), item.getScheduleId(),
                item.getHqLessonId(), (int) item.getResourceId());
        if (record != null && record.getPosition() != null) {
            return record.getPosition();
        }
        return item.getStartPlayPosition();
    }

    @Override
    protected String getUrlOfDefinition(int definition) {
        LessonVideoPlayItem item = getCurrentPlayListItem();
        return item == null ? null : item.getPlayVideoUrl(definition);
    }

    @Override
    protected int getTimeKeeperLessonId() {
        LessonVideoPlayItem item = getCurrentPlayListItem();
        return item != null ? item.getLessonId() : 0;
    }

    @Override
    protected long getTimeKeeperResourceId() {
        LessonVideoPlayItem item = getCurrentPlayListItem();
        return item != null ? item.getResourceId() : 0;
    }

    /** Keeps where the user is as the lesson's record (from the start again within the last 5 s). */
    @Override
    public void saveCurrentVideoPlayProgress() {
        if (getCurrentPlayListItem() != null && mCommonVideoView.isInPlaybackState()) {
            mPlayRecordDelegate.saveCurrentVideoPlayProgress();
        }
    }

    @Override
    public void playNextLesson() {
        int index = getCurrentCourseIndex();
        if (index >= 0 && index + 1 < mPlayList.size() && mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onNextPlayLessonClick(index + 1);
        }
    }

    @Override
    public void playPreviousLesson() {
        int index = getCurrentCourseIndex();
        if (index > 0 && mOnCourseMediaControlClickListener != null) {
            mOnCourseMediaControlClickListener.onPreviousPlayLessonClick(index - 1);
        }
    }

    /** At the end: the next video when asked for and there is one, else the replay view. */
    @Override
    public void showCompletionView(boolean playNext) {
        int index = getCurrentCourseIndex();
        if (playNext && index >= 0 && index + 1 < mPlayList.size()) {
            if (mOnPlayNextCheckListener != null) {
                mOnPlayNextCheckListener.playNextCheck(true);
            }
            playNextLesson();
            return;
        }
        super.showCompletionView(false);
    }
}
