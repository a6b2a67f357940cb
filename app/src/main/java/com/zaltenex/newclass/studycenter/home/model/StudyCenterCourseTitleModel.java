/*
 * Holds the data for the course title row of the study center list: a title and an option-button
 * click listener, both null until their setters run. type() returns
 * StudyCenterAdapter.ITEM_TYPE_COURSE_TITLE as the row's kind.
 */
package com.zaltenex.newclass.studycenter.home.model;

import android.view.View;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

/**
 * Title row above the course cards: a title ("我的课程" when empty) and the option button's listener.
 */
public class StudyCenterCourseTitleModel implements Visitable {

    private String mTitle;
    private View.OnClickListener mCourseOptionClickListener;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public View.OnClickListener getCourseOptionClickListener() {
        return mCourseOptionClickListener;
    }

    /**
     * Stored as given, with no check, so a null listener stays null for whatever binds the row.
     */
    public void setCourseOptionClickListener(View.OnClickListener courseOptionClickListener) {
        mCourseOptionClickListener = courseOptionClickListener;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_COURSE_TITLE;
    }
}
