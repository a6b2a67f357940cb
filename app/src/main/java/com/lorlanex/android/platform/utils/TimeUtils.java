package com.lorlanex.android.platform.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the screens show them. Times are milliseconds since the epoch unless a
 * parameter says seconds or minutes; days are the device's local days.
 */
public class TimeUtils {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String format(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /** The time of the date text in the pattern, 0 when it does not parse. */
    public static long transformTime(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            return parsed != null ? parsed.getTime() : 0;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static Calendar startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Today's start (00:00). */
    public static long getTodayLong() {
        return startOfDay(System.currentTimeMillis()).getTimeInMillis();
    }

    /** Tomorrow's start (00:00). */
    public static long getTomorrowLong() {
        Calendar c = startOfDay(System.currentTimeMillis());
        c.add(Calendar.DAY_OF_YEAR, 1);
        return c.getTimeInMillis();
    }

    public static boolean isSameDay(long time1, long time2) {
        return startOfDay(time1).getTimeInMillis() == startOfDay(time2).getTimeInMillis();
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    public static boolean isTomorrow(long time) {
        return isSameDay(time, getTomorrowLong());
    }

    /** The day after the given time, e.g. 03月02日. */
    public static String getTomorrow(long time) {
        return format(startOfDay(time).getTimeInMillis() + DAY, "MM月dd日");
    }

    /** A day, e.g. 03月01日. */
    public static String getDateD(long time) {
        return format(time, "MM月dd日");
    }

    /** The clock time, e.g. 19:30 (the end of a live lesson after its start). */
    public static String getLiveDateM(long time) {
        return format(time, "HH:mm");
    }

    /** e.g. 2024-03-01 19:30 */
    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** e.g. 2024年03月01日 19:30 */
    public static String formatPrivateSchoolDate(long time) {
        return format(time, "yyyy年MM月dd日 HH:mm");
    }

    /** A lesson's day and hours, e.g. 2024-03-01 19:00-21:00. */
    public static String getClassDuration(long start, long end) {
        return format(start, "yyyy-MM-dd HH:mm") + "-" + format(end, isSameDay(start, end) ? "HH:mm" : "yyyy-MM-dd HH:mm");
    }

    /** When an article or comment was written: 刚刚, N分钟前, N小时前, 昨天, or its date. */
    public static String transformArticleTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (isToday(time)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (isSameDay(time, getTodayLong() - DAY)) {
            return "昨天";
        }
        return format(time, isSameYear(time) ? "MM-dd" : "yyyy-MM-dd");
    }

    private static boolean isSameYear(long time) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR) == year;
    }

    /** -1, 0 or 1 as the first yyyy-MM-dd day is before, the same as or after the second. */
    public static int compareDate(String date1, String date2) {
        long t1 = transformTime(date1, "yyyy-MM-dd");
        long t2 = transformTime(date2, "yyyy-MM-dd");
        return Long.compare(t1, t2);
    }

    /** {year, month (1-12), day} of a yyyy-MM-dd day, or null when it does not parse. */
    public static int[] parseDateToYearMothDay(String date) {
        long time = transformTime(date, "yyyy-MM-dd");
        if (time == 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** The start of the first day of the month (month 1-12). */
    public static long getSupportBeginDayofMonth(int year, int month) {
        Calendar c = startOfDay(System.currentTimeMillis());
        c.set(year, month - 1, 1);
        return c.getTimeInMillis();
    }

    /** The last moment of the last day of the month (month 1-12). */
    public static long getSupportEndDayofMonth(int year, int month) {
        Calendar c = startOfDay(System.currentTimeMillis());
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    private static Calendar monday(long time) {
        Calendar c = startOfDay(time);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        c.add(Calendar.DAY_OF_YEAR, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
        return c;
    }

    /** This week's Monday in the pattern. */
    public static String getWeekStart(String pattern) {
        return format(monday(System.currentTimeMillis()).getTimeInMillis(), pattern);
    }

    /** This week's Monday, yyyy-MM-dd. */
    public static String getWeekOfFirstDate() {
        return getWeekStart("yyyy-MM-dd");
    }

    /** This week's Sunday, yyyy-MM-dd. */
    public static String getWeekOfLastDate() {
        return format(monday(System.currentTimeMillis()).getTimeInMillis() + 6 * DAY, "yyyy-MM-dd");
    }

    /** Last week, Monday to Sunday, e.g. 2024.02.19-2024.02.25. */
    public static String getPreWeekFormat() {
        long lastMonday = monday(System.currentTimeMillis()).getTimeInMillis() - 7 * DAY;
        return format(lastMonday, "yyyy.MM.dd") + "-" + format(lastMonday + 6 * DAY, "yyyy.MM.dd");
    }

    /** A duration in milliseconds as mm:ss, or h:mm:ss from an hour up. */
    public static String generateTime(long millis) {
        long total = millis / 1000;
        long h = total / 3600, m = total % 3600 / 60, s = total % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** A duration in milliseconds as mm:ss. */
    public static String toMS(long millis) {
        long total = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", total / 60, total % 60);
    }

    /** A duration in seconds as N分N秒 (N秒 under a minute). */
    public static String toChineseMS(long seconds) {
        return seconds >= 60 ? seconds / 60 + "分" + seconds % 60 + "秒" : seconds + "秒";
    }

    /** A duration in seconds as m:ss, or h:mm:ss from an hour up. */
    public static String makeTimeString(Context context, long seconds) {
        return generateTime(seconds * 1000);
    }

    /** A time to answer, in seconds, as whole minutes (rounded up), e.g. 15分钟. */
    public static String getAnswerTime(long seconds) {
        return (seconds + 59) / 60 + "分钟";
    }

    /** Seconds as minutes, to one decimal. */
    public static float getMinBySecond(long seconds) {
        return BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(60), 1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /** Seconds as hours, to one decimal. */
    public static float getSecondByHour(long seconds) {
        return getSecondByHourAddBigDecimal(seconds, BigDecimal.ROUND_HALF_UP);
    }

    /** Seconds as hours, to one decimal, rounded by the BigDecimal rounding mode given. */
    public static float getSecondByHourAddBigDecimal(long seconds, int roundingMode) {
        return BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(3600), 1, roundingMode).floatValue();
    }

    /** Seconds as hours with the unit, e.g. 1.5小时. */
    public static String getSecondByHourStr(long seconds) {
        return getSecondByHour(seconds) + "小时";
    }

    /** Minutes as hours, to one decimal. */
    public static String changeMinuteToHour(long minutes) {
        return BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(60), 1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
