/*
 * Plays one live preview in a list. The list forwards its scroll callbacks here. onScrolled stops
 * the tracked view as soon as it is no longer fully on screen. When scrolling goes idle,
 * onScrollPlayVideo plays the first child whose video view is fully visible and tagged with a
 * GoodsLiveDetailBean, stopping any other view it was tracking. mPlayingView holds the view this
 * class started, and stopVideo clears it.
 */
package com.zaltenex.newclass.mall.examchannel;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.playercontroller.ListVideoItemView;
import com.zaltenex.newclass.mall.R;

/**
 * Plays the exam channel's live preview while its row is fully on screen and stops it when the row
 * leaves the screen, the list is flung or the page is paused.
 */
public class LiveVideoOperator {

    private final Activity mActivity;
    private ListVideoItemView mPlayingView;

    public LiveVideoOperator(Activity activity) {
        mActivity = activity;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // New playback is only picked when the list settles, not during a drag or fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollPlayVideo(recyclerView);
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Stops the tracked video as soon as any part of it is clipped during scrolling.
        if (mPlayingView != null && !isFullyVisible(mPlayingView)) {
            stopVideo();
        }
    }

    /** Plays the first video row wholly on screen, if any. */
    public void onScrollPlayVideo(RecyclerView recyclerView) {
        // Nothing starts while the activity is finishing.
        if (recyclerView == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Children are checked in the list's child order, so the first qualifying one wins.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View videoView = recyclerView.getChildAt(i).findViewById(R.id.item_video_view);
            if (videoView instanceof ListVideoItemView && isFullyVisible(videoView)
                    && videoView.getTag() instanceof GoodsLiveDetailBean) {
                ListVideoItemView itemView = (ListVideoItemView) videoView;
                if (itemView != mPlayingView) {
                    stopVideo();
                }
                // A view that is already playing is not restarted.
                if (!itemView.isPlaying()) {
                    itemView.play(((GoodsLiveDetailBean) videoView.getTag()).liveUrl);
                }
                mPlayingView = itemView;
                return;
            }
        }
        // No fully visible video row, so the tracked one is stopped.
        stopVideo();
    }

    public void stopVideo() {
        if (mPlayingView != null) {
            mPlayingView.stop();
            mPlayingView = null;
        }
    }

    private static boolean isFullyVisible(View view) {
        Rect rect = new Rect();
        // getLocalVisibleRect is false when the view is wholly off screen. Equal heights mean no
        // row is clipped, so a 200px view with 150px showing is not fully visible.
        return view.isShown() && view.getLocalVisibleRect(rect) && rect.height() == view.getHeight();
    }
}
