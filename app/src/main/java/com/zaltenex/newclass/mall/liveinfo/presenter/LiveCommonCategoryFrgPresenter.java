/*
 * Loads one second-level category's live items page by page, 12 per request, and reports to a
 * fragment view. Paging state lives in startPosition and page. getNextLiveItemList advances them
 * and reuses getLiveItemList, while reset() returns them to the first page. Each response is
 * handled as a refresh or a load-more result, and a short page signals that nothing more remains.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.liveinfo.ILiveInfoApi;
import com.edu24.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LiveCommonCategoryFrgPresenter implements ILiveCommonCategoryFrgPresenter {

    /**
     * Offset sent with the request; set from page in getNextLiveItemList, e.g. 12 when moving to
     * the second page.
     */
    private int startPosition = 0;
    /**
     * Number of pages already requested; starts at 1 because the first page is fetched at offset 0
     * through getLiveItemList directly.
     */
    private int page = 1;
    /**
     * Page size sent with every request and also the size below which a page counts as the last.
     */
    private int onePageCount = 12;
    private ILiveCommonCategoryFrgView mLiveCommonCategoryFrgView;

    public LiveCommonCategoryFrgPresenter(ILiveCommonCategoryFrgView liveCommonCategoryFrgView) {
        this.mLiveCommonCategoryFrgView = liveCommonCategoryFrgView;
    }

    @Override
    public void reset() {
        page = 1;
        startPosition = 0;
    }

    @Override
    public void getLiveItemList(final boolean isShowLoaidng, final boolean isRefresh, int secondCategoryId) {
        ILiveInfoApi iLiveInfoApi = DataApiFactory.getInstance().getLiveInfoApi();
        // Reads startPosition as it stands, so a refresh starts at offset 0 only if reset() has
        // run since the last getNextLiveItemList.
        Subscription subscription = iLiveInfoApi.getLiveBySecondCategory(secondCategoryId, startPosition,
                onePageCount, ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Loading is shown only when asked, and on the main thread because of the
                        // outer subscribeOn.
                        if (isShowLoaidng) {
                            mLiveCommonCategoryFrgView.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CategoryLiveListItemRes>() {
                    // Nothing to do here: loading is dismissed in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // 请求错误，消除loading
                        if (isShowLoaidng) {
                            mLiveCommonCategoryFrgView.dissLoading();
                        }
                        // 上拉刷新错误，提示到用户，请求更多时错误，显示按钮点击刷新
                        mLiveCommonCategoryFrgView.onGetLiveItemListError(isRefresh);
                    }

                    @Override
                    public void onNext(CategoryLiveListItemRes categoryLiveListItemRes) {
                        // 数据获取成功，消除loading界面
                        if (isShowLoaidng) {
                            mLiveCommonCategoryFrgView.dissLoading();
                        }

                        // Success is checked after loading is dismissed, so an unsuccessful
                        // response still hides loading before onGetLiveItemListError(isRefresh).
                        if (categoryLiveListItemRes.isSuccessful()) {
                            if (isRefresh) {
                                // 下拉刷新的请求
                                if (categoryLiveListItemRes.data != null && categoryLiveListItemRes.data.list != null && categoryLiveListItemRes.data.list.size() > 0) {
                                    // On refresh, an empty or missing list goes to onNoData; 5
                                    // items give onRefreshLiveItemListSuccess then
                                    // onNoMoreData(true), while exactly 12 leave more pages
                                    // possible.
                                    mLiveCommonCategoryFrgView.onRefreshLiveItemListSuccess(categoryLiveListItemRes.data.list);
                                    // 下拉刷新的请求，显示的数据列表如果小于每页个数，说明没有更多数据出现
                                    if (categoryLiveListItemRes.data.list.size() < onePageCount) {
                                        mLiveCommonCategoryFrgView.onNoMoreData(true);
                                    }
                                } else {
                                    // 下拉刷新获取的 数据为空
                                    mLiveCommonCategoryFrgView.onNoData();
                                }

                            } else {
                                // 向下加载的请求
                                if (categoryLiveListItemRes.data != null && categoryLiveListItemRes.data.list != null) {
                                    // A non-null list is passed on even when empty; then a null or
                                    // short list ends paging, e.g. 7 items at offset 24 lead to
                                    // onNoMoreData(false).
                                    mLiveCommonCategoryFrgView.onGetMoreLiveItemListSuccess(categoryLiveListItemRes.data.list);
                                }
                                // 上拉刷新的请求，显示的数据列表如果小于每页个数，说明没有更多数据出现
                                if (categoryLiveListItemRes.data == null || categoryLiveListItemRes.data.list == null || categoryLiveListItemRes.data.list.size() < onePageCount) {
                                    mLiveCommonCategoryFrgView.onNoMoreData(false);
                                }
                            }
                        } else {
                            // 请求错误，提示到用户
                            mLiveCommonCategoryFrgView.onGetLiveItemListError(isRefresh);
                        }
                    }
                });
        // Held in the fragment's composite rather than in this presenter.
        mLiveCommonCategoryFrgView.getDetailCompositeSubscription().add(subscription);
    }

    @Override
    public void getNextLiveItemList(int secondCategoryId) {
        // The offset is computed before page is incremented: from page 1 the offset becomes 12 and
        // page 2; the next call gives 24 and page 3.
        startPosition = page * onePageCount;
        page++;
        // Load-more never shows the loading view and never counts as a refresh.
        getLiveItemList(false, false, secondCategoryId);
    }
}
