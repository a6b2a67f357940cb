/*
 * Loads the discover square article feed in three ways, plus the recommended topic list, and
 * passes each result to IDiscoverSquareView on the main thread. Every request runs on the io
 * scheduler and is added to the view's composite subscription. getFirstRecommendArticleList resets
 * paging and sets both timestamps from the server's systime. getNextRecommendArticleItemList pages
 * against mFirstLoadTime using startPosition and page. getRefreshRecommendArticleList asks for
 * items newer than mLastRefreshTime and moves that mark forward. Until a first load succeeds,
 * load-more sends the construction time and refresh sends 0.
 */
package com.zaltenex.newclass.discover.home.square;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.IDiscoverApi;
import com.edu24.data.server.discover.response.DiscoverTopicListRes;
import com.edu24.data.server.discover.response.HomeDiscoverArticleResponse;
import com.zaltenex.newclass.discover.presenter.AuthorFollowActionPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoverSquarePresenter extends AuthorFollowActionPresenter implements IDiscoverSquarePresenter {
    /**
     * mView is kept as IDiscoverSquareView so the square callbacks can be reached; super receives
     * the same object.
     */
    private final IDiscoverSquareView mView;
    private final IDiscoverApi mApi;

    // 时间戳, 用于刷新时候的时间戳差(下拉刷新查询比本时间戳插入的新数据)
    private long mLastRefreshTime;
    /**
     * Reference time for the first load and for paging. It starts at the construction time in
     * milliseconds and is replaced by the server's systime after a successful first load, so later
     * pages are counted against that one snapshot.
     */
    private long mFirstLoadTime;

    // 刷新数据的方向
    public static final int DISCOVER_UP_DIRECTION = 1;
    /**
     * Refresh sends DISCOVER_DOWN_DIRECTION; the first load and load-more send
     * DISCOVER_UP_DIRECTION.
     */
    public static final int DISCOVER_DOWN_DIRECTION = 0;

    public DiscoverSquarePresenter(IDiscoverSquareView view, IDiscoverApi api) {
        super(view);
        mView = view;
        mApi = api;
        // 第一次拉去数据的参考时间
        mFirstLoadTime = System.currentTimeMillis();
    }

    /**
     * Paging state shared by first load and load-more. page counts the pages already requested,
     * startPosition is the offset of the next one, and onePageCount is the page size.
     */
    private int startPosition = 0;
    private int page = 1;
    private static final int onePageCount = 10;

    @Override
    public void getRefreshRecommendArticleList() {
        // Refresh asks for offset 0 of the items newer than mLastRefreshTime and only puts them on
        // top, so load-more goes on paging back from mFirstLoadTime where it was.
        mView.getCompositeSubscription().add(
                mApi.getSquareArticle(0, onePageCount, mLastRefreshTime, DISCOVER_DOWN_DIRECTION, ServiceFactory.getAccountService().getHqToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HomeDiscoverArticleResponse>() {
                            @Override
                            public void onCompleted() {
                                // do nothing
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this,e);
                                mView.onGetRecommendArticleItemListError(true);
                            }

                            @Override
                            public void onNext(HomeDiscoverArticleResponse homeDiscoverArticleResponse) {
                                if (homeDiscoverArticleResponse.isSuccessful()) {
                                    if (homeDiscoverArticleResponse.data != null) {
                                        // The mark moves to the server time on every successful
                                        // response that has data, even when the list is empty, so
                                        // the next refresh only asks for items newer than this
                                        // one.
                                        mLastRefreshTime = homeDiscoverArticleResponse.data.systime;
                                    }
                                    // New items go to the view to be put on top. An empty list is
                                    // reported as onRefreshNoData rather than as an error.
                                    if (homeDiscoverArticleResponse.data != null && homeDiscoverArticleResponse.data.list.size() > 0) {
                                        mView.onRefreshRecommendArticleListSuccess(homeDiscoverArticleResponse.data.list);
                                    } else {
                                        // 对于刷新来说没有数据也就不用 loading 或者去显示无数据
                                        mView.onRefreshNoData();
                                    }
                                } else {
                                    // An unsuccessful response is handled like a network error,
                                    // with isRefresh true so the view stops the pull-refresh
                                    // indicator.
                                    mView.onGetRecommendArticleItemListError(true);
                                }
                            }
                        })
        );
    }

    @Override
    public void getNextRecommendArticleItemList() {
        // After the first load page is 1, so the first load-more asks for offset 10 and leaves
        // page at 2. The next one asks for offset 20 and leaves page at 3.
        startPosition = page * onePageCount;
        page++;
        mView.getCompositeSubscription().add(
                mApi.getSquareArticle(startPosition, onePageCount, mFirstLoadTime, DISCOVER_UP_DIRECTION, ServiceFactory.getAccountService().getHqToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HomeDiscoverArticleResponse>() {
                            @Override
                            public void onCompleted() {
                                // do nothing
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this,e);
                                mView.onGetRecommendArticleItemListError(false);
                            }

                            @Override
                            public void onNext(HomeDiscoverArticleResponse homeDiscoverArticleResponse) {
                                if (homeDiscoverArticleResponse.isSuccessful()) {
                                    if (homeDiscoverArticleResponse.data != null && homeDiscoverArticleResponse.data.list.size() > 0) {
                                        mView.onGetMoreRecommendArticleListSuccess(homeDiscoverArticleResponse.data.list);
                                        // A non-empty page shorter than 10 items is taken as the
                                        // last one, so the view gets both the items and
                                        // onNoMoreData(false). An empty page gets only
                                        // onNoMoreData(false).
                                        if (homeDiscoverArticleResponse.data.list.size() < 10) {
                                            mView.onNoMoreData(false);
                                        }
                                    } else {
                                        mView.onNoMoreData(false);
                                    }
                                } else {
                                    // false tells the view to stop the load-more indicator rather
                                    // than the pull-refresh one.
                                    mView.onGetRecommendArticleItemListError(false);
                                }
                            }
                        })
        );

    }

    @Override
    public void getFirstRecommendArticleList() {
        // The first load always asks for offset 0 and starts paging again from there.
        startPosition = 0;
        page = 1;
        mView.getCompositeSubscription().add(
                mApi.getSquareArticle(0, onePageCount, mFirstLoadTime, DISCOVER_UP_DIRECTION, ServiceFactory.getAccountService().getHqToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HomeDiscoverArticleResponse>() {
                            @Override
                            public void onCompleted() {
                                // do nothing
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this,e);
                                mView.onGetFirstArticleListError(e);
                            }

                            @Override
                            public void onNext(HomeDiscoverArticleResponse homeDiscoverArticleResponse) {
                                if (homeDiscoverArticleResponse.isSuccessful()) {
                                    if (homeDiscoverArticleResponse.data != null) {
                                        // Both timestamps take the same server time, so refresh
                                        // and load-more start from this moment in different
                                        // directions.
                                        mLastRefreshTime = homeDiscoverArticleResponse.data.systime;
                                        mFirstLoadTime = homeDiscoverArticleResponse.data.systime;
                                    }
                                    // Unlike refresh, this also checks list for null. A missing or
                                    // empty list and an unsuccessful response all end in onNoData,
                                    // not in an error callback.
                                    if (homeDiscoverArticleResponse.data != null && homeDiscoverArticleResponse.data.list != null && homeDiscoverArticleResponse.data.list.size() > 0) {
                                        mView.onGetFirstArticleListSuccess(homeDiscoverArticleResponse.data.list);
                                    } else {
                                        mView.onNoData();
                                    }
                                } else {
                                    mView.onNoData();
                                }
                            }
                        })
        );
    }

    @Override
    public void getRecommendTopicList(String secondCategory) {
        // The topic list comes from getDiscoverjApi on DataApiFactory, not from mApi, and does not
        // touch the paging state.
        mView.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi().getRecommendTopicResult(1, secondCategory,  0, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoverTopicListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped, so a failed topic request leaves the header as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(DiscoverTopicListRes res) {
                        // Only a successful, non-empty result reaches the view, so an empty answer
                        // keeps the topics shown earlier.
                        if (res != null && res.isSuccessful() && res.getData().size() > 0) {
                            mView.onGetRecommendTopicList(res.getData());
                        }
                    }
                }));
    }
}
