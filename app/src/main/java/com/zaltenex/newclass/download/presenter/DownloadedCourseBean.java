/*
 * Serializable holder grouping a stored lesson record, its course and a lesson download bean,
 * exposed only through getters and setters with no logic tying them together.
 */
package com.zaltenex.newclass.download.presenter;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;

import java.io.Serializable;

public class DownloadedCourseBean implements Serializable {
    /**
     * All three fields start null and change only through their setters, and nothing checks that
     * they describe the same lesson.
     */
    private DBLesson dbLesson;
    private Course course;
    private LessonDownloadBean info;

    public DBLesson getDbLesson() {
        return dbLesson;
    }

    public void setDbLesson(DBLesson dbLesson) {
        this.dbLesson = dbLesson;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public LessonDownloadBean getInfo() {
        return info;
    }

    public void setInfo(LessonDownloadBean info) {
        this.info = info;
    }
}
