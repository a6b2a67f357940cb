/*
 * Declares the link for a newer study-report screen. The presenter requests daily statistics for
 * one month, week statistics between two time strings, daily and weekly reports between
 * timestamps, and homework completion for a goods item. The view receives statistics lists, a
 * failure message, a daily report or completion info.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProStudyLengthBean;
import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.edu24.data.server.cspro.response.CSProCompleteInfoRes;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProStudyReportNewContract {

    interface Presenter {
        void getDailyStatistics(long categoryId, long productId, int year, int month);

        void getWeekReportStatistics(long categoryId, long productId, String startTime, String endTime);

        void getStudyReportDaily(long startTime, long endTime, long productId);

        void getStudyReportWeekly(long startTime, long endTime, long categoryId, String fromTime, String currentTime);

        void getHomeworkCompleteInfos(long categoryId, long productId, long goodsId);
    }


    interface View extends MvpView {

        void onGetStatisticsSuccess(List<CSProStudyLengthBean> statisticsBeans);
        /**
         * Unlike onGetStatisticsSuccess, this also carries a maxCount alongside the list.
         */
        void onGetDailyStatisticsSuccess(List<CSProStudyLengthBean> statisticsBeans, int maxCount);
        void onGetStatisticsFailed(String message);
        void onGetStudyReportSuccess(CSProStudyReportDailyBean studyReportDaily);

        void onGetHomeworkCompleteInfos(CSProCompleteInfoRes.HomeworkCompleteInfo completeInfo);
    }

}
