/*
 * Pairs the calendar presenter's request methods with the view callbacks that receive their
 * results: month-wide live data, per-month tip data, per-day lessons and paged list loading. The
 * Presenter interface is package-private, so only code in this package can type against it, while
 * View is public and builds on MvpView.
 */
package com.zaltenex.newclass.studycenter.presenter;

import androidx.core.util.Pair;

import com.edu24.data.server.entity.RecentLive;
import com.edu24.data.server.study.response.LiveCalendarRes;
import com.edu24.data.server.study.response.LiveCalendarTipRes;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public class SCLiveCalendarContract {

    interface Presenter {

        void getLiveData(String Passport, int year, int month);

        /**
         * 加载下一页
         * @param secondCategory 第2分类id
         * @param liveType 直播类型
         */
        void getNextPageCalendarList(int secondCategory, Integer liveType);

        /**
         * 重新加载n页
         * @param secondCategory 第2分类id
         * @param liveType 直播类型
         */
        void getRefreshCalendarList(int secondCategory, Integer liveType);

        /**
         * moth is the month number; year and moth are joined as year + "-" + moth with no zero
         * padding.
         */
        void getLiveTipData(int secondCategory, int year, int moth, Integer liveType, boolean isClearData);

        void getLiveBySecondCategory(int secondCategory, int year, int moth, int day, Integer liveType, boolean isClearData);
    }

    public interface View extends MvpView {

        /**
         * dataList is null when the month has no lives; otherwise it holds one pair per day, keyed
         * yyyy-MM-dd, in start-time order.
         */
        void onGetLiveDataSuccess(int year, int month, List<Pair<String, List<RecentLive>>> dataList);

        void onGetLiveDataFailed(Throwable e);

        /**
         * isClearData is handed back unchanged from the request that produced this result.
         */
        void onGetLiveTipSuccess(LiveCalendarTipRes liveCalendarTipRes, boolean isClearData);

        void onGetLiveByTime(LiveCalendarRes liveCalendarRes, boolean isClearData);
    }
}
