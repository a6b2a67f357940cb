/*
 * Popup that shows a guide image at or below an anchor and dismisses itself about two seconds
 * after appearing, or when its container is tapped. Each show method records the time in
 * mEnterWindowTime and queues a delayed message. ScheduleHandler checks the elapsed time and
 * either dismisses the popup or queues the message again. changeWindowAlpha sets the window's
 * alpha and dim to 1 on show and on dismiss, and it needs the context to be an Activity.
 */
package com.zaltenex.newclass.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.studycenter.databinding.StudyCenterStudyDetailGuidePopwindowBinding;

import java.lang.ref.WeakReference;

/**
 * 悬浮弹框
 */
public class StudyDetailGuideWindow extends HqPopupWindow {
    private Context mContext;
    private static final int MSG_CODE_DELAY_HIDDEN_GUIDE = 103;   // 延时2秒出发后自动隐藏
    /**
     * Runs on the main looper and holds the popup only through a WeakReference, so a pending
     * message does not keep the popup reachable.
     */
    private Handler mHandler = new ScheduleHandler(this);
    private StudyCenterStudyDetailGuidePopwindowBinding mBinding;
    /**
     * Static, so all instances share it: showing one popup resets the time that every popup's
     * handler reads.
     */
    private static long mEnterWindowTime; // 进入页面的时间

    static class ScheduleHandler extends Handler {
        private final WeakReference<StudyDetailGuideWindow> mDialogWeakReference;

        public ScheduleHandler(StudyDetailGuideWindow dialog) {
            super(Looper.getMainLooper());
            mDialogWeakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mDialogWeakReference == null || mDialogWeakReference.get() == null) {
                return;
            }
            if (msg.what == MSG_CODE_DELAY_HIDDEN_GUIDE) {
                // Messages arrive 1000ms apart, so the first check, about 1000ms after show,
                // queues the message again and the next, at about 2000ms, dismisses. Showing again
                // resets mEnterWindowTime and pushes the dismissal back.
                if (SystemClock.elapsedRealtime() - mEnterWindowTime >= 2000) {
                    mDialogWeakReference.get().dismiss();
                } else {
                    removeMessages(MSG_CODE_DELAY_HIDDEN_GUIDE);
                    sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_GUIDE, 1000);
                }
            }

        }
    }

    public StudyDetailGuideWindow(Context context) {
        super(context);
        mContext = context;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding = StudyCenterStudyDetailGuidePopwindowBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        mBinding.llGuideContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudyDetailGuideWindow.this.dismiss();
            }
        });
        // 窗口关闭时将透明度改回来
        this.setOnDismissListener(() -> changeWindowAlpha(1f));
    }

    public void setImg(int resId) {
        mBinding.ivGuideTips.setImageResource(resId);
    }

    public void setGravity(int gravity) {
        mBinding.llGuideContainer.setGravity(gravity);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // 弹窗展示时改变背景透明度
        changeWindowAlpha(1f);
        mEnterWindowTime = SystemClock.elapsedRealtime();
        sendDelayHiddenMessage();
    }

    public void show(View anchor) {
        showAsDropDown(anchor,
                DisplayUtils.dip2px(mContext, 16),
                -DisplayUtils.dip2px(mContext, 18));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // 弹窗展示时改变背景透明度
        changeWindowAlpha(1f);
        mEnterWindowTime = SystemClock.elapsedRealtime();
        sendDelayHiddenMessage();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // 弹窗展示时改变背景透明度
        changeWindowAlpha(1f);
        mEnterWindowTime = SystemClock.elapsedRealtime();
        sendDelayHiddenMessage();
    }

    /**
     * 改变背景透明度
     */
    private void changeWindowAlpha(float alpha) {
        // Casts the context to Activity, so a popup built with a non-Activity context throws
        // ClassCastException here on show or dismiss.
        Activity activity = (Activity) mContext;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dim-behind flag, dimAmount and window alpha all take the passed value, which is 1f
        // at every call here.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = alpha;
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private void sendDelayHiddenMessage() {
        // Clears any pending message first, so repeated shows leave only one timer queued.
        removeDelayHiddenMessage();
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_GUIDE, 1000);
    }

    private void removeDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_GUIDE);
    }

}
