package com.zaltenex.newclass.studycenter.studylog;

import com.yy.android.educommon.log.YLog;

/**
 * The study-record log (what the upload of watch and study logs did): messages go to the logger set
 * with {@link #setLogger} (HqStudyRecordLogger writes them to files), else to the app log.
 */
public final class StudyRecordLog {

    /** Where the messages go. */
    public interface Logger {
        void v(String tag, String msg);

        void d(String tag, String msg);

        void w(String tag, String msg);

        void i(String tag, String msg);

        void e(String tag, String msg);
    }

    private static volatile Logger sLogger;

    private StudyRecordLog() {
    }

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void d(String tag, String msg) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.d(tag, msg);
        } else {
            YLog.debug(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.i(tag, msg);
        } else {
            YLog.info(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable t) {
        i(tag, msg + " " + t);
    }

    public static void e(String tag, String msg) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.e(tag, msg);
        } else {
            YLog.error(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        e(tag, msg + " " + t);
    }
}
