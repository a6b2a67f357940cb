package com.lorlanex.android.base.module;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorlanex.android.platform.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * The base of the parts' screens: BaseActivity plus a handler whose messages come back to the
 * screen's onHandleMessage while the screen lives.
 */
public class ModuleBaseActivity extends BaseActivity {

    /** Hands each message to its activity's onHandleMessage, on the main thread; holds the activity weakly. */
    public static class UIHandler extends Handler {

        private final WeakReference<ModuleBaseActivity> mActivity;

        public UIHandler(ModuleBaseActivity activity) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ModuleBaseActivity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                activity.onHandleMessage(activity, msg);
            }
        }
    }

    protected void onHandleMessage(Activity activity, Message msg) {
    }
}
