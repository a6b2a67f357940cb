package com.lorlanex.android.platform.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats the screens show and the server takes.
 */
public class TimeFormatConst {

    /** A plan date sent to the server, e.g. 2024-03-01. */
    public static final SimpleDateFormat YY_MM_DD_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat YY_MM_DD_HH_MM_SS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /** e.g. 03月01日 */
    public static final SimpleDateFormat MM_DD_CHINESE = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    /** The term of a course, start and end, e.g. 2024.03.01 */
    public static final SimpleDateFormat STUDY_RECENT_TIME = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    /** The start of a live lesson, before "-" and its end time, e.g. 03月01日 19:00 */
    public static final SimpleDateFormat STUDY_HOME_LIVE_POINT_TIME = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    public static final SimpleDateFormat STUDY_HOME_LIVE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
}
