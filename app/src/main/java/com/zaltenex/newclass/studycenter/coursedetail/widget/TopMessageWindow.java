/*
 * A popup that shows a message summary under an anchor view and hides itself about two seconds
 * after it appears. Every show variant sets the host Activity window's alpha and dim to 1, stamps
 * the static show time, and queues a one-second check on a main-looper handler. The handler
 * re-checks every second until two seconds have passed, then dismisses. setMessage fills the text
 * and makes the "more" link redirect to the message body, while a tap on the container closes the
 * popup.
 */
package com.zaltenex.newclass.studycenter.coursedetail.widget;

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

import com.edu24.data.server.msgcenter.HQMessage;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.databinding.StudyCenterTopMessageBinding;

import java.lang.ref.WeakReference;

public class TopMessageWindow extends HqPopupWindow {
    /**
     * Created before the constructor body runs; it holds the window only weakly, so a pending
     * message does not keep the popup alive.
     */
    private Handler mHandler = new ScheduleHandler(this);
    private static final int MSG_CODE_DELAY_HIDDEN_GUIDE = 103;

    private StudyCenterTopMessageBinding mBinding;
    private Context mContext;
    public TopMessageWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding = StudyCenterTopMessageBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        setTouchable(true);
        setOutsideTouchable(true);

        mBinding.llGuideContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Sets the Activity window back to alpha 1 on every dismiss, whatever caused it.
        setOnDismissListener(() -> changeWindowAlpha(1f));
    }

    /**
     * Static, so it is shared by all instances: showing any window moves the hide time of every
     * other window that still has a check pending.
     */
    private static long mEnterWindowTime;

    public void setMessage(HQMessage message){
        // A null message leaves the text and the "more" link as they were.
        if (message == null){
            return;
        }

        mBinding.tvMessageContent.setText(message.summary);
        mBinding.tvMessageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceFactory.getAppService().redirect(v.getContext(), message.body);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        changeWindowAlpha(1f);

        mEnterWindowTime = SystemClock.elapsedRealtime();
        sendDelayHiddenMessage();
    }

    public void show(View anchor) {
        // Places the popup 16 dp right of and 18 dp above the anchor's lower-left edge.
        this.showAsDropDown(anchor, DisplayUtils.dip2px(mContext, 16),
                -DisplayUtils.dip2px(mContext, 18));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        changeWindowAlpha(1f);

        mEnterWindowTime = SystemClock.elapsedRealtime();
        sendDelayHiddenMessage();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        changeWindowAlpha(1f);

        mEnterWindowTime = SystemClock.elapsedRealtime();
        sendDelayHiddenMessage();
    }

    private void changeWindowAlpha(float toAlpha) {
        // Assumes the popup was built with an Activity context, because it changes the host
        // Activity's window attributes.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = toAlpha;
        attributes.alpha = toAlpha;
        window.setAttributes(attributes);
    }

    static class ScheduleHandler extends android.os.Handler {

        private final WeakReference<TopMessageWindow> mDialogWeakReference;

        public ScheduleHandler(TopMessageWindow dialog) {
            super(Looper.getMainLooper());
            mDialogWeakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            TopMessageWindow dialog = mDialogWeakReference.get();
            if (dialog == null) {
                return;
            }

            if (msg.what == MSG_CODE_DELAY_HIDDEN_GUIDE) {
                // First check at 1000 ms finds less than 2000 ms elapsed and queues another check;
                // the check at about 2000 ms dismisses, or waits one more second if it runs
                // slightly early.
                if (SystemClock.elapsedRealtime() - mEnterWindowTime < 2000) {
                    removeMessages(MSG_CODE_DELAY_HIDDEN_GUIDE);
                    sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_GUIDE, 1000);
                } else {
                    mDialogWeakReference.get().dismiss();
                }
            }
        }
    }

    /**
     * 发送延迟隐藏消息
     */
    private void sendDelayHiddenMessage() {
        // Clearing any pending check first means repeated shows leave only one check queued.
        removeDelayHiddenMessage();
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_GUIDE, 1000);
    }

    /**
     * 移除延迟隐藏消息
     */
    private void removeDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_GUIDE);
    }
}
