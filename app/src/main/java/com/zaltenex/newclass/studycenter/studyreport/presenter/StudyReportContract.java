/*
 * Declares the MVP contract for the study report screen: the presenter requests a report for a
 * passport, goods id and category id, and the view receives the report, a failure or a user
 * category list.
 */
package com.zaltenex.newclass.studycenter.studyreport.presenter;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface StudyReportContract {
    interface View<T> extends MvpView {
        void onGetStudyReportSuccess(T bean);

        void onGetStudyReportFailed(Throwable e);

        void onGetUserCategorySuccess(List<CSProCategoryRes.CSProCategory> categoryList);

    }

    interface Presenter {
        void getStudyReport(String passport, long goodsId, long categoryId);
    }
}
