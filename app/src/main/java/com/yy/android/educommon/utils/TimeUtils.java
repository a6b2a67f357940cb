/*
 * Formats epoch-millisecond times for display in the device's default time zone. isSameDay does
 * the calendar-day comparisons, and the private format helper renders every pattern.
 */
package com.yy.android.educommon.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time helpers over epoch milliseconds. */
public final class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        // The same year and the same day of year mean the same local calendar day, not times
        // within 24 hours of each other.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** "2024.05.06 09:00-11:00" within a day, else both ends in full. */
    public static String getClassDuration(long start, long end) {
        String from = format("yyyy.MM.dd HH:mm", start);
        return from + "-" + format(isSameDay(start, end) ? "HH:mm" : "yyyy.MM.dd HH:mm", end);
    }

    /** How long ago a post was made: 刚刚, N分钟前, N小时前, 昨天 HH:mm, then the date. */
    public static String transformArticleTime(long time) {
        long now = System.currentTimeMillis();
        long ago = now - time;
        // A future time gives a negative gap, so it also shows "刚刚".
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        // Hours show only within the same calendar day. At 00:30, a post from 23:00 is 90 minutes
        // old, yet it becomes "昨天 23:00" through the next check.
        if (isSameDay(now, time)) {
            return ago / HOUR + "小时前";
        }
        if (isSameDay(now - DAY, time)) {
            return "昨天 " + format("HH:mm", time);
        }
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time);
        return format(a.get(Calendar.YEAR) == b.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd", time);
    }

    /** A length in seconds as a clock: "1:05:09" from an hour on, else "5:09". */
    public static String makeTimeString(Context context, long seconds) {
        // Negative input is clamped, so -5 gives "0:00", and 59 gives "0:59".
        long s = Math.max(0, seconds);
        return s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    private static String format(String pattern, long time) {
        // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
        // shared between callers; Locale.CHINA fixes the digits and the names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
