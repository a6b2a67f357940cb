/*
 * Shows a full-width, non-cancelable dialog whose progress bar climbs on its own to 80% and then
 * waits until the caller reports success or a 30-second timeout reports failure. A main-looper
 * handler that holds the dialog weakly runs one step per 150 ms message, and each step schedules
 * the next one while progress is below 80 or once success is flagged. The success and failure
 * flags exclude each other and are reset on every show. Completion and failure are reported to a
 * listener, and the action button either retries or goes to study, chosen by its current label.
 */
package com.zaltenex.newclass.cspro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.lang.ref.WeakReference;

/**
 * 描述: CsPro学习中心 - 智能排课的弹窗
 */
public class CSProCourseScheduleDialog extends Dialog {
    private TextView mTvStatus;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private TextView mTvCategoryAndStatus;
    private TextView mTvLearn;
    private LinearLayout mLlContainer;
    private ImageView mIvClose;

    public CSProCourseScheduleDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_schedule);
        // Because the dialog is not cancelable, back presses and outside touches do not close it;
        // the close icon is only made visible after a failure.
        setCancelable(false);
        bindView();
        mTvLearn.setSelected(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the window to the full screen width, overriding the width from the dialog
        // style.
        attributes.width = DisplayUtils.getScreenWidth(getContext());
        window.setAttributes(attributes);
    }

    /**
     * Only one of these flags can become true per show: each setter returns early if the other is
     * already set, and initView clears both on every onStart.
     */
    private boolean isCourseScheduleSuccess;
    private boolean isCourseScheduleFailed;

    @Override
    protected void onStart() {
        super.onStart();
        initView();
        // The failure timeout is posted on the same handler, so removeCallbacksAndMessages(null)
        // in the complete or failed path also cancels it.
        startUpdateProgress();
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setProgressBarScheduleFailed();
                }
            }, 30 * 1000);
        }
    }

    /**
     * The handler is created at field initialization on the main looper, so it exists before
     * onCreate and onStart use it.
     */
    private Handler mHandler = new ScheduleHandler(this);

    static class ScheduleHandler extends Handler {
        private final WeakReference<CSProCourseScheduleDialog> mDialogWeakReference;

        public ScheduleHandler(CSProCourseScheduleDialog dialog) {
            super(Looper.getMainLooper());
            this.mDialogWeakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // If the dialog has been collected, the pending step is dropped and the progress loop
            // ends.
            if (mDialogWeakReference == null || mDialogWeakReference.get() == null) {
                return;
            }
            CSProCourseScheduleDialog csProCourseScheduleDialog = mDialogWeakReference.get();
            csProCourseScheduleDialog.handleDialogProgress();
        }
    }

    public void startUpdateProgress() {
        if (mHandler != null) {
            // Each message is empty; its arrival alone triggers one handleDialogProgress step 150
            // ms later.
            mHandler.sendMessageDelayed(Message.obtain(), 150);
        }
    }

    public void setScheduleSuccess() {
        if (isCourseScheduleFailed) {
            return;
        }
        this.isCourseScheduleSuccess = true;
        // Below 80 the step loop is still running and will now continue past 80 because the flag
        // is set; at 80 or more the loop has already stopped, so it has to be restarted here.
        if (mProgressBar.getProgress() >= 80) {
            startUpdateProgress();
        }
    }

    public void setProgressBarComplete() {
        // The listener is told first; the handler is then cleared, which drops the 30-second
        // timeout and any step still queued.
        if (mOnTryAgainClickListener != null) {
            mOnTryAgainClickListener.onCourseScheduleSuccess();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mProgressBar.setProgress(100);
        mTvStatus.setText("智能排课完成");
        mTvCategoryAndStatus.setText("排课成功！");
        mTvProgress.setText("100%");
        mTvLearn.setText("立即学习");
        mTvLearn.setSelected(true);
    }

    public void setProgressBarScheduleFailed() {
        // Once success is flagged, a late timeout does nothing, so success always wins over
        // failure.
        if(isCourseScheduleSuccess) {
            return;
        }
        this.isCourseScheduleSuccess = false;
        this.isCourseScheduleFailed = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mOnTryAgainClickListener != null) {
            // Only the first failure switches the dialog into its retry state; later failures only
            // call onFailedAgain and leave the views as they are.
            if (mFailedCount >= 1) {
                mOnTryAgainClickListener.onFailedAgain();
                return;
            }
            mOnTryAgainClickListener.onCourseScheduleFailed();
        }
        mIvClose.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTvProgress.setVisibility(View.GONE);
        mTvCategoryAndStatus.setVisibility(View.GONE);
        mTvStatus.setText("排课失败");
        mTvLearn.setText("立即重试");
        mTvLearn.setSelected(true);
        // Counted only on the first-failure path, and never reset in initView, so the count
        // persists across re-shows of the same instance.
        mFailedCount++;
    }

    private int mFailedCount;

    /**
     * Runs on every onStart, so showing the dialog again restarts at 0% with the close icon hidden
     * and the button inert.
     */
    private void initView() {
        this.isCourseScheduleSuccess = false;
        this.isCourseScheduleFailed = false;
        mIvClose.setVisibility(View.INVISIBLE);//隐藏关闭按钮
        mProgressBar.setVisibility(View.VISIBLE);
        mTvProgress.setVisibility(View.VISIBLE);
        mTvCategoryAndStatus.setVisibility(View.VISIBLE);
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        mTvCategoryAndStatus.setText("备考科目载入");
        mTvStatus.setText("智能排课进行中");
        mTvLearn.setText("立即学习");
        mTvLearn.setSelected(false);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_learn) {
            // The button ignores clicks until it is selected, which happens only on completion or
            // failure.
            if (!mTvLearn.isSelected()) {
                return;
            }
            // The branch depends on the label, and "立即重试" is set only by the failure path; retry
            // dismisses before calling back, while study calls back before dismissing.
            if ("立即重试".equals(mTvLearn.getText().toString())) {
                dismiss();
                if (mOnTryAgainClickListener != null) {
                    mOnTryAgainClickListener.onClickTryAgain();
                }
            } else {
                if (mOnTryAgainClickListener != null) {
                    mOnTryAgainClickListener.onGotoStudy();
                }
                dismiss();
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    public interface onTryAgainClickListener {
        void onClickTryAgain();

        void onFailedAgain();

        void onGotoStudy();

        void onCourseScheduleSuccess();

        void onCourseScheduleFailed();
    }

    onTryAgainClickListener mOnTryAgainClickListener;

    public void setOnTryAgainClickListener(onTryAgainClickListener onTryAgainClickListener) {
        mOnTryAgainClickListener = onTryAgainClickListener;
    }

    private void handleDialogProgress() {
        // Trace without success: 79 becomes 80, the label changes, and since progress is not below
        // 80 nothing is rescheduled, so the bar stalls at 80. With success, 20 more steps (about 3
        // s) reach 100.
        int progress = mProgressBar.getProgress();
        if (progress <= 100) {
            progress = progress + 1;
            mProgressBar.setProgress(progress);
            mTvProgress.setText(progress + "%");
            mTvStatus.setText("智能排课进行中");
        }
        if (progress == 20) {
            mTvCategoryAndStatus.setText("学习时长录入");
        } else if (progress == 40) {
            mTvCategoryAndStatus.setText("学习路径规划");
        } else if (progress == 60) {
            mTvCategoryAndStatus.setText("学习资料规划");
        } else if (progress == 80) {
            mTvCategoryAndStatus.setText("题库数据加载");
        }

        if (isCourseScheduleSuccess) {
            startUpdateProgress();
        } else if (mProgressBar.getProgress() < 80) {
            startUpdateProgress();
        }
        // At 100, completion clears the handler, which also removes the step that was just
        // scheduled because the success flag is set.
        if (progress == 100) {
            setProgressBarComplete();
        }
    }

    @Override
    public void onBackPressed() {
        // The base handling only cancels cancelable dialogs, so a back press does not close this
        // one.
        super.onBackPressed();
    }

    private void bindView() {
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mProgressBar = (ProgressBar) findViewById(R.id.tv_start);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mTvCategoryAndStatus = (TextView) findViewById(R.id.tv_category_and_status);
        mTvLearn = (TextView) findViewById(R.id.tv_learn);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        // Both clickable views share onViewClicked, which tells them apart by view id.
        mTvLearn.setOnClickListener(v -> onViewClicked(v));
        mIvClose.setOnClickListener(v -> onViewClicked(v));
    }

}
