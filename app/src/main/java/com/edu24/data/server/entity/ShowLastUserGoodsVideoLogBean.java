/*
 * Snapshot of the last goods video a user watched: schedule, category, goods, stage, order,
 * lesson, resource and course ids and names, a live flag, teacher info, a progress string, a video
 * position, a start time and a duration.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class ShowLastUserGoodsVideoLogBean implements Serializable {
    public int scheduleId;
    public int category;
    public int goodsId;
    public int stageGroupId;
    public int stageId;
    public int secondCategory;
    public long buyOrderId;
    public int lessonId;
    public int resourceId;
    public boolean isCourseLive;
    public int liveProductId;
    public String courseName;
    public int courseId;
    public String lessonName;
    public String goodsName;
    public String progress;
    public String teacherName;
    public String teacherImg;
    public int teacherId;
    public int videoPosition;
    public long startTime;
    public long duration;
}
