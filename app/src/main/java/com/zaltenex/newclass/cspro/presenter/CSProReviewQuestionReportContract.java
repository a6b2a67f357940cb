/*
 * Declares the pieces for a review question report screen: a view that receives a report or a
 * failure text, a presenter that fetches review info and uploads selected review knowledge points,
 * and a listener through which an upload's outcome is reported.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionReport;
import com.zaltenex.newclass.cspro.entity.CSProUploadReviewKnowledge;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProReviewQuestionReportContract {

    interface UploadKnowledgeEventListener {
        void onUploadReviewKnowledgeSuccess();

        void onUploadReviewKnowledgeFailed(String reason);
    }

    interface ReportMvpView extends MvpView {
        void onGetReportInfo(CSProReviewQuestionReport report);

        void onGetReportFailed(String toast);
    }

    interface IPresenter<V extends ReportMvpView> extends MvpPresenter<V> {
        void getStudyReviewInfo(String token, long studyStage, int paperType, long id, int paperId, long reviewType);

        /**
         * The upload outcome goes to the passed listener rather than to the view.
         */
        void uploadSelectedReviewKnowledge(String token, long planId, long reviewType,
                                           int paperType, List<CSProUploadReviewKnowledge> uploadKnowledgeList,
                                           UploadKnowledgeEventListener eventListener);
    }
}
