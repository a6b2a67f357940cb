/*
 * Holds one plan's detail data: today's study figures and the list of task details. Both are
 * stored as given without copying, so either may be null until set.
 */
package com.zaltenex.newclass.cspro.model;

import com.edu24.data.server.cspro.entity.CSProTodayStudyData;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;

import java.util.List;

public class CSProStudyPlanDetailModel {
    private CSProTodayStudyData todayStudyData;

    private List<CSProStudyPlanDetailRes.StudyPlanDetail> taskDetailData;

    public List<CSProStudyPlanDetailRes.StudyPlanDetail> getTaskDetailData() {
        return taskDetailData;
    }

    public void setTaskDetailData(List<CSProStudyPlanDetailRes.StudyPlanDetail> taskDetailData) {
        this.taskDetailData = taskDetailData;
    }

    public CSProTodayStudyData getTodayStudyData() {
        return todayStudyData;
    }

    public void setTodayStudyData(CSProTodayStudyData todayStudyData) {
        this.todayStudyData = todayStudyData;
    }
}
