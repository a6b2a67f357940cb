/*
 * Reads this app's version from the package manager, giving empty text or 0 when the lookup fails.
 * It also formats a year and month label and a byte size for display.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version, and small texts: a month, a size.
 */
public class Utils {

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * Returns null on NameNotFoundException or on any runtime exception, such as one from a null
     * context, so both version getters fall back to their defaults instead of failing.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /** e.g. 2024年3月 */
    public static String getYearMothString(int year, int month) {
        return year + "年" + month + "月";
    }

    /** A size in bytes with its unit, e.g. 1.5MB. */
    public static String getUnitStringSize(long bytes) {
        return Formatter.formatFileSize(bytes);
    }
}
