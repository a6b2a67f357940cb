package com.zaltenex.newclass.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Texts of the study center: reminder days (周一 … 周日, Monday = 1 … Sunday = 7), durations, HTML.
 */
public class StringUtils {

    private static final String[] DAYS = {WEEKDAY.MONDAY, WEEKDAY.TUESDAY, WEEKDAY.WEDNESDAY, WEEKDAY.THURSDAY,
            WEEKDAY.FRIDAY, WEEKDAY.SATURDAY, WEEKDAY.SUNDAY};

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** 1 (周一) to 7 (周日); 0 for a text that is no day. */
    public static int getWeekIndexFromDayString(String day) {
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i].equals(day)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The days in week order joined by 、, or 每天 when all seven are chosen. */
    public static String changeDayListToDayString(List<String> days) {
        if (days == null || days.isEmpty()) {
            return "";
        }
        List<String> sorted = new ArrayList<>(days);
        Collections.sort(sorted, new WeekDayComp());
        return sorted.size() >= DAYS.length ? "每天" : TextUtils.join("、", sorted);
    }

    /** As changeDayListToDayString, read as a repeat: 每周一、周三 or 每天. */
    public static String changeDayListToRepeatDayString(List<String> days) {
        String text = changeDayListToDayString(days);
        return text.isEmpty() || "每天".equals(text) ? text : "每" + text;
    }

    /** A duration in seconds as mm:ss, or hh:mm:ss from an hour up. */
    public static String generateTime(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static String getFormatFileLength(long seconds) {
        return generateTime(seconds);
    }

    /** The text with its HTML tags taken out. */
    public static String htmlRemoveTag(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
    }
}
