/*
 * Declares the plan list and plan detail requests and the view callbacks they drive. Detail
 * results carry the start date back to the view, and a successful result also carries the isDone
 * flag.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProStudyPlanContract {

    interface Presenter extends MvpPresenter<View> {

        void getStudyPlanList(String passport, long productCategoryId, String startDate, String endDate, long productId);

        /**
         * isDone is handed back unchanged with the detail on success.
         */
        void getStudyPlanDetail(String passport, long productCategoryId, String startDate, int isDone, long productId);
    }

    interface View extends MvpView {
        void onGetStudyPlanListSuccess(List<CSProStudyPlanRes.StudyPlan> studyPlanList);

        void onGetStudyPlanListFailure(Throwable error);

        void onGetStudyPlanDetailPreSuccess(List<CSProSelfTskItemBean> studyPlanDetailList, String startDate, int isDone);

        void onGetStudyPlanDetailPreFailure(Throwable error, String startDate);

        /**
         * These progress bar callbacks are separate from MvpView's loading methods and serve the
         * detail request.
         */
        void onShowLoadingProgressBar();

        void onHideLoadingProgressBar();
    }
}
