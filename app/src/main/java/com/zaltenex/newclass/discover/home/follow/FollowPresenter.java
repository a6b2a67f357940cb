/*
 * Loads the feed of articles from followed authors page by page. When the first page comes back
 * empty it loads recommended users instead. It also checks whether followed content has anything
 * new, and follows a batch of users in one request. Each request runs on the io scheduler,
 * delivers on the Android main thread, and is added to the presenter's composite subscription.
 * page and startPosition form one cursor shared by the article feed and the recommended list, and
 * results go back through the IFollowMvpView callbacks.
 */
package com.zaltenex.newclass.discover.home.follow;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.DiscoverDataApiFactory;
import com.edu24.data.server.discover.response.DiscoverAttentionNewRes;
import com.edu24.data.server.discover.response.HomeDiscoverFollowListResponse;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.UserRecommendListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowPresenter<V extends IFollowMvpView> extends BaseMvpPresenter<V> implements IFollowMvpPresenter<V> {

    /**
     * Offset sent to the server. Every update, once both fields are set, leaves it equal to (page
     * - 1) * PAGE_SIZE.
     */
    private int startPosition = 0;
    /**
     * One-based page counter that moves together with startPosition.
     */
    private int page = 1;
    /**
     * Used as the request size and as the end test: a page shorter than this means there is no
     * more data.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Requests PAGE_SIZE followed articles at the current startPosition without moving the cursor,
     * so a refresh meant to start at the top needs reset() first. isRefresh decides which view
     * callbacks receive the result and whether a failure rolls the cursor back.
     */
    @Override
    public void getFollowArticleList(boolean isRefresh, String intentIdString) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .getAttentionList(ServiceFactory.getAccountService().getHqToken(), startPosition, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeDiscoverFollowListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // Only load-more undoes the advance made by getNextFollowArticleItemList.
                        // For example, a failure at page 3 goes back to page 2 and offset 20, so
                        // the next load-more asks for offset 40 again. The page > 1 guard keeps
                        // page from dropping below 1.
                        if (!isRefresh && page > 1) {
                            page--;
                            startPosition = (page - 1) * PAGE_SIZE;
                        }
                        if (isActive()) {
                            getMvpView().onGetFollowArticleItemListError(isRefresh);
                        }
                    }

                    @Override
                    public void onNext(HomeDiscoverFollowListResponse homeDiscoverFollowListResponse) {

                        // A response that arrives but is not successful is handled like a
                        // transport error in the else branch below.
                        if (homeDiscoverFollowListResponse.isSuccessful()) {
                            if (isRefresh) {
                               // A null or empty first page means the user follows nothing that
                               // has articles, so the view gets recommended users instead of an
                               // article list.
                               if (homeDiscoverFollowListResponse.data != null && homeDiscoverFollowListResponse.data.size() > 0){
                                   getMvpView().onRefreshFollowArticleListSuccess(homeDiscoverFollowListResponse.data);
                                   // A short first page is also the last one. For example, 7 items
                                   // leads to onNoMoreData(true).
                                   if (homeDiscoverFollowListResponse.data.size() < PAGE_SIZE) {
                                       // 无更多数据
                                       getMvpView().onNoMoreData(true);
                                   }
                               } else {
                                   // Passing true resets the cursor, so recommendations start at
                                   // offset 0 whatever the article cursor held.
                                   getUserRecommendList(true);
                               }
                            } else {
                                // The data is passed on even when it is null, and the null test
                                // that follows then marks the end of the list.
                                getMvpView().onGetMoreFollowArticleListSuccess(homeDiscoverFollowListResponse.data);
                                if (homeDiscoverFollowListResponse.data == null || homeDiscoverFollowListResponse.data.size() < PAGE_SIZE) {
                                    // 无更多数据
                                    getMvpView().onNoMoreData(false);
                                }
                            }
                        } else {
                            // Same rollback as in onError, for a response that arrived but was not
                            // successful.
                            if (!isRefresh && page > 1) {
                                page--;
                                startPosition = (page - 1) * PAGE_SIZE;
                            }
                            if (isActive()) {
                                getMvpView().onGetFollowArticleItemListError(isRefresh);
                            }
                        }
                    }
                }));
    }

    /**
     * Uses the separate discover API factory and sends the uid along with the token. Failures are
     * only logged, and the view is never told about them.
     */
    @Override
    public void checkNew(long uid) {
        getCompositeSubscription().add(DiscoverDataApiFactory.getInstance().getDiscoverApi()
                .getAttentionHasNew(uid, ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoverAttentionNewRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(DiscoverAttentionNewRes res) {
                        // Only an active view with a successful response gets the has-new flag.
                        if (isActive() && res.isSuccessful()) {
                            getMvpView().onGetAttentionHasNewResult(res.getData().isHas());
                        }
                    }
                }));
    }

    @Override
    public void getNextFollowArticleItemList(String intentIdString) {
        // The cursor moves before the request. Starting from page 1, this fetches offset 20 and
        // leaves page at 2. The next call fetches offset 40. A failed request moves it back.
        startPosition = page * PAGE_SIZE;
        page++;
        getFollowArticleList(false, intentIdString);
    }

    /**
     * Puts the shared cursor back on the first page, offset 0, for both the article feed and the
     * recommended list.
     */
    @Override
    public void reset() {
        page = 1;
        startPosition = 0;
    }

    /**
     * Uses the same cursor as the article feed, reset first when isRefresh is true. Unlike the
     * feed, it advances only after a successful response.
     */
    @Override
    public void getUserRecommendList(boolean isRefresh) {
        if (isRefresh) {
            reset();
        }
        getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .getUserRecommendList(ServiceFactory.getAccountService().getHqToken(), startPosition, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRecommendListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onGetUserRecommendListFailure(isRefresh, e);
                        }
                    }

                    @Override
                    public void onNext(UserRecommendListRes userRecommendListRes) {
                        if (isActive()) {
                            if (userRecommendListRes != null) {
                                if (userRecommendListRes.isSuccessful()) {
                                    // From a reset, the request goes to offset 0 and success
                                    // leaves page 2 and offset 20, so a later
                                    // getUserRecommendList(false) asks for offset 20.
                                    startPosition = page * PAGE_SIZE;
                                    page++;
                                    getMvpView().onGetUserRecommendListSuccess(isRefresh, userRecommendListRes.getData());
                                    // A null or short list ends paging. Here onNoMoreData always
                                    // receives true, whatever isRefresh is.
                                    if (userRecommendListRes.getData() == null || userRecommendListRes.getData().size() < PAGE_SIZE) {
                                        // 没有更多数据了
                                        getMvpView().onNoMoreData(true);
                                    }
                                } else {
                                    // The server's message is wrapped in an HqException so that
                                    // the view has a single failure path for both transport and
                                    // server errors.
                                    getMvpView().onGetUserRecommendListFailure(isRefresh, new HqException(userRecommendListRes.getMessage()));
                                }
                            } else {
                                // A null response is reported as a failure instead of being
                                // dropped.
                                getMvpView().onGetUserRecommendListFailure(isRefresh, new HqException("未知错误"));
                            }
                        }
                    }
                }));
    }

    /**
     * Sends the idArr string unchanged together with the token. The outcome reaches the view only
     * while it is active, and a server refusal is wrapped in an HqException.
     */
    @Override
    public void aKeyAttentionAll(String idArr) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .aKeyAttentionAll(ServiceFactory.getAccountService().getHqToken(), idArr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onAKeyAttentionAllFailure(e);
                        }
                    }

                    @Override
                    public void onNext(BooleanRes booleanRes) {
                        if (isActive()) {
                            if (booleanRes.isSuccessful()) {
                                getMvpView().onAKeyAttentionAllSuccess();
                            } else {
                                getMvpView().onAKeyAttentionAllFailure(new HqException(booleanRes.getMessage()));
                            }
                        }
                    }
                }));
    }

}
