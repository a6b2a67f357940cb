package com.lorlanex.android.platform.utils;

import android.content.Context;

import java.util.Locale;

/**
 * File sizes and counts as short texts.
 */
public class Formatter {

    /** e.g. 512B, 1.5KB, 12.3MB, 1.20GB */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fKB", bytes / 1024f);
        } else if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fMB", bytes / (1024f * 1024));
        }
        return String.format(Locale.CHINA, "%.2fGB", bytes / (1024f * 1024 * 1024));
    }

    public static String formatFileSize(Context context, long bytes) {
        return formatFileSize(bytes);
    }

    /** For int sizes (the download records' byte counts) from Kotlin, which does not widen to long. */
    public static String formatFileSize(int bytes) {
        return formatFileSize((long) bytes);
    }

    public static String formatFileSize(Context context, int bytes) {
        return formatFileSize((long) bytes);
    }

    /** Always in MB, e.g. 0.5MB */
    public static String formatFileSizeWithMB(long bytes) {
        return getFileSizeWithMBRemoveUnits(bytes) + "MB";
    }

    /** The size in MB with no unit, e.g. 12.30 */
    public static String getFileSizeWithMBRemoveUnits(long bytes) {
        return String.format(Locale.CHINA, "%.2f", bytes / (1024f * 1024));
    }

    /** Counts from ten thousand up in 万, e.g. 1.2万; below it the number itself. */
    public static String formatCountByTenThousand(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }
}
