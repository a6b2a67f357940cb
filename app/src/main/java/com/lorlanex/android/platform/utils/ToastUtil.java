/*
 * Shows short messages to the user as toasts. Every text method ends in showMessage(context,
 * message, duration), which drops a null context or an empty message and maps any duration to one
 * of Toast's two lengths. The custom-view path inflates a layout and lets an optional listener
 * fill it before it is shown. That path always uses the short length.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Short messages for the user, as Toasts.
 */
public class ToastUtil {

    /** Hands the inflated toast view to the caller before it is shown. */
    public interface OnToastViewListener {
        /**
         * Runs on the caller's thread before the Toast object is even created, so whatever the
         * listener sets on the view is what appears.
         */
        void onViewCreated(View view);
    }

    public static void showMessage(Context context, CharSequence message) {
        showMessage(context, message, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT/LENGTH_LONG, or a time in milliseconds (long above 2 s). */
    public static void showMessage(Context context, CharSequence message, int duration) {
        // A null context or a null or empty message shows nothing and throws nothing.
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        // Examples: LENGTH_LONG or 3000 gives the long toast, while LENGTH_SHORT, 1500 or exactly
        // 2000 gives the short one.
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // Uses the application context, so the toast holds no reference to the activity that asked
        // for it.
        Toast.makeText(context.getApplicationContext(), message, length).show();
    }

    public static void showMessage(Context context, int resId) {
        if (context != null) {
            // The string is resolved through the context, so a null context skips both the lookup
            // and the toast.
            showMessage(context, context.getString(resId));
        }
    }

    public static void showMessageWithSuccess(Context context, CharSequence message) {
        showMessage(context, message);
    }

    public static void showMessageWithFail(Context context, CharSequence message) {
        showMessage(context, message);
    }

    public static void showHtmlMessage(Context context, CharSequence html) {
        showMessage(context, html);
    }

    /** A credit (points) reward: the message, with the points earned when there are any. */
    public static void showCreiditMessage(Context context, String message, int credit) {
        // Example: ("Done", 5) shows "Done +5" followed by the points suffix; a credit of 0 or
        // below shows the message unchanged.
        showMessage(context, credit > 0 ? message + " +" + credit + "积分" : message);
    }

    public static void showCreiditMessage(Context context, String message) {
        showCreiditMessage(context, message, 0);
    }

    public static void showToastWithView(Context context, int layoutId, int gravity) {
        showToastWithView(context, layoutId, gravity, null);
    }

    public static void showToastWithView(Context context, int layoutId, int gravity, OnToastViewListener listener) {
        if (context == null) {
            return;
        }
        // Inflating with a null root drops the layout's own root layout params.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (listener != null) {
            listener.onViewCreated(view);
        }
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        // Places the toast with the given gravity and no x or y offset.
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
