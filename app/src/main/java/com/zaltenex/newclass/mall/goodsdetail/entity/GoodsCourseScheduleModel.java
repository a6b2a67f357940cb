/*
 * Plain holder for a schedule count, a course schedule and a list of product schedules, with no
 * logic of its own.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.server.entity.GoodsGroupProductList;

import java.util.List;

public class GoodsCourseScheduleModel {
    public int totalCourseScheduleNum;
    public CourseScheduleInfo courseScheduleInfo;
    public List<GoodsGroupProductList> goodsScheduleList;
}
