/*
 * Full-screen loading dialog that plays a Lottie animation with a numeric percentage while a study
 * plan is being produced. show resets the counter, schedules a one-minute timeout that reports
 * failure, and starts playback. The update listener copies progress into the text and pauses at 90
 * until setLoadComplete resumes it, so the end callback can dismiss and report completion.
 * Back-press cancel, the timeout and setLoadFailed all close through handleDismissDialog. dismiss
 * clears every pending handler task, and it only closes the dialog while the host activity is
 * alive. Subclasses can override the animation file and the title.
 */
package com.zaltenex.newclass.cspro.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

public class CSProScheduleLoadingDialog extends Dialog {


    public LottieAnimationView mLottieAnimationView;
    private View mProgressLayout;

    protected TextView mTvProgress, mTvRateProgress;
    /**
     * 根布局
     */
    protected ConstraintLayout mRootView;
    protected ConstraintLayout mContentView;
    /**
     * 标题
     */
    protected TextView mTvTitle;

    /**
     * Set by setLoadComplete and cleared by reset on each show. It gates both the pause at 90 and
     * the completion at the end of the animation.
     */
    private boolean isLoadComplete;

    public CSProScheduleLoadingDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * The last percentage drawn, from 0 to 100. setLoadComplete reads it to decide whether to
     * resume playback.
     */
    int mProgress = 0;
    /**
     * 60000 ms. When this delay runs out, the task posted by show reports failure, unless dismiss
     * has removed it first.
     */
    public final int MAX_DELAY_TIME = 1000 * 60;//毫秒，1分钟
    private boolean enableDismissDialogByDelayTime = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cspro_dialog_schdule_loading);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Back press cancels the dialog but outside touches do not. A cancel tears down the
        // animation and shows the title followed by a wait hint.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handleDismissDialog();
                ToastUtil.showMessage(getContext(), getTitle() + "请稍候~");
            }
        });

        mLottieAnimationView = (LottieAnimationView) findViewById(R.id.animation_view);
        mProgressLayout = findViewById(R.id.constraint_layout_progress);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mTvRateProgress = (TextView) findViewById(R.id.tv_rate_progress);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRootView = (ConstraintLayout) findViewById(R.id.root_view);
        mContentView = (ConstraintLayout) findViewById(R.id.content_view);

        mTvTitle.setText(getTitle());
        setAnimationJson();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Stops a running animation once the window is detached. Any exception here is only
            // printed.
            if (null != mLottieAnimationView && mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.cancelAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnableDismissDialogByDelayTime(boolean enableDismissDialogByDelayTime) {
        this.enableDismissDialogByDelayTime = enableDismissDialogByDelayTime;
    }

    public void setAnimationJson() {
        try {
            mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Completion counts only after loading has finished; otherwise the end event
                    // is ignored. The text is forced to 100 because the last update may have
                    // floored below it.
                    if (isLoadComplete) {
                        mTvProgress.setText("100");
                        onAnimationComplete();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            mLottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The animated value is a fraction from 0 to 1. For example, 0.905 becomes
                    // 90.5 and floors to 90, which triggers the pause while loading is still
                    // pending.
                    if (valueAnimator.getAnimatedValue() instanceof Float) {
                        float animatedValue = (float) valueAnimator.getAnimatedValue() * 100;
                        int animatedValueInt = (int) Math.floor(animatedValue);
                        // hold the animation at 90% until loading has finished
                        if (animatedValueInt >= 90
                                && !isLoadComplete) {
                            mLottieAnimationView.pauseAnimation();
                        }

                        mProgress = animatedValueInt;
                        mTvProgress.setText(animatedValueInt + "");
                    }
                }
            });
            mLottieAnimationView.setAnimation(getAnimationJsonName());
        } catch (Exception e) {
            e.printStackTrace();
            YLog.error(this, "CSproLoadingDialog setAnimationJson failed", e);
            // Posted so the dialog is already showing when dismiss runs (setup happens inside
            // onCreate, before the first show completes).
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }
    }

    protected String getAnimationJsonName() {
        return "cspro_schedule_loading.json";
    }

    protected String getTitle() {
        return "正在为你生成学习计划..";
    }

    @Override
    public void show() {
        super.show();
        // reset runs after super.show so that the views looked up in onCreate exist on the first
        // show.
        reset();
        // The timeout is scheduled only when enabled, and it calls setLoadFailed without a tip.
        if (null != mHandler && enableDismissDialogByDelayTime) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setLoadFailed();
                }
            }, MAX_DELAY_TIME);
        }
        mLottieAnimationView.playAnimation();
    }


    /**
     * Bound to the looper of the thread that constructs the dialog. It carries both the
     * setup-failure dismiss and the timeout, and dismiss clears both.
     */
    private final Handler mHandler = new Handler();

    OnLoadCompletionListener mOnLoadCompletionListener;
    OnLoadFailedListener mOnLoadFailedListener;


    private void reset() {
        mTvProgress.setVisibility(View.VISIBLE);
        mProgress = 0;
        mTvProgress.setText(mProgress + "");

        isLoadComplete = false;
    }

    private void onAnimationComplete() {
        handleDismissDialog();
        if (mOnLoadCompletionListener != null) {
            mOnLoadCompletionListener.onComplete();
        }
    }

    public void setLoadComplete() {
        isLoadComplete = true;
        // Resumes only when playback is paused and below 100. If setLoadComplete arrives before 90
        // while still animating, playback simply continues to the end and completes through
        // onAnimationEnd.
        if (null != mLottieAnimationView
                && mProgress <= 99
                && !mLottieAnimationView.isAnimating()) {
            mLottieAnimationView.setProgress(mLottieAnimationView.getProgress());
            mLottieAnimationView.resumeAnimation();
        }
    }

    public void setLoadFailed() {
        setLoadFailed(null);
    }


    public void setLoadFailed(String failedTips) {
        // Dismisses before notifying the listener. failedTips is null when the timeout fires.
        handleDismissDialog();
        if (mOnLoadFailedListener != null) {
            mOnLoadFailedListener.onFailed(failedTips);
        }
    }

    public void handleDismissDialog() {
        if (null != mLottieAnimationView && mLottieAnimationView.isAnimating()) {
            mLottieAnimationView.cancelAnimation();
        }
        dismiss();
    }

    public interface OnLoadCompletionListener {

        /**
         * 完成
         */
        void onComplete();

        void onTriggerDeleteTask(CSProCutTaskMsg cutTaskMsg);
    }

    public interface OnLoadFailedListener {

        void onFailed(String failedTips);
    }

    public OnLoadCompletionListener getOnLoadCompletionListener() {
        return mOnLoadCompletionListener;
    }

    public void setOnLoadCompletionListener(OnLoadCompletionListener onLoadCompletionListener) {
        this.mOnLoadCompletionListener = onLoadCompletionListener;
    }

    public OnLoadFailedListener getOnLoadFailedListener() {
        return mOnLoadFailedListener;
    }

    public void setOnLoadFailedListener(OnLoadFailedListener onLoadFailedListener) {
        this.mOnLoadFailedListener = onLoadFailedListener;
    }

    @Override
    public void dismiss() {
        if (null != mHandler) {
            // Removes the timeout and any pending dismiss task, even when the real dismiss below
            // is skipped.
            mHandler.removeCallbacksAndMessages(null);
        }

        Activity activity = null;
        // Resolves the host activity from the context, unwrapping a single ContextThemeWrapper
        // layer.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else if (getContext() instanceof ContextThemeWrapper) {
            activity = (Activity) ((ContextThemeWrapper) getContext()).getBaseContext();
        }

        // The real dismiss is skipped if the dialog is not showing or the activity is finishing or
        // already destroyed.
        if (isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }


    }
}
