/*
 * Carries the outcome of one course-list load: the DBUserGoods list plus flags for whether the
 * load succeeded and whether the list came from cache. Both flags start false, and courseList
 * stays null until setCourseList is called.
 */
package com.zaltenex.newclass.studycenter.home.entity;

import com.edu24.data.db.entity.DBUserGoods;

import java.util.List;

public class StudyCenterCourseResult {

    private List<DBUserGoods> courseList;
    private boolean isSuccess = false;
    private boolean isCache = false;

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public List<DBUserGoods> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<DBUserGoods> courseList) {
        this.courseList = courseList;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
