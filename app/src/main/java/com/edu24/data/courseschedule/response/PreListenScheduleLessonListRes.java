/*
 * Response on the platform BaseRes carrying a list of ScheduleLesson, the same element type as
 * CourseScheduleLessonListRes.
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class PreListenScheduleLessonListRes extends BaseRes {
    public List<ScheduleLesson> data;

    public List<ScheduleLesson> getData() {
        return data;
    }
}
