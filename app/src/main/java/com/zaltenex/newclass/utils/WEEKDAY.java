/*
 * Chinese short names for the seven weekdays, Monday through Sunday, held as string constants.
 */
package com.zaltenex.newclass.utils;

public class WEEKDAY {
    public static final String MONDAY = "周一";
    public static final String TUESDAY = "周二";
    public static final String WEDNESDAY = "周三";
    public static final String THURSDAY = "周四";
    public static final String FRIDAY = "周五";
    public static final String SATURDAY = "周六";
    public static final String SUNDAY = "周日";
}
