/*
 * Keeps a paged list of the users the current account follows and reports each load to a view
 * through an OnRefreshViewEvent callback. A refresh zips the recent-user request with a
 * followed-user request starting at offset 0 and hands both lists to the view. Later pages come
 * from getData, which asks for the next 12 rows after whatever dataList already holds. dataList,
 * from and rowsCount are shared by both paths, so each load continues from the rows the earlier
 * ones stored. Every request is added to the caller's CompositeSubscription and delivers its
 * result on the main thread.
 */
package com.zaltenex.newclass.discover.presenter;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.edu24.data.server.discover.response.DiscoverAttentionUserListRes;
import com.edu24.data.server.discover.response.DiscoverRecentAttentionUserModel;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DiscoverAttentionUserPresenter {

    /**
     * Owned by the caller; each request is added here, so unsubscribing it cancels any pending
     * load.
     */
    private CompositeSubscription compositeSubscription;

    public DiscoverAttentionUserPresenter(Context context, CompositeSubscription compositeSubscription) {
        this.compositeSubscription = compositeSubscription;
    }

    /**
     * Followed users gathered across the refresh and the page loads; its size is the offset the
     * next page starts from.
     */
    protected List<DiscoverAttentionUserBean> dataList = new ArrayList<DiscoverAttentionUserBean>();
    /**
     * Start offset sent with the followed-user request; a refresh sets it to 0 and a next-page
     * load sets it to dataList.size().
     */
    protected int from = 0;
    /**
     * Row count for the followed-user request: 12 for a page, or more for a refresh that reloads
     * rows already shown.
     */
    protected int rowsCount = ONE_PAGE_COUNT;
    public static final int ONE_PAGE_COUNT = 12;

    /**
     * Derived from the rows held, not from a counter: 24 rows gives 24 / 12 + 1 = 3, and 30 rows
     * also gives 3 because integer division drops the partial page.
     */
    public int getPage() {
        return dataList.size() / ONE_PAGE_COUNT + 1;
    }

    protected OnRefreshViewEvent onRefreshViewEvent;

    public void setOnRefreshViewEvent(OnRefreshViewEvent onRefreshViewEvent) {
        this.onRefreshViewEvent = onRefreshViewEvent;
    }

    /**
     * Reads the offset from dataList at call time, so the offset only advances once the previous
     * page's rows have been appended in getData.
     */
    public void getNextPageFAQList() {
        from = dataList.size();
        rowsCount = ONE_PAGE_COUNT;
        getData();
    }

    /**
     * Only clears state; it starts no request and leaves pending requests running, so a result
     * that arrives afterwards is still appended.
     */
    public void reset() {
        from = 0;
        dataList.clear();
        rowsCount = ONE_PAGE_COUNT;
    }

    /**
     * The refreshed lists go to the view. The followed users are also added to dataList when they
     * arrive, so the next page continues after them.
     */
    public void getRefreshFAQList() {
        // This must run before from is reset. It reloads everything up to the previous offset in
        // one request: from 24 becomes from 0 with 36 rows. After a refresh it reloads every row
        // held.
        rowsCount = Math.max(from + ONE_PAGE_COUNT, dataList.size());
        dataList.clear();
        // Because the list was just cleared, from is 0 here, so the refresh always starts from the
        // first followed user.
        from = dataList.size();

        // zip emits once both requests have answered, so the view gets recent and followed users
        // together; if either request fails, onError runs instead and no lists are delivered.
        compositeSubscription.add(Observable.zip(
                DataApiFactory.getInstance().getDiscoverjApi().getRecentUserList(DiscoverUserHelper.getAuthorization()),
                DataApiFactory.getInstance().getDiscoverjApi().getAttentionUserList(DiscoverUserHelper.getAuthorization(), DiscoverUserHelper.getUserId(), from, rowsCount),
                new Func2<DiscoverAttentionUserListRes, DiscoverAttentionUserListRes, DiscoverRecentAttentionUserModel>() {
                    @Override
                    public DiscoverRecentAttentionUserModel call(DiscoverAttentionUserListRes recentRes, DiscoverAttentionUserListRes attentionRes) {
                        DiscoverRecentAttentionUserModel model = new DiscoverRecentAttentionUserModel();
                        if (recentRes != null) {
                            model.setRecentUserList(recentRes.getData());
                        }
                        if (attentionRes != null) {
                            model.setAttentionUserList(attentionRes.getData());
                        }
                        return model;
                    }
                }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // The subscribeOn(mainThread) after this doOnSubscribe decides where it runs, so
                // the dialog is shown on the main thread while the requests run on io.
                if (onRefreshViewEvent != null) {
                    onRefreshViewEvent.showLoadingDialog();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoverRecentAttentionUserModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onError(e);
                        }
                    }

                    @Override
                    public void onNext(DiscoverRecentAttentionUserModel res) {
                        if (res != null && res.getAttentionUserList() != null) {
                            // Stored before the view hears of it, so a following
                            // getNextPageFAQList starts after these rows.
                            dataList.addAll(res.getAttentionUserList());
                        }
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }

                        // Data counts as present when either list has entries; recent users with
                        // no followed users still refresh the view and then also report no more
                        // data.
                        if (res != null
                                && ((res.getRecentUserList() != null && !res.getRecentUserList().isEmpty())
                                || (res.getAttentionUserList() != null && !res.getAttentionUserList().isEmpty()))) {
                            if (onRefreshViewEvent != null) {
                                onRefreshViewEvent.onRefreshListData(res);
                            }
                            if (res.getAttentionUserList() == null || res.getAttentionUserList().isEmpty()) {
                                if (onRefreshViewEvent != null) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        } else if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onNoData();
                        }
                    }
                }));
    }

    /**
     * Every callback has an empty body, so a listener overrides only the events it handles.
     */
    public static abstract class OnRefreshViewEvent {
        public void showLoadingDialog() {
        }

        public void dismissLoadingDialog() {
        }

        public void onRefreshListData(DiscoverRecentAttentionUserModel data) {
        }

        public void onGetMoreListData(List<DiscoverAttentionUserBean> data) {
        }

        public void onNoData() {
        }

        public void onError(Throwable t) {
        }

        public void onNoMoreData() {
        }
    }

    /**
     * Shows no loading dialog, unlike the refresh; failures are logged and passed to onError.
     */
    protected void getData() {
        compositeSubscription.add(DataApiFactory.getInstance().getDiscoverjApi().getAttentionUserList(
                DiscoverUserHelper.getAuthorization(),DiscoverUserHelper.getUserId(), from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoverAttentionUserListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", "attention user error", e);
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onError(e);
                        }

                    }

                    @Override
                    public void onNext(DiscoverAttentionUserListRes res) {
                        if (res == null || res.getData() == null || res.getData().size() <= 0) {
                            // An empty page reports the end of the list only once at least a full
                            // page of 12 is held; with fewer rows, an empty result triggers no
                            // callback.
                            if ((onRefreshViewEvent != null) && (dataList.size() >= ONE_PAGE_COUNT)) {
                                onRefreshViewEvent.onNoMoreData();
                            }
                        } else {
                            dataList.addAll(res.getData());
                            if (onRefreshViewEvent != null) {
                                onRefreshViewEvent.onGetMoreListData(res.getData());
                                // A short page ends the list: 5 rows after 24 held leaves 29 rows
                                // and reports no more data.
                                if (res.getData().size() < ONE_PAGE_COUNT) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        }
                    }
                }));
    }
}
