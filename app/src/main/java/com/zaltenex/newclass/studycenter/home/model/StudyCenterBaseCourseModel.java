/*
 * Shared row model for course items, holding a DBUserGoods, an int valid type and a
 * CourseEventListener from StudyCenterBaseCourseItemViewHolder. Subclasses override type(); this
 * base reports ITEM_TYPE_COURSE.
 */
package com.zaltenex.newclass.studycenter.home.model;

import com.edu24.data.db.entity.DBUserGoods;
import com.zaltenex.newclass.studycenter.home.adapter.StudyCenterAdapter;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterBaseCourseItemViewHolder;
import com.lorlanex.android.platform.model.Visitable;

public class StudyCenterBaseCourseModel implements Visitable {

    private DBUserGoods mGoods;
    /**
     * Starts at 0 until setValidType is called; its values are only stored and returned here.
     */
    private int mValidType = 0;
    /**
     * Public, so it can be set directly as well as through setCourseEventListener.
     */
    public StudyCenterBaseCourseItemViewHolder.CourseEventListener mCourseEventListener;

    public DBUserGoods getGoods() {
        return mGoods;
    }

    public void setGoods(DBUserGoods goods) {
        mGoods = goods;
    }

    public int getValidType() {
        return mValidType;
    }

    public void setValidType(int validType) {
        mValidType = validType;
    }

    public StudyCenterBaseCourseItemViewHolder.CourseEventListener getCourseEventListener() {
        return mCourseEventListener;
    }

    public void setCourseEventListener(StudyCenterBaseCourseItemViewHolder.CourseEventListener courseEventListener) {
        mCourseEventListener = courseEventListener;
    }

    @Override
    public int type() {
        return StudyCenterAdapter.ITEM_TYPE_COURSE;
    }
}
