/*
 * Defines the calls the business layer makes on a study plan item view. It registers the callbacks
 * from PlanViewCallBack, pushes plan, today-task and header data into the view, and switches it
 * between loading, error, no-plan and content states. It also asks the view for its current
 * calendar, a date string and the plan details it holds.
 */
package com.zaltenex.newclass.cspro.listener;

import android.view.View;

import com.edu24.data.server.cspro.entity.CSProTodayStudyData;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes;
import com.haibin.calendarview.Calendar;

import java.util.List;

/**
 * 用于存放业务层需要 studyplanitemview 回调的方法
 */
public interface IStudyPlanListener {
    /**
     * Registers the handler that receives study-plan setting clicks and calendar day selections.
     */
    void setEventListener(PlanViewCallBack.EventListener listener);
    void setOnItemEventListener(PlanViewCallBack.OnItemEventListener listener);
    void showStudyPlan(List<CSProStudyPlanRes.StudyPlan> data);
    void setOnShowReviewReportGuideListener(PlanViewCallBack.OnShowReviewReportGuideListener listener);
    void showStudyPlanErrorView(String error);
    void showDataErrorView(View.OnClickListener listener);
    Calendar getCurrentCalendar();
    String getPatternDate(int date, int length, int year);
    /**
     * Refreshes today's task list for the given plan, with a title, a stage value and whether the
     * study plan tab is shown.
     */
    void refreshTodayTaskData(CSProStudyPlanRes.StudyPlan studyPlan, List<CSProStudyPlanDetailRes.StudyPlanDetail> taskList, String title, int stage, boolean isStudyPlanTabShow);
    void refreshHeaderStudyData(CSProStudyPlanRes.StudyPlan plan, List<CSProStudyPlanDetailRes.StudyPlanDetail> taskDetailList, CSProTodayStudyData todayStudyData, String examType);
    void showChapterSummaryNoCompleteDialog();
    void showDataLoadingView();
    void hideStatusDataView();
    boolean isActive();
    int getStageFromSchemeColor(int color);
    void setFocusable(boolean b);
    void setFocusableInTouchMode(boolean b);
    void showNoStudyPlanView();
    /**
     * Returns the plan details the view currently holds, for callers that need them back.
     */
    List<CSProStudyPlanDetailRes.StudyPlanDetail> supplyCurrentPlanDetail();
    void savePunchCardResult(SavePunchCardRecordRes.SavePunchCardRecordData data);
}
