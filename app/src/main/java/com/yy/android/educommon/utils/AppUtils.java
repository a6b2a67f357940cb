/*
 * Reads the app's own package info and task list from the system. When the system has nothing to
 * give, it returns 0, an empty string or null instead of throwing.
 */
package com.yy.android.educommon.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/** The app's own package facts. */
public final class AppUtils {

    private AppUtils() {
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The class name of the activity on top of the app's current task, or null when none is known. */
    @SuppressWarnings("deprecation")
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        // Only the most recent task is asked for; newer Android versions return just the caller's
        // own tasks here.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top == null ? null : top.getClassName();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for the basic info only. A missing package gives null, which the getters
            // turn into 0 or "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
