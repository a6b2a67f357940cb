/*
 * Response type whose DataBean holds the last-learned lesson, course header info and two DBLesson
 * lists, new and old. hasNewLesson and hasOldLesson test those lists without risking a null
 * dereference.
 */
package com.edu24.data.server.response;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.server.entity.LastLearnLesson;
import com.edu24.data.server.entity.LessonListHeaderCourseInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class LessonAllListRes extends BaseRes {
    public LessonAllListRes.DataBean data;

    /**
     * Returns false when data is null, newLessons is null or the list is empty, and the && order
     * stops before any null is dereferenced.
     */
    public boolean hasNewLesson() {
        return data != null && data.newLessons != null && !data.newLessons.isEmpty();
    }
    
    /**
     * Same checks against oldLessons, so an empty old list gives false here even when newLessons
     * has items.
     */
    public boolean hasOldLesson() {
        return data != null && data.oldLessons != null && !data.oldLessons.isEmpty();
    }

    public static class DataBean implements Serializable {

        public LastLearnLesson lastLearnLesson;
        public LessonListHeaderCourseInfo course;
        public List<DBLesson> newLessons;
        public List<DBLesson> oldLessons;
    }
}
