// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): only the members the app uses;
// the month arithmetic: days of a month, weekdays, the days before and after, the cells of a month and a week.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

final class CalendarUtil {
    private CalendarUtil() {
    }

    static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The day of the week of a day, 0 (Sunday) to 6. */
    static int getWeekFormCalendar(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setWeek(getWeekFormCalendar(c));
        return c;
    }

    static Calendar addDays(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar getPreCalendar(Calendar calendar) {
        return addDays(calendar, -1);
    }

    static Calendar getNextCalendar(Calendar calendar) {
        return addDays(calendar, 1);
    }

    static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** How many cells before a day its week starts; weekStart 1 = Sunday, 2 = Monday, 7 = Saturday. */
    static int getWeekOffset(Calendar calendar, int weekStart) {
        int week = getWeekFormCalendar(calendar);
        return (week - (weekStart - 1) + 7) % 7;
    }

    /** The cells of a month view: whole weeks from the week of the 1st to the week of the last day. */
    static List<Calendar> initCalendarForMonthView(int year, int month, int weekStart, Calendar current) {
        Calendar first = of(year, month, 1);
        int before = getWeekOffset(first, weekStart);
        int days = getMonthDaysCount(year, month);
        int cells = (int) Math.ceil((before + days) / 7.0) * 7;
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            Calendar c = addDays(first, i - before);
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            c.setCurrentDay(c.equals(current));
            items.add(c);
        }
        return items;
    }

    /** The seven cells of the week of a day. */
    static List<Calendar> initCalendarForWeekView(Calendar day, int weekStart, Calendar current) {
        Calendar first = addDays(day, -getWeekOffset(day, weekStart));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar c = addDays(first, i);
            c.setCurrentMonth(c.getYear() == day.getYear() && c.getMonth() == day.getMonth());
            c.setCurrentDay(c.equals(current));
            items.add(c);
        }
        return items;
    }
}
