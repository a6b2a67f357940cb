package com.yy.android.educommon.utils;

import java.util.Locale;

/** Small shared helpers. */
public final class Utils {

    private Utils() {
    }

    /** A byte count with its unit: 512 gives "512B", 1,572,864 gives "1.50M". */
    public static String getUnitStringSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fK", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fM", size / (1024f * 1024f));
        }
        return String.format(Locale.US, "%.2fG", size / (1024f * 1024f * 1024f));
    }
}
