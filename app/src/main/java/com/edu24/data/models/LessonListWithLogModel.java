/*
 * Holds what one lesson-list reply carries: the lesson groups, the course id, the last learned
 * lesson and the course header info.
 */
package com.edu24.data.models;

import com.edu24.data.server.entity.LastLearnLesson;
import com.edu24.data.server.entity.LessonListHeaderCourseInfo;
import java.io.Serializable;
import java.util.List;

public class LessonListWithLogModel implements Serializable {
    public List<LessonListModel> lessonListModels;
    public int courseId;
    public LastLearnLesson.LastLesson lastLesson;
    public LessonListHeaderCourseInfo course;
}
