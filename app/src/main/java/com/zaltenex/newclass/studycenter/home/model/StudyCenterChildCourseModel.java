/*
 * Course model that keeps all base fields but reports ITEM_TYPE_CHILD_COURSE.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;

public class StudyCenterChildCourseModel extends StudyCenterBaseCourseModel {
    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_CHILD_COURSE;
    }
}
