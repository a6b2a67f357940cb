package com.lorlanex.android.platform.utils.permission;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Study reminders in the device calendar (the calendar permission must be granted): an event with
 * an alarm some minutes before, and removing the events of a title.
 */
public class CalendarReminderUtils {

    /** The first calendar of the device, or -1 when it has none. */
    private static long calendarId(Context context) {
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getLong(0) : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Adds the event; with alarm, a reminder remindMinutes before it starts. False when it could not be added. */
    public static boolean addCalendarEvent(Context context, String title, String description, long startTime,
                                           long endTime, boolean alarm, int remindMinutes) {
        long calendar = calendarId(context);
        if (calendar < 0) {
            return false;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendar);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startTime);
            event.put(CalendarContract.Events.DTEND, endTime);
            event.put(CalendarContract.Events.HAS_ALARM, alarm ? 1 : 0);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return false;
            }
            if (alarm) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
                reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Removes every event with this title. */
    public static void deleteCalendarEvent(Context context, String title) {
        try {
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title});
        } catch (RuntimeException ignored) {
            // no calendar provider, or no permission: nothing to remove
        }
    }
}
