/*
 * Abstract callback for one study-state check. It carries its context: an event type, the task
 * date, the current plan detail and the task list. The context is filled through plain setters
 * before the callback is handed on, so the code that answers it can read those values back.
 * Subclasses get the check result in onStateCallback or the error in onCheckBeforeStudyFailed.
 * Every field stays null, or 0 for the event type, until it is set.
 */
package com.zaltenex.newclass.cspro.controller;

import com.edu24.data.server.cspro.entity.CSProCheckStudyResult;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;

import java.util.List;

public abstract class CSProCheckStudyStateCallback {

    /**
     * 事件类型
     */
    private int eventType;
    /**
     * 任务对应的日期
     */
    private String date;
    /**
     * 当前学习任务
     */
    private CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail;
    /**
     * 学习任务列表
     */
    private List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetails;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setStudyPlanDetail(CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
        this.studyPlanDetail = studyPlanDetail;
    }

    public CSProStudyPlanDetailRes.StudyPlanDetail getStudyPlanDetail() {
        return studyPlanDetail;
    }

    public List<CSProStudyPlanDetailRes.StudyPlanDetail> getStudyPlanDetails() {
        return studyPlanDetails;
    }

    public void setStudyPlanDetails(List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetails) {
        this.studyPlanDetails = studyPlanDetails;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Receives the check outcome. The date and task fields set above stay readable here to tell
     * which task the result belongs to.
     */
    public abstract void onStateCallback(CSProCheckStudyResult checkResult);

    /**
     * Called instead of onStateCallback when the check itself could not be done.
     */
    public abstract void onCheckBeforeStudyFailed(Throwable e);
}
