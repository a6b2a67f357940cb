/*
 * Response on AdminApiBaseRes whose data holds the schedule's lessons as ScheduleLesson objects,
 * read back through getData.
 */
package com.edu24.data.courseschedule.response;

import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.courseschedule.AdminApiBaseRes;
import java.util.List;

public class CourseScheduleLessonListRes extends AdminApiBaseRes {
    public List<ScheduleLesson> data;

    public List<ScheduleLesson> getData() {
        return data;
    }
}
