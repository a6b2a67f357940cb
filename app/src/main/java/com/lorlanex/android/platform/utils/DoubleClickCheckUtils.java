package com.lorlanex.android.platform.utils;

/**
 * Drops repeated taps: each check answers true when the tap counts, false when it comes too soon
 * after the last counted one.
 */
public class DoubleClickCheckUtils {

    private static long sLastClickTime;

    private static synchronized boolean check(long interval) {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < interval) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }

    /** A tap counts 1 s after the last. */
    public static boolean vertifyDuration() {
        return check(1000);
    }

    public static boolean vertify500Duration() {
        return check(500);
    }

    public static boolean vertifyDurationByTime(long interval) {
        return check(interval);
    }
}
