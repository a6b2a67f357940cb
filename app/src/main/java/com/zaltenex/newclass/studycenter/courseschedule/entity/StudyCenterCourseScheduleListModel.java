/*
 * Wraps the list of course schedules so it can be handed to the view as one object. The list stays
 * null until setCourseScheduleList is called.
 */
package com.zaltenex.newclass.studycenter.courseschedule.entity;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;

import java.util.List;

/**
 * 课程表实体
 */
public class StudyCenterCourseScheduleListModel {
    private List<CourseScheduleInfo> mCourseScheduleList;

    public List<CourseScheduleInfo> getCourseScheduleList() {
        return mCourseScheduleList;
    }

    public void setCourseScheduleList(List<CourseScheduleInfo> courseScheduleList) {
        mCourseScheduleList = courseScheduleList;
    }
}
