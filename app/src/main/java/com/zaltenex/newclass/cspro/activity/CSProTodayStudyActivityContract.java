/*
 * MVP contract for the today study screen. Its presenter makes three requests, each taking the
 * authorization, category and product, and the view gets one success and one failure callback for
 * each request.
 */
package com.zaltenex.newclass.cspro.activity;

import com.zaltenex.newclass.cspro.model.CSProTodayStudyPathModel;
import com.lorlanex.android.platform.BaseMVPProgressView;
import com.lorlanex.android.platform.BasePresenter;

public interface CSProTodayStudyActivityContract {
    interface View extends BaseMVPProgressView<Presenter> {
        void onGetTodayStudyPathModeSuccess(CSProTodayStudyPathModel model);
        void onGetTodayStudyPathModeFailure(Throwable e);
        void onGetIsHaveStudyReportSuccess(Boolean isHaveStudyReport);
        void onGetIsHaveStudyReportFailure(Throwable e);
        /**
         * Returns the paper type, paper id and knowledge id as separate values rather than as one
         * bean.
         */
        void onGetChapterReviewPaperSuccess(int paperType,long paperId,long knowledgeId);
        void onGetChapterReViewPaperFailure(Throwable e);
    }

    interface Presenter extends BasePresenter {
        void getTodayStudyPathMode(String authorization,int categoryId,long productId,String date);
        void isHaveStudyReport(String authorization,int categoryId,long productId);
        void getChapterReviewPaper(String authorization,int categoryId,long knowledgeId,long productId);
    }
}
