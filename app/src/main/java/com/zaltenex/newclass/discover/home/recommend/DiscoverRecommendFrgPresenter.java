/*
 * Loads the content of the discover recommend tab and passes results to the view on the main
 * thread. The first load combines stick articles with page one through zip. A refresh combines
 * stick articles with only the articles newer than mLastRefreshTime. Load-more requests further
 * pages by page number. Banners and topics come from a separate zipped pair of requests. All
 * subscriptions go into the view's composite subscription. page, startPosition and
 * mLastRefreshTime are shared by these flows: the zip functions write the timestamp, and the
 * load-more path moves page forward and, on failure, back.
 */
package com.zaltenex.newclass.discover.home.recommend;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.RecommendListModel;
import com.edu24.data.server.discover.response.DiscoverTopicListRes;
import com.edu24.data.server.discover.response.HomeDiscoverArticleResponse;
import com.edu24.data.server.response.NewBannerListRes;
import com.zaltenex.newclass.discover.presenter.AuthorFollowActionPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 发现首页 -- 推荐 presenter
 */

public class DiscoverRecommendFrgPresenter extends AuthorFollowActionPresenter implements IDiscoverRecommendPresenter {

    /**
     * Every view callback is delivered on the main thread through observeOn.
     */
    protected IDiscoverRecommendPresenter.IDiscoverRecommendView mDiscoverRecommendView;

    // 加载推荐请求参数
    protected int startPosition = 0;
    /**
     * page starts at 1 after a first load. The next call sets startPosition to 1 × 20 = 20 and
     * then moves page to 2.
     */
    protected int page = 1;
    /**
     * The page size is 20; the fragment's "load more" threshold uses the same number.
     */
    public static final int onePageCount = 20;
    // 最新加载推荐文章的时间戳
    protected long mLastRefreshTime;
    // 首次加载推荐文章的时间戳
    protected long mFirstLoadTime;

    // 刷新请求计数，刷新成功后清零
    protected int refreshTimeCount = 0;
    protected final int stickDataRequestTime = 2;

    /**
     * The view goes to the follow-action superclass and is also kept here with the recommend view
     * type, so the recommend callbacks below can be called on it.
     */
    public DiscoverRecommendFrgPresenter(IDiscoverRecommendPresenter.IDiscoverRecommendView discoverRecommendView) {
        super(discoverRecommendView);
        mDiscoverRecommendView = discoverRecommendView;
    }

    /**
     * This fetches the stick list plus only the articles newer than mLastRefreshTime. A stick
     * failure becomes an empty response, but a failure of the article request goes to onError.
     */
    @Override
    public void getRefreshRecommendArticleList(String intentIdString) {
        // zip waits for one response from each source and then calls the function once. Until a
        // first load succeeds, mLastRefreshTime is still 0, the same value the first-page request
        // sends.
        mDiscoverRecommendView.getCompositeSubscription().add(Observable.zip(getStickArticleList(intentIdString, ServiceFactory.getAccountService().getHqToken()),
                DataApiFactory.getInstance().getDiscoverjApi().getRecommendArticleList(intentIdString, 0, 0,
                        mLastRefreshTime, null, null, ServiceFactory.getAccountService().getHqToken(), null),
                new Func2<HomeDiscoverArticleResponse, HomeDiscoverArticleResponse, RecommendListModel>() {
                    @Override
                    public RecommendListModel call(HomeDiscoverArticleResponse responseOne, HomeDiscoverArticleResponse responseTwo) {
                        RecommendListModel recommendListModel = new RecommendListModel();
                        // responseOne may be the default-constructed fallback, so every level is
                        // checked.
                        if (responseOne != null && responseOne.isSuccessful() && responseOne.data != null && responseOne.data.list != null
                                && responseOne.data.list.size() > 0) {
                            recommendListModel.mStickArticleList = responseOne.data.list;
                        }
                        // mLastRefreshTime moves to the server time even when no new articles came
                        // back, so the next refresh asks only for articles after this response.
                        if (responseTwo != null && responseTwo.isSuccessful() && responseTwo.data != null) {
                            // 保存最新时系统时间
                            mLastRefreshTime = responseTwo.data.systime;
                            if (responseTwo.data.list != null && responseTwo.data.list.size() > 0) {
                                recommendListModel.mRecommendArticleList = responseTwo.data.list;
                            }
                        }
                        return recommendListModel;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // A failed refresh is reported through the same callback as a failed first
                        // load.
                        mDiscoverRecommendView.onGetFirstArticleListError(e);
                    }

                    @Override
                    public void onNext(RecommendListModel recommendListModel) {
                        // 显示更新新推荐内容
                        refreshTimeCount = 0;
                        // The fragment's callback does not read the third argument. A null
                        // recommend list there leads to its "no new recommendations" notice.
                        mDiscoverRecommendView.onRefreshRecommendArticleListSuccess(recommendListModel.mStickArticleList, recommendListModel.mRecommendArticleList, true);
                    }
                }));
    }

    /**
     * Each call requests the page after the last one requested. For example, from page 1 it sets
     * startPosition to 20 and page to 2, and then asks for page 2 with 20 items.
     */
    @Override
    public void getNextRecommendArticleItemList(String intentIdString) {
        // page advances before the request is sent. onError moves it back.
        startPosition = page * onePageCount;
        page = page + 1;
        // The page this request is for is captured, so that onError can tell whether a later call
        // has already moved page on.
        final int requestPage = page;
        mDiscoverRecommendView.getCompositeSubscription().add(
                DataApiFactory.getInstance().getDiscoverjApi().getRecommendArticleList(intentIdString, 1, 0, null,
                        page, onePageCount, ServiceFactory.getAccountService().getHqToken(), null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HomeDiscoverArticleResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                // The rollback happens only if no newer load-more call has changed
                                // page in the meantime; otherwise that newer call's state is kept.
                                if (page == requestPage) {
                                    page = requestPage - 1;
                                    // For example, a failed request for page 3 sets page back to 2
                                    // and startPosition to (2 − 1) × 20 = 20. These are the values
                                    // the previous call had left.
                                    startPosition = (page - 1) * onePageCount;
                                }
                                // false marks this as a load-more error, not a refresh error, for
                                // the fragment's refresh layout.
                                mDiscoverRecommendView.onGetRecommendArticleItemListError(false);
                            }

                            @Override
                            public void onNext(HomeDiscoverArticleResponse homeDiscoverArticleResponse) {
                                if (homeDiscoverArticleResponse.isSuccessful()) {
                                    if (homeDiscoverArticleResponse.data != null && homeDiscoverArticleResponse.data.list != null && homeDiscoverArticleResponse.data.list.size() > 0) {
                                        // 显示加载更多页内容
                                        mDiscoverRecommendView.onGetMoreRecommendArticleListSuccess(homeDiscoverArticleResponse.data.list);
                                        // A short page ends loading. With 20 items, more can still
                                        // load; with 7, no more data.
                                        if (homeDiscoverArticleResponse.data.list.size() < onePageCount) {
                                            // The short page is shown first, and then load-more is
                                            // turned off.
                                            mDiscoverRecommendView.onNoMoreData(false);
                                        }
                                    } else {
                                        // A successful response with a null or empty list means
                                        // the end of the list was reached.
                                        mDiscoverRecommendView.onNoMoreData(false);
                                    }
                                } else {
                                    // An unsuccessful response is reported like a network error
                                    // but does not roll back page.
                                    mDiscoverRecommendView.onGetRecommendArticleItemListError(false);
                                }
                            }
                        }));
    }

    /**
     * The server error is turned into an empty response, so zip still emits and the article list
     * can show without stick items.
     */
    private Observable<HomeDiscoverArticleResponse> getStickArticleList(String intentIdString, String token) {
        // This uses the same API call as the article requests, with different flag arguments, so
        // it returns the same response type, and zip can pair it with either article source.
        return DataApiFactory.getInstance().getDiscoverjApi().getRecommendArticleList(intentIdString, 1, 1, null, null, null, token, null)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeDiscoverArticleResponse>>() {
                    @Override
                    public Observable<? extends HomeDiscoverArticleResponse> call(Throwable throwable) {
                        YLog.error(this, "get StickArticleList error ", throwable);
                        return Observable.just(new HomeDiscoverArticleResponse());  // 失败后，返回非null值，二次处理逻辑
                    }
                });
    }

    /**
     * page and startPosition reset when this method is called, which is when the observable is
     * built, not when the request runs.
     */
    private Observable<HomeDiscoverArticleResponse> getFirstPageArticleList(String intentIdString, String token) {
        // After this reset, the next getNextRecommendArticleItemList computes startPosition 20 and
        // requests page 2.
        startPosition = 0;
        page = 1;
        // A refresh time of 0 asks for the list from the start; mLastRefreshTime is not used here.
        return DataApiFactory.getInstance().getDiscoverjApi().getRecommendArticleList(intentIdString, 1, 0, 0L,
                page, onePageCount, ServiceFactory.getAccountService().getHqToken(), null)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends HomeDiscoverArticleResponse>>() {
                    @Override
                    public Observable<? extends HomeDiscoverArticleResponse> call(Throwable throwable) {
                        YLog.error(this, "get getFirstPageArticleList error ", throwable);
                        return Observable.just(new HomeDiscoverArticleResponse());  // 失败后，返回非null值，二次处理逻辑
                    }
                });
    }

    @Override
    public void getFirstRecommendArticleList(String intentIdString) {
        // The token is read once here and handed to both sources of the zip.
        String token = ServiceFactory.getAccountService().getHqToken();

        // Both sources fall back to empty responses, so the zip function always gets non-null
        // values. onError fires only for exceptions thrown later in the chain.
        mDiscoverRecommendView.getCompositeSubscription().add(Observable.
                zip(getStickArticleList(intentIdString, token), getFirstPageArticleList(intentIdString, token),
                        (responseOne, responseTwo) -> {
                            // A new model is built for each emission. List fields that are not set
                            // below stay unset, and the fragment treats a missing recommend list
                            // as "finish loading, keep load-more on".
                            RecommendListModel recommendListModel = new RecommendListModel();
                            if (responseOne.isSuccessful() && responseOne.data != null && responseOne.data.list != null
                                    && responseOne.data.list.size() > 0) {
                                recommendListModel.mStickArticleList = responseOne.data.list;
                            }
                            // When the first-page response is not successful, both timestamps keep
                            // their previous values, so a later refresh still uses the last known
                            // server time.
                            if (responseTwo.isSuccessful() && responseTwo.data != null) {
                                // 保存最新时系统时间,同时保存首次加载时的时间
                                mLastRefreshTime = responseTwo.data.systime;
                                // Both timestamps take the same server time. mFirstLoadTime is
                                // written only here.
                                mFirstLoadTime = responseTwo.data.systime;
                                // An empty page leaves the recommend list unset rather than empty.
                                // The fragment therefore takes its else branch instead of showing
                                // "0 articles".
                                if (responseTwo.data.list != null && responseTwo.data.list.size() > 0) {
                                    recommendListModel.mRecommendArticleList = responseTwo.data.list;
                                    // totalArticleCount is set only when the list is non-empty.
                                    recommendListModel.totalArticleCount = responseTwo.data.count;
                                }
                            }
                            return recommendListModel;
                        }
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<RecommendListModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                // The fragment turns this into its first-list failure state.
                                mDiscoverRecommendView.onGetFirstArticleListError(e);
                            }

                            @Override
                            public void onNext(RecommendListModel recommendListModel) {
                                // The zip function always returns a model, so the usual path is
                                // onGetFirstArticleListSuccess. When both lists are unset, the
                                // fragment only finishes first loading.
                                if (recommendListModel != null) {
                                    mDiscoverRecommendView.onGetFirstArticleListSuccess(recommendListModel.mStickArticleList,
                                            recommendListModel.mRecommendArticleList);
                                } else {
                                    mDiscoverRecommendView.onNoData();
                                }
                            }
                        }));
    }

    /**
     * Banners and topics are requested in parallel with the same category id and merged into one
     * DiscoverRecommendContent. The fragment requests this both on first load and on every
     * refresh.
     */
    @Override
    public void getFirstRecommendActivityList(String secondCategoryId) {
        // Each source has its own fallback, so one failing does not suppress the other.
        mDiscoverRecommendView.getCompositeSubscription().add(Observable.zip(
                DataApiFactory.getInstance().getDiscoverjApi().getRecommendActivityList(secondCategoryId, ServiceFactory.getAccountService().getHqToken(),"12",0, 3)
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends NewBannerListRes>>() {
                        @Override
                        public Observable<? extends NewBannerListRes> call(Throwable throwable) {
                            YLog.error(this, "getRecommendActivityList error ", throwable);
                            // The fallback lets zip still emit, so the topics can show even when
                            // the banner request fails.
                            return Observable.just(new NewBannerListRes());  // 失败后，返回非null值，二次处理逻辑
                        }
                    }),
                DataApiFactory.getInstance().getDiscoverjApi()
                        .getRecommendTopicResult(1, secondCategoryId, 0, 4)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends DiscoverTopicListRes>>() {
                            @Override
                            public Observable<? extends DiscoverTopicListRes> call(Throwable throwable) {
                                YLog.error(this, "getRecommendTopicResult error ", throwable);
                                // The same fallback is used for topics, so the banners are still
                                // delivered when only the topic request fails.
                                return Observable.just(new DiscoverTopicListRes());  // 失败后，返回非null值，二次处理逻辑
                            }
                        }),
                (newBannerListRes, discoverTopicListRes) -> {
                    // A field stays null when its source failed or returned nothing; the fragment
                    // checks for null.
                    DiscoverRecommendContent recommendContent = new DiscoverRecommendContent();
                    // An empty banner list is treated like a missing one. The fragment then clears
                    // its banners by setting an empty list.
                    if (newBannerListRes != null && newBannerListRes.getData() != null && !newBannerListRes.getData().isEmpty()) {
                        recommendContent.banners = newBannerListRes.getData();
                    }
                    // Topics are set only when present. When this field stays null, the fragment
                    // leaves the topics it already shows in place, for example after a refresh
                    // that returns none.
                    if (discoverTopicListRes != null && discoverTopicListRes.getData()!= null && !discoverTopicListRes.getData().isEmpty()) {
                        recommendContent.topicList = discoverTopicListRes.getData();
                    }
                    // The returned object is never null, so the check in onNext always passes.
                    return recommendContent;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoverRecommendContent>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Because the view is not called, the banners and topics already shown stay as
                    // they were, and the empty view is not hidden.
                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view is not notified.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(DiscoverRecommendContent res) {
                        // The fragment casts its adapter to DiscoverRecommendActivityAdapter to
                        // apply this content and then decides whether to hide the status view.
                        if(res!=null ){
                            mDiscoverRecommendView.onGetRecommendContent(res);
                        }
                    }
                })
        );
    }
}
