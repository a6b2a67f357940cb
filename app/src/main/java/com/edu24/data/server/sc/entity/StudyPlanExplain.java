/*
 * Describes one study plan: its texts, counts, flags and creation and update times as `long`
 * values.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class StudyPlanExplain implements Serializable {
    /**
     * Typed as `List<Object>`, so elements must be cast or inspected before use.
     */
    public List<Object> alias;
    public long createDate;
    public int defaultFlag;
    public int delFlag;
    public String description;
    public long goodsId;
    public long id;
    public String lessonHourRemark;
    public int lessonNum;
    public int lessonHourTotal;
    public String masterProductRemark;
    public String name;
    public String otherProductRemark;
    public int planFlag;
    public int planMouldId;
    public String stageRemark;
    public int status;
    public int studyWeekNum;
    public String studyWeekNumRemark;
    public String topicProductRemark;
    public long updateDate;
}
