package com.lorlanex.android.studycenter.model;

import com.edu24.data.server.entity.LastLearnLesson;
import com.edu24.data.server.entity.LessonListHeaderCourseInfo;

import java.io.Serializable;
import java.util.List;

/** A product's recorded lesson groups with the last learnt lesson and the course header. */
public class ProductLessonListWithLogModel implements Serializable {
    public List<ProductRecordLessonListModel> lessonListModels;
    public LastLearnLesson.LastLesson lastLesson;
    public LessonListHeaderCourseInfo course;
}
