/*
 * Model for the no-course row; viewStatus is fixed in the constructor since there is no setter,
 * and it reports ITEM_TYPE_NO_COURSE.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterNoCourseModel implements Visitable {

    private int viewStatus;

    public StudyCenterNoCourseModel(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_NO_COURSE;
    }
}
