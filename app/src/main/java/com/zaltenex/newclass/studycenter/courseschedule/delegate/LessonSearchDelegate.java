/*
 * Linear search over a lesson list by lesson id.
 */
package com.zaltenex.newclass.studycenter.courseschedule.delegate;

import com.edu24.data.db.entity.DBScheduleLesson;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LessonSearchDelegate {
    
    
    /**
     * Returns the first lesson whose getLessonId() equals targetHqLessonId, or null when none
     * match. It walks the whole list in the worst case.
     */
    public static DBScheduleLesson getLessonInStageList(
            int targetHqLessonId,
            @NotNull List<DBScheduleLesson> lessonList
    ) {
        for (DBScheduleLesson lesson : lessonList) {
            if (lesson.getLessonId() == targetHqLessonId) {
                return lesson;
            }
        }
        return null;
    }
    
}
