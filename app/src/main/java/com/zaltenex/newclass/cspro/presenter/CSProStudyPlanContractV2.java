/*
 * Declares a second study plan contract. Besides the plan list and per-date detail, it covers
 * today's study data for a plan, fetching a chapter review paper for a plan detail item, and
 * finding the most recent live lesson for a resource. Several view callbacks take back request
 * values such as the start date and isDone, so a result can be tied to the request that produced
 * it.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.entity.CSProTodayStudyData;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProStudyPlanContractV2 {

    interface Presenter extends MvpPresenter<View> {

        void getStudyPlan(String passport, long productCategoryId, String startDate, String endDate, long paperId);

        void getStudyPlanDetail(String passport, long productCategoryId, String startDate, int isDone, long paperId);

        void getTodayStudyData(String passport,
                                            String date, long paperId, long planId);

        /**
         * This request takes the plan detail item and start date along with the ids. Its success
         * callback receives the detail and start date again, plus an exam id.
         */
        void getChapterReviewPaper(String passport, int isDone, long productCategoryId, long paperId, CSProStudyPlanDetailRes.StudyPlanDetail detailPreData, String startDate);

        void getRecentLessonClassByClassIds(CSProResourceLiveInfo liveInfo);
    }

    interface View extends MvpView {

        void onGetStudyPlanListSuccess(List<CSProStudyPlanRes.StudyPlan> studyPlanList);

        void onGetStudyPlanListFailure(Throwable error);

        /**
         * isCurrentMonth has no matching argument in the detail request, unlike startDate and
         * isDone.
         */
        void onGetStudyPlanDetailSuccess(List<CSProStudyPlanDetailRes.StudyPlanDetail> studyPlanDetailList, String startDate, int isDone, boolean isCurrentMonth);

        void onGetStudyPlanDetailFailure(Throwable error, String startDate, int isDone);

        void onGetTodayStudyData(CSProTodayStudyData todayStudyData, String startDate);

        void onGetTodayStudyDataFailure(Throwable error, String startDate);

        /**
         * Besides the exam id, this callback carries back isDone, the category id, the detail item
         * and the start date from the request.
         */
        void onGetChapterReviewPaperSuccess(int isDone, long productCategoryId, long examId, CSProStudyPlanDetailRes.StudyPlanDetail detailPre, String startDate);

        void onGetChapterReViewPaperFailure(Throwable error);

        /**
         * These progress bar callbacks are separate from the loading methods inherited from
         * MvpView.
         */
        void onShowLoadingProgressBar();

        void onHideLoadingProgressBar();

        void onGetRecentLessonClassByClassIds(CSProResourceLiveInfo latestClassBySageIds);
    }
}
