/*
 * Plays a Lottie loading animation with a percentage counter and holds it at 90 until the caller
 * reports that loading has finished. show() resets the state, arms a 60-second timeout that
 * reports failure, and starts playback. The update listener copies the animation's position into
 * mProgress and the counter, and pauses at 90 while isLoadComplete is false. setLoadComplete()
 * sets the flag and resumes a stopped animation, so the end listener can show 100 and call the
 * completion listener. The failure, timeout and delete-task paths go through
 * handleDismissDialog(); it and detaching both call dismiss(), which clears every pending handler
 * callback.
 */
package com.zaltenex.newclass.cspro.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

public class CSProScheduleLoadingView extends ConstraintLayout {

    protected TextView mTvProgress;
    protected TextView mTvRateProgress;
    protected TextView mTvTitle;
    protected ConstraintLayout mRootView;
    protected ConstraintLayout mContentView;

    /**
     * CSPro 学习计划加载动画view
     */
    public LottieAnimationView mLottieAnimationView;

    /**
     * 当前动画进度（0~100）
     */
    int mProgress = 0;

    /**
     * Timeout in milliseconds (60 * 1000 = 60000) that show() waits before it reports a load
     * failure.
     */
    public final int MAX_DELAY_TIME = 60 * 1000;

    /**
     * 是否在超时后自动触发加载失败
     */
    private boolean enableDismissDialogByDelayTime = true;

    private View mProgressLayout;

    public CSProScheduleLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public CSProScheduleLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProScheduleLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.cspro_dialog_schdule_loading, this, true);
        mLottieAnimationView = findViewById(R.id.animation_view);
        mProgressLayout = findViewById(R.id.constraint_layout_progress);
        mTvProgress = findViewById(R.id.tv_progress);
        mTvRateProgress = findViewById(R.id.tv_rate_progress);
        mTvTitle = findViewById(R.id.tv_title);
        mRootView = findViewById(R.id.root_view);
        mContentView = findViewById(R.id.content_view);
        mTvTitle.setText(getTitle());
        mTvProgress.setTextColor(0xFF0A2144);
        mTvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

        mTvRateProgress.setTextColor(0xFF0A2144);
        mTvRateProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        mRootView.setBackgroundResource(R.color.transparent);
        mContentView.setBackgroundResource(R.color.transparent);
        // setAnimationJson() calls the overridable getAnimationJsonName() inside the constructor,
        // and getTitle() above is called the same way, so an override of either runs before any
        // subclass field initialisers.
        setAnimationJson();
    }

    public String getTitle() {
        return "正在为你生成学习计划..";
    }

    protected String getAnimationJsonName() {
        return "cspro_schedule_loading.json";
    }

    public void setAnimationJson() {
        try {
            mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Completion is reported only if setLoadComplete() ran before playback ended;
                    // reaching the end without it changes nothing here, and the counter keeps its
                    // last value.
                    if (isLoadComplete) {
                        mTvProgress.setText("100");
                        onAnimationComplete();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mLottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation.getAnimatedValue() instanceof Float) {
                        // 进度达到 90 且数据尚未加载完成时暂停动画，等待加载完成
                        float floatValue = ((Float) animation.getAnimatedValue()) * 100;
                        // Worked example: an animated value of 0.905 gives 90.5, floored to 90,
                        // which pauses playback if loading is not complete; 0.899 gives 89 and
                        // keeps playing.
                        int curProgress = (int) Math.floor(floatValue);

                        if (curProgress >= 90 && !isLoadComplete) {
                            mLottieAnimationView.pauseAnimation();
                        }

                        // mProgress is written even on the pausing frame, so setLoadComplete()
                        // later sees a value of at least 90 there.
                        mProgress = curProgress;
                        mTvProgress.setText(mProgress + "");
                    }
                }
            });
            // The listeners are registered before the animation file is set; an exception from any
            // of these steps is logged and clears pending handler callbacks instead of propagating
            // to the caller.
            mLottieAnimationView.setAnimation(getAnimationJsonName());
        } catch (Exception e) {
            e.printStackTrace();
            YLog.error(this, "CSproLoadingDialog setAnimationJson failed", e);
            dismiss();
        }
    }

    public void show() {
        // reset() clears isLoadComplete from any earlier run, so a view shown again pauses at 90
        // until setLoadComplete() is called again.
        reset();
        // 加载 60 秒之后还没加载完成，触发接口失败回调
        if (mHandler != null && enableDismissDialogByDelayTime) {
            // dismiss() removes this runnable, so completing, failing or detaching before 60000 ms
            // keeps the timeout from firing.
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
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view; show() posts the timeout runnable to it.
     */
    private final Handler mHandler = new Handler();

    /**
     * 是否完成数据加载
     */
    private boolean isLoadComplete;

    /**
     * 加载完成回调
     */
    CSProScheduleLoadingDialog.OnLoadCompletionListener mOnLoadCompletionListener;

    /**
     * 数据加载失败回调
     */
    CSProScheduleLoadingDialog.OnLoadFailedListener mOnLoadFailedListener;

    private void reset() {
        mTvProgress.setVisibility(View.VISIBLE);

        mProgress = 0;
        mTvProgress.setText(mProgress + "");

        isLoadComplete = false;
    }

    /**
     * Reached from the end listener once isLoadComplete is true; the timeout is cleared before the
     * listener runs.
     */
    private void onAnimationComplete() {
        handleDismissDialog();

        if (mOnLoadCompletionListener != null) {
            mOnLoadCompletionListener.onComplete();
        }
    }

    /**
     * 数据加载完成
     * 若动画已暂停，则继续播放至结束，播放结束后回调完成
     */
    public void setLoadComplete() {
        isLoadComplete = true;

        // Resumes only when playback has stopped, for example after the pause at 90. If the
        // animation is still running below 90, setting the flag is enough: the update listener no
        // longer pauses, and the end listener reports completion.
        if (mLottieAnimationView != null && mProgress <= 99 && !mLottieAnimationView.isAnimating()) {
            mLottieAnimationView.setProgress(mLottieAnimationView.getProgress());
            mLottieAnimationView.resumeAnimation();
        }
    }

    /**
     * 加载失败
     */
    public void setLoadFailed() {
        setLoadFailed(null);
    }

    /**
     * failedTips is passed to the listener unchanged and is null when the call comes through
     * setLoadFailed() or the 60-second timeout.
     */
    public void setLoadFailed(String failedTips) {
        handleDismissDialog();

        if (mOnLoadFailedListener != null) {
            mOnLoadFailedListener.onFailed(failedTips);
        }
    }

    /**
     * 触发了删除任务
     */
    public void setLoadTriggerDeleteTask(CSProCutTaskMsg cSProCutTaskMsg) {
        // Stops the animation and the timeout like the other outcomes, but reports through
        // onTriggerDeleteTask on the completion listener instead of onComplete or the failure
        // listener.
        handleDismissDialog();

        if (mOnLoadCompletionListener != null) {
            mOnLoadCompletionListener.onTriggerDeleteTask(cSProCutTaskMsg);
        }
    }

    /**
     * 取消动画并移除超时回调
     */
    public void handleDismissDialog() {
        // The animation is cancelled only while it is running, but dismiss() runs in either case,
        // so a paused animation still has its timeout removed.
        if (mLottieAnimationView != null && mLottieAnimationView.isAnimating()) {
            mLottieAnimationView.cancelAnimation();
        }

        dismiss();
    }

    public CSProScheduleLoadingDialog.OnLoadCompletionListener getOnLoadCompletionListener() {
        return mOnLoadCompletionListener;
    }

    public void setOnLoadCompletionListener(CSProScheduleLoadingDialog.OnLoadCompletionListener onLoadCompletionListener) {
        mOnLoadCompletionListener = onLoadCompletionListener;
    }

    public CSProScheduleLoadingDialog.OnLoadFailedListener getOnLoadFailedListener() {
        return mOnLoadFailedListener;
    }

    public void setOnLoadFailedListener(CSProScheduleLoadingDialog.OnLoadFailedListener onLoadFailedListener) {
        mOnLoadFailedListener = onLoadFailedListener;
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable and message on this handler,
     * not only the timeout.
     */
    private void dismiss() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the timeout so setLoadFailed() cannot run and notify the listener after the view
        // has left the window.
        dismiss();
    }

    /**
     * Nested listener types; the fields and accessors above use CSProScheduleLoadingDialog's
     * listener types instead, which also carry onTriggerDeleteTask.
     */
    public interface OnLoadCompletionListener {
        void onComplete();
    }

    public interface OnLoadFailedListener {
        void onFailed(String failedTips);
    }
}
