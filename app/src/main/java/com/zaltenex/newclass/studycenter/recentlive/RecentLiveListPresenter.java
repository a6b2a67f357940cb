/*
 * Fetches recent lives from the server API, sorts them by start time and groups them by month and
 * day into label-and-list pairs, then hands the result to the view on the main thread. The sorting
 * and grouping run inside flatMap on the io scheduler. An unsuccessful or empty response yields
 * null instead of an empty list. Results and errors reach the view only while it reports itself
 * active.
 */
package com.zaltenex.newclass.studycenter.recentlive;

import android.text.TextUtils;
import android.util.Pair;

import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.RecentLive;
import com.edu24.data.server.response.RecentLiveListRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RecentLiveListPresenter implements RecentLiveListContract.Presenter {

    private final IServerApi mApi;

    private final RecentLiveListContract.View mView;

    public RecentLiveListPresenter(IServerApi api, RecentLiveListContract.View view) {
        mApi = api;
        mView = view;

        // Registers with the view right away, so the view must be ready to accept a presenter
        // during construction.
        mView.setPresenter(this);
    }

    @Override
    public void getRecentLiveList(String authorization) {
        mApi.getRecentLiveList(authorization)
                .flatMap(new Func1<RecentLiveListRes, Observable<List<Pair<String, List<RecentLive>>>>>() {
                    @Override
                    public Observable<List<Pair<String, List<RecentLive>>>> call(RecentLiveListRes recentLiveListRes) {
                        // A failed response and an empty data list both emit null, which the view
                        // treats as empty.
                        if (recentLiveListRes.isSuccessful() && recentLiveListRes.data.size() > 0) {
                            // Sorts the response's own list in place by ascending start_time;
                            // lives with equal times keep their relative order because
                            // Collections.sort is stable.
                            Collections.sort(recentLiveListRes.data, new Comparator<RecentLive>() {
                                @Override
                                public int compare(RecentLive o1, RecentLive o2) {
                                    if (o1.start_time > o2.start_time)
                                        return 1;
                                    else if (o1.start_time < o2.start_time)
                                        return -1;
                                    return 0;
                                }
                            });
                            List<Pair<String, List<RecentLive>>> pairs = new ArrayList<>(1);
                            // The label has no year; for example, a start on 3 March gives "3-03",
                            // formatted in the default locale and time zone.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M-dd", Locale.getDefault());
                            for (int i = 0; i < recentLiveListRes.data.size(); i++) {
                                RecentLive live = recentLiveListRes.data.get(i);
                                String section = simpleDateFormat.format(new Date(live.start_time));
                                // Because the lives are sorted, any label already seen is on the
                                // last pair, which getList checks first.
                                List<RecentLive> recentLiveList = getList(pairs, section);
                                if (recentLiveList == null) {
                                    recentLiveList = new ArrayList<>(1);
                                    recentLiveList.add(live);
                                    pairs.add(new Pair<>(section, recentLiveList));
                                } else {
                                    recentLiveList.add(live);
                                }
                            }
                            return Observable.just(pairs);
                        }
                        // RxJava 1 accepts a null item here, and it reaches onNext as null.
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Pair<String, List<RecentLive>>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the API call and from the grouping both end up here.
                        if (mView.isActive()) {
                            mView.onGetRecentLiveListFailure(e);
                        }
                    }

                    @Override
                    public void onNext(List<Pair<String, List<RecentLive>>> pairs) {
                        if (mView.isActive()) {
                            mView.onGetRecentLiveListSuccess(pairs);
                        }
                    }
                });
    }

    /**
     * No lifecycle work is done; requests start only through getRecentLiveList.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Returns the list whose label matches, searching from the last pair backwards, or null if
     * none matches; TextUtils.equals treats two nulls as equal.
     */
    private List<RecentLive> getList(List<Pair<String, List<RecentLive>>> pairs, String section) {
        for (int i = pairs.size() - 1; i >= 0; i--) {
            Pair<String, List<RecentLive>> pair = pairs.get(i);
            if (TextUtils.equals(pair.first, section)) {
                return pair.second;
            }
        }
        return null;
    }
}
