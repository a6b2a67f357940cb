/*
 * Loads a paged list of articles for a topic on a channel, ranked as hot or not, and reports each
 * stage to an IDiscoverTopicListView. getFirstTopicList resets the offset and loads the first
 * page, getMoreTopicList continues from mFrom, and getRefreshTopicList asks for newer items using
 * the server time saved by earlier loads. mFrom and mLastRefreshTime are shared state that changes
 * only when a response arrives. Every subscription is added to the view's CompositeSubscription,
 * and follow actions come from the parent AuthorFollowActionPresenter.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.edu24.data.server.discover.response.HomeDiscoverArticleResponse;
import com.edu24.data.server.impl.IDiscoverjApi;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.service.ServiceFactory;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoverTopicListPresenter extends AuthorFollowActionPresenter implements IDiscoverTopicListPresenter {
    private IDiscoverTopicListView mIDiscoverTopicListView;
    /**
     * Offset of the next page; getFirstTopicList sets it to 0 and each successful page adds its
     * row count.
     */
    protected int mFrom = 0;
    /**
     * Page size sent with each load; a page shorter than this marks the end of the list.
     */
    public static final int ONE_PAGE_COUNT = 20;
    /**
     * Server time from the last first-page or refresh response, sent with the next refresh; it
     * stays 0 until a response sets it.
     */
    private long mLastRefreshTime;


    public DiscoverTopicListPresenter(IDiscoverTopicListView IDiscoverTopicListView) {
        super(IDiscoverTopicListView);
        mIDiscoverTopicListView = IDiscoverTopicListView;
    }

    @Override
    public void getRefreshTopicList(String topicName, boolean isHot, long channel) {
        // Without a view or its CompositeSubscription the call does nothing, since there is
        // nowhere to report to or hold the request.
        if (mIDiscoverTopicListView != null && mIDiscoverTopicListView.getCompositeSubscription() != null) {
            String hqToken = ServiceFactory.getAccountService().getHqToken();
            // Hot lists are requested with type 2 and others with 0. The refresh leaves mFrom
            // unchanged, so paging continues from where it was.
            mIDiscoverTopicListView.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                    .getRefreshTopicListByType(hqToken, channel, topicName,
                            isHot ? 2 : 0, 0, mLastRefreshTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HomeDiscoverArticleResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mIDiscoverTopicListView != null) {
                                mIDiscoverTopicListView.onGetRefreshTopicListFail(isHot, e);
                            }
                        }

                        @Override
                        public void onNext(HomeDiscoverArticleResponse homeDiscoverArticleResponse) {
                            if (mIDiscoverTopicListView != null) {
                                // A response that arrives but is not successful still becomes a
                                // failure, carrying the server message in an HqException.
                                if (homeDiscoverArticleResponse.isSuccessful()) {
                                    if (homeDiscoverArticleResponse.data != null) {
                                        // Saved even when the list is empty, so the next refresh
                                        // starts from this server time.
                                        mLastRefreshTime = homeDiscoverArticleResponse.data.systime;
                                    }

                                    if (homeDiscoverArticleResponse.data != null && homeDiscoverArticleResponse.data.list != null && homeDiscoverArticleResponse.data.list.size() > 0) {
                                        mIDiscoverTopicListView.onGetRefreshTopicListSuccess(isHot, homeDiscoverArticleResponse.data.list);
                                    } else {
                                        mIDiscoverTopicListView.onRefreshNoData();
                                    }
                                } else {
                                    mIDiscoverTopicListView.onGetRefreshTopicListFail(isHot, new HqException(homeDiscoverArticleResponse.getMessage()));
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void getFirstTopicList(String topicName, boolean isHot, long channel) {
        if (mIDiscoverTopicListView != null && mIDiscoverTopicListView.getCompositeSubscription() != null) {
            // Reset before the request so the first page starts at row 0, whatever was loaded
            // before.
            mFrom = 0;
            Subscription subscription = getData(true, topicName, isHot, channel, mFrom, ONE_PAGE_COUNT);
            if (subscription != null) {
                mIDiscoverTopicListView.getCompositeSubscription().add(subscription);
            }
        }
    }

    @Override
    public void getMoreTopicList(String topicName, boolean isHot, long channel) {
        if (mIDiscoverTopicListView != null && mIDiscoverTopicListView.getCompositeSubscription() != null) {
            // mFrom moves only when a response arrives, so a second call made before the first
            // returns asks for the same offset.
            Subscription subscription = getData(false, topicName, isHot, channel, mFrom, ONE_PAGE_COUNT);
            if (subscription != null) {
                mIDiscoverTopicListView.getCompositeSubscription().add(subscription);
            }
        }
    }

    /**
     * Returns null when no API is available, which both callers check before adding it to the
     * view's subscriptions; otherwise the request has already started.
     */
    private Subscription getData(final boolean isFirst, String topicName, final boolean isHot, final long channel, final int from, final int rows) {
        IDiscoverjApi mApi = DataApiFactory.getInstance().getDiscoverjApi();
        if (mApi == null) {
            return null;
        }

        String hqToken = ServiceFactory.getAccountService().getHqToken();
        Observable<HomeDiscoverArticleResponse> observable = null;
        if (isFirst) {
            // The two branches differ only in the last two arguments: the first page sends 0 and a
            // time of 0L, later pages send 1 and a null time.
            observable = mApi.getMoreTopicListByType(hqToken, channel, topicName,
                    isHot ? 2 : 0, 0, from, rows, 0L);
        } else {
            observable = mApi.getMoreTopicListByType(hqToken, channel, topicName,
                    isHot ? 2 : 0, 1, from, rows, null);
        }

        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeDiscoverArticleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mIDiscoverTopicListView != null) {
                            if (isFirst) {
                                mIDiscoverTopicListView.onGetFirstTopicListFail(isHot, e);
                            } else {
                                mIDiscoverTopicListView.onGetMoreTopicListFail(isHot, e);
                            }
                        }
                    }

                    @Override
                    public void onNext(HomeDiscoverArticleResponse homeDiscoverArticleResponse) {
                        if (mIDiscoverTopicListView != null) {
                            if (homeDiscoverArticleResponse.isSuccessful()) {
                                HomeDiscoverArticleResponse.HomeDiscoverArticleList data = homeDiscoverArticleResponse.data;
                                List<HomeDiscoverArticleItemBean> dataList = data != null ? data.list : null;
                                if (isFirst) {
                                    if (data != null) {
                                        mLastRefreshTime = data.systime;
                                    }

                                    // A null or empty first page reports no data; an empty list
                                    // then also reaches onNoMoreData below, because 0 is below 20.
                                    if (dataList != null && dataList.size() != 0) {
                                        mIDiscoverTopicListView.onGetFirstTopicListSuccess(isHot, dataList);
                                    } else {
                                        mIDiscoverTopicListView.onNoData();
                                    }
                                } else {
                                    // A later page goes to the view even when its list is null or
                                    // empty.
                                    mIDiscoverTopicListView.onGetMoreTopicListSuccess(isHot, dataList);
                                }
                                // A first page of 20 sets mFrom to 20 and leaves paging open; a
                                // next page of 7 reports no more data and sets mFrom to 27. A null
                                // list skips both steps.
                                if (dataList != null && dataList.size() < ONE_PAGE_COUNT) {
                                    mIDiscoverTopicListView.onNoMoreData(isFirst);
                                }
                                if (dataList != null) {
                                    mFrom += dataList.size();
                                }
                            } else {
                                // The failure goes to the first-page or the next-page callback,
                                // matching the request that was made.
                                if (isFirst) {
                                    mIDiscoverTopicListView.onGetFirstTopicListFail(isHot, new HqException(homeDiscoverArticleResponse.getMessage()));
                                } else {
                                    mIDiscoverTopicListView.onGetMoreTopicListFail(isHot, new HqException(homeDiscoverArticleResponse.getMessage()));
                                }
                            }
                        }
                    }
                });
        return subscription;
    }
}
