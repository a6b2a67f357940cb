/*
 * Lists explanation fields for a stage. The numbers are boxed `Integer` and `Double`, so each can
 * be null.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class StageExplainBean implements Serializable {
    public String courseForm;
    public String studyPurpose;
    public Integer lessonNum;
    public Double singleCategoryTime;
    public String predictUpdateMonth;
    public String description;
    public String teacherNames;
    public Double lessonHourTotal;
    public String topicProductRemark;
    public String masterProductRemark;
}
