/*
 * Mutable holder that wraps a single CourseScheduleLessonDownloadBean so it can be carried around
 * or swapped for another.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download;

public class CourseScheduleLessonLocalBean {

    /**
     * Set in the constructor and replaceable through the setter; null is not rejected.
     */
    private CourseScheduleLessonDownloadBean courseScheduleLessonDownloadBean;

    public CourseScheduleLessonLocalBean(CourseScheduleLessonDownloadBean courseScheduleLessonDownloadBean) {
        this.courseScheduleLessonDownloadBean = courseScheduleLessonDownloadBean;
    }

    public CourseScheduleLessonDownloadBean getCourseScheduleLessonDownloadBean() {
        return courseScheduleLessonDownloadBean;
    }

    public void setCourseScheduleLessonDownloadBean(CourseScheduleLessonDownloadBean courseScheduleLessonDownloadBean) {
        this.courseScheduleLessonDownloadBean = courseScheduleLessonDownloadBean;
    }
}
