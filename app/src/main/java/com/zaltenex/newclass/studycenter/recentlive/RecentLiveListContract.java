/*
 * Links the recent-live screen with its presenter: the presenter exposes one request that takes an
 * authorization string, and the view receives either the date-grouped lives or the failure.
 */
package com.zaltenex.newclass.studycenter.recentlive;

import android.util.Pair;

import com.edu24.data.server.entity.RecentLive;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface RecentLiveListContract {

    interface View extends BaseView<Presenter> {

        /**
         * Each pair is a date label and that day's lives in start order; the list is null when the
         * response had nothing usable.
         */
        void onGetRecentLiveListSuccess(List<Pair<String, List<RecentLive>>> pairs);

        void onGetRecentLiveListFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter {

        void getRecentLiveList(String authorization);
    }
}
