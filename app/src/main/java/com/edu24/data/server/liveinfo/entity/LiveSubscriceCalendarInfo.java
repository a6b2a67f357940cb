/*
 * Data for a calendar entry reminding the user of a subscribed live session: title, description,
 * start and end times, reminder lead and whether an alarm is set.
 */
package com.edu24.data.server.liveinfo.entity;

import java.io.Serializable;

public class LiveSubscriceCalendarInfo implements Serializable {

    public String title;
    public String description;
    public long startTime;
    public long endTime;
    /** Minutes before the start at which the calendar reminds. */
    public int remindMinutes;
    public boolean hasAlarm;
    
    /**
     * Leaves the strings null, the times and remindMinutes at 0, and hasAlarm false until the
     * fields are assigned.
     */
    public LiveSubscriceCalendarInfo() {
    }
    
    /**
     * Sets all six fields directly from the arguments, with no checks.
     */
    public LiveSubscriceCalendarInfo(String title, String description, long startTime, long endTime, int remindMinutes, boolean hasAlarm) {
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.remindMinutes = remindMinutes;
        this.hasAlarm = hasAlarm;
    }
}
