/*
 * Wraps the recorded-course reply: data holds the last learnt lesson, the course header and two
 * lesson lists, and the has-methods let callers test for lessons without their own null checks.
 */
package com.lorlanex.android.studycenter.response;

import com.edu24.data.server.entity.LastLearnLesson;
import com.edu24.data.server.entity.LessonListHeaderCourseInfo;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo;

import java.util.List;

/** The recorded lessons of a product: new and old lessons, the last learnt lesson, the course. */
public class ProductRecordCourseRes extends BaseRes {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * True only when data and its new lesson list both exist and the list holds at least one
     * lesson; a missing data gives false, not an exception.
     */
    public boolean hasNewLesson() {
        return data != null && data.newLessons != null && !data.newLessons.isEmpty();
    }

    /**
     * Same test as hasNewLesson, made on the old lesson list.
     */
    public boolean hasOldLesson() {
        return data != null && data.oldLessons != null && !data.oldLessons.isEmpty();
    }

    public static class Data implements java.io.Serializable {
        private LastLearnLesson lastLearnLesson;
        private LessonListHeaderCourseInfo course;
        private List<ProductRecordLessonInfo> newLessons;
        private List<ProductRecordLessonInfo> oldLessons;

        public LastLearnLesson getLastLearnLesson() {
            return lastLearnLesson;
        }

        public LessonListHeaderCourseInfo getCourse() {
            return course;
        }

        public List<ProductRecordLessonInfo> getNewLessons() {
            return newLessons;
        }

        public List<ProductRecordLessonInfo> getOldLessons() {
            return oldLessons;
        }
    }
}
