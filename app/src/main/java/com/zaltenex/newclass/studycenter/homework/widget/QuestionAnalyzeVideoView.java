/*
 * Embeds a question's explanation video in a VideoItemView that first shows a placeholder with the
 * video name and a play button. setHomeworkVideo supplies the video. Tapping play builds a
 * one-entry play item from its url and name, hides the placeholder, reveals the media controller
 * and starts playback; the cast button opens CastPlayControlActivity with the same url. Sizing
 * keeps a 16:9 box as wide as the screen minus the view's margins, and the margins are dropped or
 * restored as the view changes height.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BasePlayListItem;
import base.VideoDefinition;

import com.edu24.data.server.entity.Homework;
import com.zaltenex.newclass.cast.CastPlayControlActivity;
import com.zaltenex.newclass.video.VideoItemView;
import com.zaltenex.newclass.video.VideoMediaController;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public class QuestionAnalyzeVideoView extends VideoItemView {


    private RelativeLayout mVideoDefaultView;
    private TextView mVideoNameText;
    private ImageView mVideoPlayBtn;
    private Homework.HomeworkVideo mHomeworkVideo;
    private int marginLeft;
    private int marginRight;

    public QuestionAnalyzeVideoView(@NonNull Context context) {
        super(context);
    }

    public QuestionAnalyzeVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionAnalyzeVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The controller stays hidden until playback starts, so the placeholder is the only
        // visible control at first, but the cast entry is turned on ahead of time.
        mMediaController.setVisibility(View.GONE);
        mMediaController.showCastView();
        mMediaController.setOnCastViewClickListener(new VideoMediaController.OnCastViewClickListener() {
            @Override
            public void onCastViewClicked(View v) {
                // Without a video there is no url, so a cast tap does nothing.
                if (null != mHomeworkVideo) {
                    CastPlayControlActivity.start(v.getContext(), mHomeworkVideo.url);
                }
            }
        });
        mVideoDefaultView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_question_analyze_video_default, null);
        mVideoNameText = (TextView) mVideoDefaultView.findViewById(R.id.video_name);
        mVideoPlayBtn = (ImageView) mVideoDefaultView.findViewById(R.id.btn_video_play_icon);
        mVideoPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHomeworkVideo != null) {
                    BasePlayListItem basePlayListItem = new BasePlayListItem();
                    // Only this one definition is registered, carrying the homework video url.
                    VideoDefinition videoDefinition = new VideoDefinition(3, mHomeworkVideo.url);
                    basePlayListItem.addSupportVideoDefinition(videoDefinition);
                    basePlayListItem.setName(mHomeworkVideo.name);
                    mVideoDefaultView.setVisibility(View.GONE);
                    mMediaController.setVisibility(View.VISIBLE);
                    startPlay(basePlayListItem);
                }
            }
        });
        // Added after super.initViews as the last child, so the placeholder draws above the
        // player's views.
        addView(mVideoDefaultView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Handles a video that was set before the views were built; setHomeworkVideo handles the
        // opposite order.
        if (mHomeworkVideo != null) {
            mVideoNameText.setText(mHomeworkVideo.name);
        }
    }

    @Override
    protected void initViewSize() {
        // Width is the screen width minus the LinearLayout margins, and height is 9/16 of that in
        // integer math. For example, a 1080 px screen with 30 px margins on each side gives 1020 ×
        // 573. The margins are saved so setViewSize can restore them.
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            videoWidth = DisplayUtils.getScreenWidth(getContext()) - linearLayoutParams.leftMargin
                    - linearLayoutParams.rightMargin;
            marginLeft = linearLayoutParams.leftMargin;
            marginRight = linearLayoutParams.rightMargin;
        } else {
            videoWidth = DisplayUtils.getScreenWidth(getContext());
        }
        videoHeight = videoWidth * 9 / 16;
        setViewSize(this, LayoutParams.MATCH_PARENT, videoHeight);
    }

    @Override
    protected void setViewSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        // The cast needs LinearLayout.LayoutParams. A MATCH_PARENT height drops the side margins
        // so the video fills the width; any other height restores the margins saved by
        // initViewSize.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (height == LayoutParams.MATCH_PARENT) {
            params.leftMargin = 0;
            params.rightMargin = 0;
        } else {
            params.leftMargin = marginLeft;
            params.rightMargin = marginRight;
        }
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    public void setHomeworkVideo(Homework.HomeworkVideo video) {
        // Stored for the play and cast handlers; the name label updates now only if initViews has
        // already run.
        mHomeworkVideo = video;
        if (mVideoNameText != null) {
            mVideoNameText.setText(video.name);
        }
    }

    @Override
    protected void screenToHorizontal() {
        super.screenToHorizontal();
    }

    @Override
    protected void screenToVertical() {
        super.screenToVertical();
    }
}
