/*
 * Declares the evaluation report exchange: the presenter fetches a user's report type by goods ID
 * and a report by passport and two IDs, and the view has a success and a failure callback for
 * each.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProEvaluateReportBean;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProEvaluateReportContract {
    interface View extends MvpView {

        void onGetUserAssessmentReportTypeSuccess(int type);

        void onGetEvaluateReportSuccess(CSProEvaluateReportBean bean);

        void onGetEvaluateReportFailed(Throwable e);

        void onGetUserAssessmentReportTypeFailed(Throwable e);
    }

    interface Presenter {
        /**
         * 获取用户评估报告类型
         * @param goodsId
         */
        void getUserAssessmentReportType(int goodsId);

        /**
         * 获取评估报告
         */
        void getEvaluateReport(String passport,int outAssessmentId,String userAssessmentResultId);

    }
}
