/*
 * Keeps a list of play items with an index into it, and plays the current item's URL for the
 * chosen clarity. It writes each item's start position back when the item is left or finishes. A
 * positive start position set on the controller is used in place of the item's own. Bar events go
 * to the screen through OnEventListener or OnCastViewClickListener. The next button only reports
 * the index wanted, and the screen does the switch.
 */
package com.zaltenex.newclass.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.android.playercontroller.CommonVideoController;

import java.util.ArrayList;
import java.util.List;

import base.BasePlayListItem;

/**
 * The media controller of a list of play items (discover's article videos, a homework question's
 * analysis video): it plays the present item (its downloaded file, else the chosen definition),
 * keeps the item's start position when leaving it and hands the bars' taps to the screen.
 */
public class VideoMediaController extends CommonVideoController {

    /**
     * Callbacks for the screen; each is called only when a listener is set.
     */
    public interface OnEventListener {
        void onBackClick();

        void onFullScreenClick();

        void onNextPlayLessonClick(int position);

        void onSetLockEnable(boolean isLock);

        void onStartDragSeekBar();

        void onUploadByIntervalHandler();

        void onVideosItemListClick(int position);
    }

    public interface OnCastViewClickListener {
        void onCastViewClicked(View view);
    }

    protected final List<BasePlayListItem> mPlayList = new ArrayList<>();
    protected int mCurrentPlayIndex;
    protected OnEventListener mOnEventListener;
    protected OnCastViewClickListener mOnCastViewClickListener;

    public VideoMediaController(Context context) {
        this(context, null);
    }

    public VideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getVideoBottomHorizontalLayout() {
        return com.lorlanex.android.studycenter.R.layout.video_media_bottom_horizontal_layout;
    }

    public void setOnEventListener(OnEventListener listener) {
        mOnEventListener = listener;
    }

    public void setOnCastViewClickListener(OnCastViewClickListener listener) {
        mOnCastViewClickListener = listener;
    }

    public void setPlayList(List<? extends BasePlayListItem> playList) {
        mPlayList.clear();
        if (playList != null) {
            mPlayList.addAll(playList);
        }
        mCurrentPlayIndex = 0;
        // The next button shows only with two or more items, so a one-item list hides it.
        setPlayNextButtonVisible(mPlayList.size() > 1);
    }

    public List<BasePlayListItem> getPlayList() {
        return mPlayList;
    }

    public BasePlayListItem getCurrentPlayListItem() {
        return mCurrentPlayIndex >= 0 && mCurrentPlayIndex < mPlayList.size() ? mPlayList.get(mCurrentPlayIndex) : null;
    }

    public int getCurrentPlayListIndex() {
        return mCurrentPlayIndex;
    }

    public void setPlayVideoByPos(int position) {
        if (position >= 0 && position < mPlayList.size()) {
            // The leaving item's position is saved first, even when the same position is chosen
            // again.
            saveCurrentVideoPlayProgress();
            mCurrentPlayIndex = position;
            setPlayVideoPath(true);
        }
    }

    /** Plays the present item from its start position (or the one set by setStartPosition). */
    public void setPlayVideoPath(boolean autoPlay) {
        BasePlayListItem item = getCurrentPlayListItem();
        if (item == null) {
            return;
        }
        mTitleView.setText(item.getName());
        String url = item.getPlayVideoUrl(mCurClarity);
        if (TextUtils.isEmpty(url)) {
            showLoadingVideoError();
            return;
        }
        // Example: with mStartPosition 0 and an item saved at 120000, playback starts at 120 s.
        long start = mStartPosition > 0 ? mStartPosition : item.getStartPlayPosition();
        playUrl(url, start, autoPlay);
    }

    @Override
    protected String getUrlOfDefinition(int definition) {
        BasePlayListItem item = getCurrentPlayListItem();
        return item == null ? null : item.getPlayVideoUrl(definition);
    }

    /** The item starts where the user left it (from the start within its last 5 s). */
    @Override
    public void saveCurrentVideoPlayProgress() {
        BasePlayListItem item = getCurrentPlayListItem();
        if (item != null && mCommonVideoView.isInPlaybackState()) {
            long position = getCurrentPosition();
            // Example with a 600,000 ms video: at 597,000 ms the remainder is 3,000, under 5,000,
            // so 0 is stored; at 300,000 ms, 300,000 is stored.
            item.setStartPlayPosition(getDuration() - position < 5000 ? 0 : position);
        }
    }

    public void hideSeeMoreButton() {
    }

    @Override
    protected void onCastClicked(View view) {
        if (mOnCastViewClickListener != null) {
            mOnCastViewClickListener.onCastViewClicked(view);
        }
    }

    @Override
    protected void onBackClicked() {
        // With an event listener set, back goes only to it; otherwise the base class handles back.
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
        // Only reports the next index; mCurrentPlayIndex is unchanged, so the screen must call
        // setPlayVideoByPos. On the last item nothing is sent.
        if (mCurrentPlayIndex + 1 < mPlayList.size() && mOnEventListener != null) {
            mOnEventListener.onNextPlayLessonClick(mCurrentPlayIndex + 1);
        }
    }

    @Override
    protected void onPlayCompleted() {
        // At completion the position sits within the last 5 s, so the item is reset to start from
        // 0 next time.
        saveCurrentVideoPlayProgress();
    }
}
