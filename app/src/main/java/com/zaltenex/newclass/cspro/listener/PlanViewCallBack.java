/*
 * Groups the callback interfaces that a study plan item view uses to report user actions, such as
 * setting clicks, calendar day selection, study, material, homework and live clicks, private-class
 * buttons and punch-card saves, back to the business layer. The class itself holds no state and
 * only acts as a namespace.
 */
package com.zaltenex.newclass.cspro.listener;

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.viewmodel.BaseStudyPlanItemModel;
import com.haibin.calendarview.Calendar;

/**
 * studyplanitemview 相关的回调接口
 */
public class PlanViewCallBack {
    public interface EventListener {
        void onSettingStudyPlanClick();
        void onSelectedCalendarDay(Calendar calendar);
    }
    public interface IClickAllPlan {
        void clickAllPlan();
    }
    public interface ISwitchFragment {
        void switchFragment();
    }
    public interface OnItemEventListener {
        /**
         * Receives the clicked plan, the clicked detail and its list position, and returns a
         * boolean result to the view.
         */
        boolean onStudyEventClick(CSProStudyPlanRes.StudyPlan todayStudyPlanItem, CSProStudyPlanDetailRes.StudyPlanDetail planDetail, int position);
        void onDownloadMaterialClick(BaseStudyPlanItemModel item);
        void onEnterHomeworkClick(String hitId, CSProStudyPlanDetailRes.StudyPlanDetail item);
        void onLiveButtonClick(BaseStudyPlanItemModel model);
    }
    public interface OnShowReviewReportGuideListener {
        void showGuide();
    }
    public interface IHideMakeUpTips {
        void hideMakeUpTips(int position);
    }
    public interface IPrivateClassClick {
        void onAddTeacherClick();
        void onAssessmentClick();
        /**
         * Lets the view ask the business layer whether to show the assessment button.
         */
        boolean onIsShowAssessmentBtn();
        boolean onHasAddTeacherInfo();
    }
    public interface IPunchCardClick {
        void savePunchCard(CSProStudyPlanDetailRes.StudyPlanDetail planDetail);
    }
}
