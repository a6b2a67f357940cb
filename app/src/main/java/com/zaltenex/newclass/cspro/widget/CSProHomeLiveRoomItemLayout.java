/*
 * A list-row view that inflates a fixed layout into itself and shows a course title, a divider and
 * three lesson counts. The caller fills it through setters, and each count setter writes its text
 * directly into its own TextView.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorlanex.android.studycenter.R;

public class CSProHomeLiveRoomItemLayout extends FrameLayout {

    private TextView mTitleTv;
    private TextView mUpdateCountTv;
    private TextView mPlaybackCountTv;
    private TextView mFinishedCountTv;
    private View mDivider;

    public CSProHomeLiveRoomItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public CSProHomeLiveRoomItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every construction path except the four-argument
     * one runs init exactly once.
     */
    public CSProHomeLiveRoomItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CSProHomeLiveRoomItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Passing this with attachToRoot true adds the inflated children directly under this
        // FrameLayout, so the findViewById calls below search this view.
        LayoutInflater.from(getContext()).inflate(R.layout.cspro_home_living_room_item, this, true);
        mTitleTv = (TextView) findViewById(R.id.tv_living_course_title);
        mUpdateCountTv = (TextView) findViewById(R.id.tv_update_count);
        mPlaybackCountTv = (TextView) findViewById(R.id.tv_playback_count);
        mFinishedCountTv = (TextView) findViewById(R.id.tv_finished_count);
        mDivider = findViewById(R.id.divider);
    }

    public void setDividerVisibility(int visibility) {
        mDivider.setVisibility(visibility);
    }

    public void setUpdateCount(int count) {
        // The number sits between a fixed prefix and suffix; for example, count 3 gives "已更新3讲".
        // Negative or zero values are shown as they are.
        mUpdateCountTv.setText("已更新" + count + "讲");
    }

    public void setPlaybackCount(int count) {
        mPlaybackCountTv.setText("回放" + count + "讲");
    }

    public void setFinishedCount(int count) {
        mFinishedCountTv.setText("已完成" + count + "讲");
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }
}
