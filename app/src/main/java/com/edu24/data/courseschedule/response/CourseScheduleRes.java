/*
 * Response on the platform BaseRes whose data holds a single CourseScheduleInfo rather than a
 * list.
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CourseScheduleRes extends BaseRes {
    public CourseScheduleInfo data;

    public CourseScheduleInfo getData() {
        return data;
    }
}
