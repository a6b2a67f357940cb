/*
 * Shows one FAQ audio attachment as a play/pause button, a read-only progress bar and its total
 * duration, and mirrors playback state pushed from a shared IAudioPlayerManager. The owner sets
 * the audio, its MetaData and the manager before the user taps play. The tap then either toggles
 * the track the manager already holds or starts this view's audio, registering the view for the
 * onPlayer callbacks.
 */
package com.zaltenex.newclass.faq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.edu24.data.server.faq.entity.FAQQuestionContent;
import com.zaltenex.newclass.faq.audio.IAudioPlayerManager;
import com.zaltenex.newclass.faq.audio.IAudioView;
import com.zaltenex.newclass.faq.audio.MetaData;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.FaqLayoutAudioViewBinding;

public class FAQAudioView extends LinearLayout implements IAudioView {
    private FaqLayoutAudioViewBinding mBinding;

    private FAQQuestionContent.FAQAudio mAudio;
    private MetaData mMetaData;
    private IAudioPlayerManager mAudioPlayerManager;

    public FAQAudioView(Context context) {
        this(context, null);
    }

    public FAQAudioView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FAQAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = FaqLayoutAudioViewBinding.inflate(LayoutInflater.from(context), this);

        mBinding.faqBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAudioPlayerManager != null) {

                    MetaData currentPlayMetaData = mAudioPlayerManager.getMetaData();
                    // The manager reports a single current MetaData; when it equals this view's,
                    // the tap toggles pause and play instead of restarting the track.
                    if (currentPlayMetaData != null && currentPlayMetaData.equals(mMetaData)) {
                        if (mAudioPlayerManager.isPlaying()) {
                            mAudioPlayerManager.pause();
                        } else {
                            mAudioPlayerManager.play();
                        }

                    } else {
                        mAudioPlayerManager.playNewAudio(mMetaData, FAQAudioView.this, mAudio.getUrl());
                    }
                }
            }
        });
        // Returning true consumes every touch, so the seek bar only displays progress and cannot
        // be dragged.
        mBinding.faqAudioSeekbar.setOnTouchListener((v, event) -> true);
    }

    /**
     * The duration is in seconds and is scaled by 1000 for TimeUtils.toMS, so 75 becomes 75000.
     * audio must not be null, and it must be set before play is tapped, since the click reads its
     * URL.
     */
    public void setAudio(FAQQuestionContent.FAQAudio audio) {
        this.mAudio = audio;
        // 展示音频总时长
        mBinding.faqAudioTime.setText(TimeUtils.toMS(audio.getDuration() * 1000L));
    }

    public void setMetaData(MetaData metaData) {
        this.mMetaData = metaData;
    }

    public void setAudioPlayerManager(IAudioPlayerManager audioPlayerManager) {
        this.mAudioPlayerManager = audioPlayerManager;
    }

    @Override
    public void onPlayerStart() {
        mBinding.faqBtnPlay.setImageResource(R.mipmap.faq_ic_audio_pause);
    }

    @Override
    public void onPlayerPause() {
        mBinding.faqBtnPlay.setImageResource(R.mipmap.faq_ic_audio_play);
    }

    /**
     * Stop and completion both reset the bar to zero, whereas pause keeps the current progress.
     */
    @Override
    public void onPlayerStop() {
        mBinding.faqBtnPlay.setImageResource(R.mipmap.faq_ic_audio_play);
        mBinding.faqAudioSeekbar.setProgress(0);
    }

    @Override
    public void onPlayerUpdate(long position, long duration) {
        // Max is set before progress so the new position is not clamped by the previous maximum;
        // both longs are narrowed to int.
        mBinding.faqAudioSeekbar.setMax((int) duration);
        mBinding.faqAudioSeekbar.setProgress((int) position);
    }

    @Override
    public void onPlayerComplete() {
        mBinding.faqBtnPlay.setImageResource(R.mipmap.faq_ic_audio_play);
        mBinding.faqAudioSeekbar.setProgress(0);
    }
}
