/*
 * Holds the schedule data of a goods detail page and answers questions about it. The schedule
 * comes in one of two shapes: a list of product groups, or a course schedule nested as stage
 * groups, stages and lessons. scheduleType picks which of the two pre-listen checks applies.
 * copyDataFromDetailCourseInfoModel moves these four fields over from another instance.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity;

import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.entity.ScheduleLesson;
import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.edu24.data.server.entity.GoodsGroupProductList;

import java.util.List;

public class GoodsDetailCourseInfoModel {
    /**
     * 商品可授课时总数
     */
    public int totalCourseScheduleNum;
    public List<GoodsGroupProductList> goodsScheduleList; // 商品课程列表
    public CourseScheduleInfo courseScheduleInfo; // 商品授课表
    /**
     * 课程授课表类型：1 商品报名表，2 课程授课表
     */
    public int scheduleType = 1;


    /**
     * True when at least one product group is present; what the groups contain is not checked.
     */
    public boolean hasSchedule() {
        return goodsScheduleList != null && goodsScheduleList.size() > 0;
    }

    /**
     * Scans the stage groups and stops at the first one with a non-empty stage list. For example,
     * groups with 0, 0 and 2 stages give true, while groups whose stage lists are all empty or
     * null give false.
     */
    public boolean hasCourseSchedule() {
        boolean hasCourseSchedule = false;
        if (courseScheduleInfo != null && courseScheduleInfo.getStageGroups() != null && courseScheduleInfo.getStageGroups().size() > 0) {
            List<StageGroupInfo> stageGroups = courseScheduleInfo.getStageGroups();
            for (StageGroupInfo stageGroupInfo : stageGroups) {
                if (stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
                    hasCourseSchedule = true;
                    break;
                }
            }
        }
        return courseScheduleInfo != null && hasCourseSchedule;
    }

    /**
     * True if either kind of schedule has content, whatever scheduleType says.
     */
    public boolean isScheduleNoEmpty() {
        return hasSchedule() || hasCourseSchedule();
    }

    public boolean isProductScheduleType() {
        return scheduleType == 1;
    }

    public boolean isCourseScheduleType() {
        return scheduleType == 2;
    }

    /**
     * 拷贝课程信息数据
     */
    public void copyDataFromDetailCourseInfoModel(GoodsDetailCourseInfoModel base) {
        // Assigns references, not copies, so both models then share the same list and schedule
        // objects; a null base throws.
        this.scheduleType = base.scheduleType;
        this.goodsScheduleList = base.goodsScheduleList;
        this.courseScheduleInfo = base.courseScheduleInfo;
        this.totalCourseScheduleNum = base.totalCourseScheduleNum;
    }

    /**
     * 商品是否支持预听
     */
    public boolean isProductSupportPreListen() {
        // Returns at the first product in any group that supports pre-listen; null or empty lists
        // lead to false.
        if (goodsScheduleList != null && goodsScheduleList.size() > 0) {
            for (GoodsGroupProductList scheduleInfo : goodsScheduleList) {
                if (scheduleInfo.goodsProductBean != null && scheduleInfo.goodsProductBean.size() > 0) {
                    for (GoodsGroupProductList.GoodsGroupProductBean product : scheduleInfo.goodsProductBean) {
                        if (product.isSupportPreListen()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 课程授课表是否支持预听
     */
    public boolean isCourseScheduleSupportPreListen() {
        // Walks group, then stage, then lesson in order, and returns true at the first lesson that
        // supports pre-listen. Null groups and empty stage or lesson lists are skipped.
        if (courseScheduleInfo != null && courseScheduleInfo.getStageGroups() != null && courseScheduleInfo.getStageGroups().size() > 0) {
            for (StageGroupInfo stageGroupInfo : courseScheduleInfo.getStageGroups()) {
                if (stageGroupInfo != null && stageGroupInfo.getStages() != null && stageGroupInfo.getStages().size() > 0) {
                    for (int j = 0; j < stageGroupInfo.getStages().size(); j++) {
                        StageDetailInfo stage = stageGroupInfo.getStages().get(j);
                        if (stage.getLessons() != null && stage.getLessons().size() > 0) {
                            for (int k = 0; k < stage.getLessons().size(); k++) {
                                ScheduleLesson scheduleLesson = stage.getLessons().get(k);
                                if (scheduleLesson.isSupportPreListen()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否支持预听
     */
    public boolean isSupportPreListen() {
        // Only type 2 checks the course schedule; every other value, including the default 1,
        // falls back to the product list.
        if (isCourseScheduleType()) {
            return isCourseScheduleSupportPreListen();
        } else {
            return isProductSupportPreListen();
        }
    }
}
