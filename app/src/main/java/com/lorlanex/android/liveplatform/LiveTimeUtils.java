package com.lorlanex.android.liveplatform;

/**
 * Where "now" stands against a live lesson's times (milliseconds, as the lesson beans carry them): a lesson is on
 * from its start time to its end time.
 */
public final class LiveTimeUtils {

    private LiveTimeUtils() {
    }

    /** The time the live room opens: the lesson's start time. */
    public static long getLiveStartTime(long startTime) {
        return startTime;
    }

    /** The time the live room closes: the lesson's end time. */
    public static long getLiveEndTime(long endTime) {
        return endTime;
    }

    /** The time an auditorium (open class) opens: its start time. */
    public static long getAuditoriumStartTime(long startTime) {
        return startTime;
    }

    /** The time an auditorium (open class) closes: its end time. */
    public static long getAuditoriumEndTime(long endTime) {
        return endTime;
    }

    public static boolean isLiving(long startTime, long endTime) {
        long now = System.currentTimeMillis();
        return getLiveStartTime(startTime) <= now && now <= getLiveEndTime(endTime);
    }

    public static boolean isLiveEnd(long endTime) {
        return System.currentTimeMillis() > getLiveEndTime(endTime);
    }

    public static boolean isCourseOnLive(long startTime, long endTime) {
        return isLiving(startTime, endTime);
    }

    public static boolean isCourseLiveEnd(long endTime) {
        return isLiveEnd(endTime);
    }
}
