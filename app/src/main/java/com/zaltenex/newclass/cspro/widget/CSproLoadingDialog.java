/*
 * Shows a full-screen loading dialog with a looping Lottie animation and a simulated percentage
 * that counts up by one about every 50 ms on a main-thread handler. The count climbs by itself
 * only to 70 and waits there until setLoadComplete lets it run on to 100. At 100 the handler queue
 * is cleared, the dialog is dismissed and onLoadingComplete fires. setLoadFailed stops everything
 * at once and fires onLoadingFailed instead, while a 35-second timer posted in onStart dismisses
 * the dialog without any callback.
 */
package com.zaltenex.newclass.cspro.widget;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.lang.ref.WeakReference;

public class CSproLoadingDialog extends Dialog {
    public LottieAnimationView mLottieAnimationView;
    private View mProgressLayout; // 上层布局Layout
    private TextView mTvProgress; // 当前进度Tv
    private TextView mTvTitle; // 当前标题Tv
    // 是否是加载更新操作，true一键交卷 加载数据更新,false请求题目数据
    private boolean isSubmitLoading;
    private boolean isLoadComplete; // 请求数据结束
    private boolean isLoadFailed; // 请求数据失败

    public CSproLoadingDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public void setSubmitLoading(boolean submitLoading) {
        isSubmitLoading = submitLoading;
    }

    /**
     * Needs onCreate to have bound mLottieAnimationView, since any exception here, a null view
     * included, is logged and dismisses the dialog without telling the listener. The asset repeats
     * forever, so only cancelAnimation stops it, and the attached listener ignores every event.
     */
    public void setAnimationJson() {
        try {
            mLottieAnimationView.setAnimation("cspro_loading.json");
            mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            YLog.error(this,"CSproLoadingDialog setAnimationJson failed",e);
            dismiss();
        }
    }

    int mProgress = 0; // 当前进度
    public final int DELAY_TIME = 50; // 固定延迟时间
    public final int MAX_DELAY_TIME = 35000; // 最长延迟时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cspro_dialog_loading);

        Window window = getWindow();
        // Stretches the window over the whole screen and turns off back-press cancelling, so only
        // the timeout, completion or failure paths below close it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        mLottieAnimationView = findViewById(R.id.animation_view);
        mProgressLayout = findViewById(R.id.constraint_layout_progress);
        mTvProgress = findViewById(R.id.tv_progress);
        mTvTitle = findViewById(R.id.tv_title);
        setAnimationJson();
    }


    /**
     * The timeout runnable only calls dismiss(), so on that path the infinitely repeating
     * animation is stopped here when the dialog leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if(mLottieAnimationView!=null && mLottieAnimationView.isAnimating()){
                mLottieAnimationView.cancelAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
        startUpdateProgress(); // 启动加载耗时任务
        // 这里设置，如果加载耗时超过35秒，就作为超时处理，直接关闭Dialog
        if (mHandler != null) {
            // This runnable shares mHandler with the ticks, so removeCallbacksAndMessages in
            // setProgressBarComplete or setLoadFailed also cancels it. If neither runs, the dialog
            // closes after 35000 ms with no listener call.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, MAX_DELAY_TIME);
        }
        mLottieAnimationView.playAnimation();
    }


    private Handler mHandler = new ScheduleHandler(this);

    /**
     * Runs on the main looper and holds the dialog only weakly, so queued tick messages do not
     * keep a discarded dialog reachable. Each delivered message becomes one handleDialogProgress
     * call and is skipped once the dialog has been collected.
     */
    static class ScheduleHandler extends Handler {
        private final WeakReference<CSproLoadingDialog> mDialogWeakReference;

        public ScheduleHandler(CSproLoadingDialog dialog) {
            super(Looper.getMainLooper());
            this.mDialogWeakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mDialogWeakReference != null && mDialogWeakReference.get() != null) {
                CSproLoadingDialog cSproLoadingDialog = mDialogWeakReference.get();
                cSproLoadingDialog.handleDialogProgress();
            }
        }
    }

    /**
     * 开启加载耗时逻辑
     */
    public void startUpdateProgress() {
        if(mHandler != null) {
            mHandler.sendMessageDelayed(Message.obtain(), DELAY_TIME);
        }
    }

    /**
     * Runs on every onStart, so isSubmitLoading must be set before show() to pick the title.
     * Because both load flags are cleared here, a setLoadComplete made before show() is forgotten.
     */
    private void initView() {
        mTvProgress.setVisibility(View.VISIBLE);
        mProgress = 0;
        mTvProgress.setText(mProgress + "");
        if (isSubmitLoading) {
            mTvTitle.setText("小过正在分析答题结果…");
        } else {
            mTvTitle.setText("小过正在全力选题…");
        }
        isLoadComplete = false;
        isLoadFailed = false;
    }

    /**
     * One tick adds one, capped at 100, then decides whether to schedule the next. Without a
     * completed load the chain stops at 70: the tick taking 69 to 70 schedules nothing, which
     * leaves the count parked there. That takes at least 70 × 50 ms = 3.5 s. With a completed load
     * the ticks keep going to 100.
     */
    private void handleDialogProgress() {
        if (isLoadFailed) {
            return;
        }
        if (mProgress < 100) {
            mProgress++;
            // 更新进度
            mTvProgress.setText(mProgress + "");
        }
        if (isLoadComplete) {
            startUpdateProgress();
        } else if (mProgress < 70) { // 如果没加载成功继续加载
            startUpdateProgress();
        }
        // 如果进度达到100，则关闭Dialog
        if (mProgress == 100) {
            // Ticks continue after 100 while isLoadComplete stays true, so this is posted again on
            // each later tick. That repeats until the first of these runnables, about 100 ms after
            // reaching 100, runs and clears the whole handler queue.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setProgressBarComplete();
                }
            }, 100);
        }
    }


    /**
     * 设置进度满
     */
    public void setProgressBarComplete() {
        // 移除掉延迟任务
        if(mHandler != null) {
            // Clears pending ticks, the extra completion runnables and the 35-second timeout
            // before dismissing and reporting success.
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mLottieAnimationView != null){
            mLottieAnimationView.cancelAnimation();
        }
        dismiss();
        //回调
        if(mOnLoadingListener !=null){
            mOnLoadingListener.onLoadingComplete();
        }
    }

    public void setLoadComplete() {
        isLoadComplete = true;
        // If the count is parked at 70, no tick is pending, so one is started here. Below 70, the
        // running chain sees the flag on its next tick and carries on past 70.
        if (mProgress >= 70) {
            startUpdateProgress();
        }
    }

    /**
     * 设置失败
     */
    public void setLoadFailed() {
        // Set first so that handleDialogProgress ignores any tick. The teardown then matches
        // completion but reports failure.
        isLoadFailed = true;
        // 移除掉延迟任务
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mLottieAnimationView != null){
            mLottieAnimationView.cancelAnimation();
        }
        dismiss();
        if(mOnLoadingListener!=null){
            mOnLoadingListener.onLoadingFailed();
        }
    }

    OnLoadingListener mOnLoadingListener;
    public void setOnLoadingListener(OnLoadingListener onLoadingListener){
        mOnLoadingListener = onLoadingListener;
    }
    /**
     * onLoadingComplete comes only from setProgressBarComplete and onLoadingFailed only from
     * setLoadFailed. A timeout or an animation error dismisses without calling either.
     */
    public interface OnLoadingListener{
        void onLoadingComplete();
        void onLoadingFailed();
    }
}
