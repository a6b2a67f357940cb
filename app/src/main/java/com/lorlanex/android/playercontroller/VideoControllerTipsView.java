package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The player's tips over the picture: first loading, a load error (tap to retry), the mobile
 * network notice (tap to go on) and the end of the video (replay or next). One shows at a time.
 */
public class VideoControllerTipsView extends FrameLayout {

    public static final int TIP_NONE = 0;
    public static final int TIP_FIRST_LOADING = 1;
    public static final int TIP_ERROR = 2;
    public static final int TIP_MOBILE_NET = 3;
    public static final int TIP_COMPLETION = 4;

    private final TextView mTextView;
    private final TextView mActionView;
    private int mFirstLoadingBackground;
    private int mTip = TIP_NONE;

    public VideoControllerTipsView(Context context) {
        this(context, null);
    }

    public VideoControllerTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_controller_tips_view, this, true);
        mTextView = findViewById(R.id.pc_tips_text);
        mActionView = findViewById(R.id.pc_tips_action);
        setVisibility(GONE);
    }

    public void setFirstLoadingViewBackground(int resId) {
        mFirstLoadingBackground = resId;
    }

    public int getTip() {
        return mTip;
    }

    /** Shows a tip; the action (when given a text) runs the listener. */
    public void showTip(int tip, String text, String action, OnClickListener actionListener) {
        mTip = tip;
        setVisibility(VISIBLE);
        if (tip == TIP_FIRST_LOADING && mFirstLoadingBackground != 0) {
            setBackgroundResource(mFirstLoadingBackground);
        } else {
            setBackgroundColor(0x99000000);
        }
        mTextView.setText(text);
        if (action != null) {
            mActionView.setVisibility(VISIBLE);
            mActionView.setText(action);
            mActionView.setOnClickListener(actionListener);
        } else {
            mActionView.setVisibility(GONE);
            mActionView.setOnClickListener(null);
        }
    }

    public void hideTip() {
        mTip = TIP_NONE;
        setVisibility(GONE);
    }

    public View getActionView() {
        return mActionView;
    }
}
