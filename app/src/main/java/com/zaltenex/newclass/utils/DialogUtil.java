/*
 * Static helpers that build CommonDialog instances through its builder, each with a tips title, a
 * message and a left and a right button. Most of them show the dialog at once and keep no
 * reference to it. showAlertDialog also returns the dialog after showing it, while
 * getProtocolSignedDialog only creates one, so its caller must show it. Button clicks either run
 * listeners or runnables passed in by the caller, or open a settings or protocol screen through
 * StudyCenterRouter.
 */
package com.zaltenex.newclass.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;

public class DialogUtil {
    public static final int LESSONLIST_SIGNED_DIALOG_REQUEST = 1;
    private static boolean mStayDialog = false;

    @Deprecated
    public static Dialog showAlertDialog(Context context, String title, String msg, String ok, String cancel, final Runnable doPositive, final Runnable doNegative) {
        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setTitle(title).setMessage(msg)
                .setRightButton(ok, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        if (doPositive != null) {
                            doPositive.run();
                        }
                    }
                })
                .setLeftButton(cancel, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        if (doNegative != null) {
                            doNegative.run();
                        }
                    }
                }).create();
        commonDialog.show();
        return commonDialog;
    }

    /**
     * The activity is captured by the right-button listener so that tapping it opens the general
     * settings screen. The left cancel button gets a null listener.
     */
    public static void showNetworkWarnDialog(final Activity activity) {
        new CommonDialog.Builder(activity)
                .setTitle(R.string.tips)
                .setMessage(R.string.network_warn)
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.go_setting, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        StudyCenterRouter.startGeneralSetting(activity);
                    }
                })
                .show();
    }

    public static void showWifiDialog(Activity activity, CommonDialog.OnButtonClickListener okButtonListener) {
        new CommonDialog.Builder(activity)
                .setTitle(R.string.tips)
                .setMessage(R.string.lessonlist_wifisetup)
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.ok, okButtonListener)
                .show();
    }

    /**
     * The commit listener goes on the left button and the cancel listener on the right, which is
     * the reverse of the other helpers here, so callers must pass them in this order.
     */
    public static void showContactWarnDialog(Activity activity, CommonDialog.OnButtonClickListener onCommitButtonClickListener,
                                             CommonDialog.OnButtonClickListener onCancelCommitListener) {
        new CommonDialog.Builder(activity)
                .setTitle(R.string.tips)
                .setMessage(R.string.feedback_empty_notice_text)
                .setLeftButton(R.string.feedback_empty_notice_commit, onCommitButtonClickListener)
                .setRightButton(R.string.feedback_empty_notice_cancel, onCancelCommitListener)
                .show();
    }

    /**
     * The dialog is built with setCancelable(false) and is not shown here, so the caller decides
     * when to show it. Its right button opens the protocol screen for the given activity.
     */
    public static CommonDialog getProtocolSignedDialog(final Activity activity) {
        return new CommonDialog.Builder(activity).
                setTitle(R.string.tips).
                setMessage(activity.getString(R.string.course_sign_string)).
                setLeftButton(R.string.cancel, null).
                setRightButton(R.string.sign_dialog_right_text_notice, (dialog, which) -> {
                    StudyCenterRouter.startMyProtocol(activity);

                }).
                setCancelable(false).
                create();
    }


}
