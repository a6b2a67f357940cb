/*
 * Course model that adds an expand-view click listener to the base course fields and reports
 * ITEM_TYPE_COURSE, the same type as the base.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;

public class StudyCenterCourseModel extends StudyCenterBaseCourseModel {
    /**
     * Null until set; it is kept separate from the base CourseEventListener.
     */
    private View.OnClickListener mExpandViewClickListener;

    public View.OnClickListener getExpandViewClickListener() {
        return mExpandViewClickListener;
    }

    public void setExpandViewClickListener(View.OnClickListener expandViewClickListener) {
        mExpandViewClickListener = expandViewClickListener;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_COURSE;
    }
}
