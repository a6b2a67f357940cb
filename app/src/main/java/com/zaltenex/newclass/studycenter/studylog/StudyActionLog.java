/*
 * Static front for action logging: each level method sends the line to the Logger set through
 * setLogger, or to the matching android.util.Log level when none is set. The throwable overloads
 * append the stack trace after a space and go through the plain method, so they follow the same
 * choice.
 */
package com.zaltenex.newclass.studycenter.studylog;

import android.util.Log;

/**
 * The log of the user's actions in the players: lines go to the logger set (a file logger such as
 * HqStudyActionLogger), else to logcat.
 */
public final class StudyActionLog {

    /** Where the lines go. */
    public interface Logger {
        void v(String tag, String msg);

        void d(String tag, String msg);

        void w(String tag, String msg);

        void i(String tag, String msg);

        void e(String tag, String msg);
    }

    /**
     * Shared by every caller and null until setLogger runs; setting null sends lines back to
     * logcat.
     */
    private static Logger sLogger;

    private StudyActionLog() {
    }

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void v(String tag, String msg) {
        if (sLogger != null) {
            sLogger.v(tag, msg);
        } else {
            // String.valueOf prints a null message to logcat as the text null; a set logger gets
            // msg as it is.
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (sLogger != null) {
            sLogger.d(tag, msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sLogger != null) {
            sLogger.w(tag, msg);
        } else {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sLogger != null) {
            sLogger.i(tag, msg);
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        i(tag, msg + " " + Log.getStackTraceString(throwable));
    }

    public static void e(String tag, String msg) {
        if (sLogger != null) {
            sLogger.e(tag, msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        e(tag, msg + " " + Log.getStackTraceString(throwable));
    }
}
