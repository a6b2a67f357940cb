/*
 * Keeps at most one loading dialog in a static field that all callers share. Each show first
 * dismisses and forgets the current dialog. It then builds a new one unless the context is null or
 * a finishing activity. The ownership check unwraps the dialog's context to the activity that
 * holds it.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time: show replaces the one shown, dismiss closes it.
 */
public class ProgressDialogUtil {

    private static ProgressDialog sDialog;

    public static void show(Context context) {
        show(context, true);
    }

    public static void show(Context context, boolean cancelable) {
        show(context, "加载中...", cancelable);
    }

    public static void show(Context context, String message) {
        show(context, message, true);
    }

    /**
     * Dismissing first means a refused show still leaves no old dialog up. The overloads supply
     * the default message and cancelable true.
     */
    private static void show(Context context, String message, boolean cancelable) {
        dismiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(message);
        sDialog.setCancelable(cancelable);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window it was attached to is already gone
            }
            // Cleared even when dismissing threw or the dialog was already hidden, so no stale
            // dialog is held.
            sDialog = null;
        }
    }

    /** True when the dialog shown belongs to this activity. */
    public static boolean isCurrentActivityShowLoadingDialog(Activity activity) {
        return sDialog != null && sDialog.isShowing() && sDialog.getContext() != null
                && unwrap(sDialog.getContext()) == activity;
    }

    private static Context unwrap(Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would loop forever. The walk stops there, at the
            // first Activity, or at a context that is not a wrapper.
            if (base == context) break;
            context = base;
        }
        return context;
    }
}
