/*
 * Sends the recent-topic and hot-topic requests together and turns both replies into one
 * DiscoverRecentHotTopicModel for the view. Before calling getData, the caller supplies a
 * CompositeSubscription through the constructor and a listener through setOnRefreshViewEvent.
 * getData adds its subscription to that shared composite. It reports a loading dialog, then
 * exactly one of data, no data or error, all on the main thread. Each listener call is
 * null-checked, so without a listener the requests still run and the results are dropped.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.response.DiscoverRecentHotTopicModel;
import com.edu24.data.server.discover.response.DiscoverTopicListRes;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads recent topics and hot topics together and hands them to the view as one model.
 */
public class DiscoverRecentAndHotTopicPresenter {

    /**
     * Owned by the caller. Unsubscribing it cancels any load still in flight, so no callbacks
     * arrive after that.
     */
    private CompositeSubscription compositeSubscription;

    public DiscoverRecentAndHotTopicPresenter(CompositeSubscription compositeSubscription) {
        this.compositeSubscription = compositeSubscription;
    }

    /**
     * Can be set or replaced at any time. Whichever listener is set when a callback fires receives
     * it.
     */
    protected OnRefreshViewEvent onRefreshViewEvent;

    public void setOnRefreshViewEvent(OnRefreshViewEvent onRefreshViewEvent) {
        this.onRefreshViewEvent = onRefreshViewEvent;
    }

    /**
     * Every callback has an empty default, so callers override only what they use.
     */
    public static abstract class OnRefreshViewEvent {
        public void showLoadingDialog() {
        }

        public void dismissLoadingDialog() {
        }

        public void onRefreshListData(DiscoverRecentHotTopicModel data) {
        }

        public void onNoData() {
        }

        public void onError(Throwable t) {
        }
    }

    /**
     * Each call sends both requests again and delivers its own result, so two quick calls show and
     * dismiss the dialog twice.
     */
    public void getData() {
        // zip waits for both requests. If either fails, the result goes to onError and no partial
        // model is delivered.
        compositeSubscription.add(Observable.zip(
                DataApiFactory.getInstance().getDiscoverjApi().getRecentTopicList(DiscoverUserHelper.getAuthorization()),
                DataApiFactory.getInstance().getDiscoverjApi().getHotTopicList(DiscoverUserHelper.getAuthorization()),
                new Func2<DiscoverTopicListRes, DiscoverTopicListRes, DiscoverRecentHotTopicModel>() {
                    @Override
                    public DiscoverRecentHotTopicModel call(DiscoverTopicListRes recentRes, DiscoverTopicListRes hotRes) {
                        DiscoverRecentHotTopicModel discoverRecentHotTopicModel = new DiscoverRecentHotTopicModel();
                        // A null response leaves that list unset in the model.
                        if (recentRes != null) {
                            discoverRecentHotTopicModel.setRecentTopicList(recentRes.getData());
                        }
                        if (hotRes != null) {
                            discoverRecentHotTopicModel.setHotTopicList(hotRes.getData());
                        }
                        return discoverRecentHotTopicModel;
                    }
                }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // The subscribeOn(mainThread) that follows runs this action on the main thread, so
                // the dialog is shown from the UI thread. The earlier subscribeOn(io) keeps both
                // network requests on the io scheduler.
                if (onRefreshViewEvent != null) {
                    onRefreshViewEvent.showLoadingDialog();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoverRecentHotTopicModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the error is reported.
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onError(e);
                        }
                    }

                    @Override
                    public void onNext(DiscoverRecentHotTopicModel res) {
                        // Dismissed before the branch, so the dialog closes whether data or
                        // onNoData follows.
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }

                        // The model is shown if either list has items. onNoData fires only when
                        // both are null or empty.
                        if (res != null
                                && ((res.getRecentTopicList() != null && !res.getRecentTopicList().isEmpty())
                                || res.getHotTopicList() != null && !res.getHotTopicList().isEmpty())) {
                            if (onRefreshViewEvent != null) {
                                // One side may still be null or empty here. For example, 0 recent
                                // topics and 3 hot topics still reach onRefreshListData, so the
                                // view must handle each list being null or empty.
                                onRefreshViewEvent.onRefreshListData(res);
                            }
                        } else if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onNoData();
                        }
                    }
                }));
    }
}
