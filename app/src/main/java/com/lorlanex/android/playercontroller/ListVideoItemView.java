package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A video view inside a list row: it plays the stream given to it (the players are hosts here: it
 * keeps what it plays and whether it plays, nothing is decoded).
 */
public class ListVideoItemView extends FrameLayout {

    private String mVideoPath;
    private boolean mPlaying;

    public ListVideoItemView(Context context) {
        super(context);
    }

    public ListVideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(String videoPath) {
        mVideoPath = videoPath;
        mPlaying = videoPath != null;
    }

    public void stop() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public String getVideoPath() {
        return mVideoPath;
    }
}
