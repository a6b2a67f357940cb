/*
 * Item model that holds one CourseScheduleInfo for a goods detail list. Its view type is not
 * stored: each call to type() asks the shared GoodsDetailItemTypeFactory instance, passing this
 * model.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 课程表模型
 */
public class CourseScheduleModel implements Visitable {

    private CourseScheduleInfo courseScheduleInfo;

    public CourseScheduleInfo getCourseScheduleInfo() {
        return courseScheduleInfo;
    }

    public void setCourseScheduleInfo(CourseScheduleInfo courseScheduleInfo) {
        this.courseScheduleInfo = courseScheduleInfo;
    }

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
