/*
 * Pages user search results for one search word from the discover API, with the same flow as the
 * topic search presenter. dataList holds every row received, getNextPageFAQList loads the next 12
 * rows after them, getRefreshFAQList reloads from row 0, reset starts over, and getData sends the
 * request into the caller's CompositeSubscription. Unlike the topic search presenter, the refresh
 * size is derived from from rather than from the rows held, and the loading dialog is dismissed in
 * onCompleted instead of onNext.
 */
package com.zaltenex.newclass.discover.presenter;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.edu24.data.server.discover.response.DiscoverAttentionUserListRes;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 搜索用户结果相关presenter操作
 *
 */

public class DiscoverUserSearchPresenter {
    /**
     * Read when getData builds a request, so set it before fetching.
     */
    private String searchWord;
    public void setSearchWord(String searchWord){
        this.searchWord = searchWord;
    }
    private CompositeSubscription compositeSubscription;

    public DiscoverUserSearchPresenter(Context context, CompositeSubscription compositeSubscription) {
        this.compositeSubscription = compositeSubscription;
    }

    /**
     * Rows received since the last reset or refresh; its size sets the next offset, the page
     * number and whether an empty reply means no more data or no data.
     */
    protected List<DiscoverAttentionUserBean> dataList = new ArrayList<>();
    protected int from = 0;
    protected int rowsCount = DiscoverUserSearchPresenter.ONE_PAGE_COUNT;

    public static final int ONE_PAGE_COUNT = 12;

    protected OnRefreshViewEvent onRefreshViewEvent;

    public interface OnRefreshViewEvent {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onRefreshListData(List<DiscoverAttentionUserBean> faqList,String searchWord);

        void onGetMoreListData(List<DiscoverAttentionUserBean> faqList,String searchWord);

        void onNoData();

        void onError(Throwable throwable);

        void onNoMoreData();
    }

    /**
     * One-based page from the rows held: 0 gives 1, 12 gives 2, 23 gives 2.
     */
    public int getPage() {
        return dataList.size() / DiscoverUserSearchPresenter.ONE_PAGE_COUNT + 1;
    }

    public void setOnRefreshViewEvent(OnRefreshViewEvent onRefreshViewEvent) {
        this.onRefreshViewEvent = onRefreshViewEvent;
    }

    public void getNextPageFAQList() {
        from = dataList.size();
        rowsCount = DiscoverUserSearchPresenter.ONE_PAGE_COUNT;
        // The dialog is shown only for the first load, when nothing is held.
        final boolean isShowLoadingDialog = dataList.size() == 0;
        getData(isShowLoadingDialog, false);
    }

    public void reset() {
        from = 0;
        dataList.clear();
        rowsCount = DiscoverUserSearchPresenter.ONE_PAGE_COUNT;
    }

    public void getRefreshFAQList() {
        // Uses the last request's offset, not the rows held: after a next page with from 24 this
        // gives max(12, 36) = 36, one page more than held; after reset it gives 12, and a second
        // refresh keeps 36 because from is then 0.
        rowsCount = Math.max(rowsCount, from + DiscoverUserSearchPresenter.ONE_PAGE_COUNT);
        dataList.clear();
        from = dataList.size();
        getData(false, true);
    }

    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        // Kept final so the callbacks report the word this request was sent with.
        final String searchWord = this.searchWord;
        compositeSubscription.add(DataApiFactory.getInstance().getDiscoverjApi()
                .getUserSearchResult(DiscoverUserHelper.getAuthorization(), searchWord, from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (onRefreshViewEvent != null && isShowLoadingDialog) {
                            onRefreshViewEvent.showLoadingDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiscoverAttentionUserListRes>() {

                    // The dialog is dismissed here, after onNext has run, so the listener gets its
                    // data callbacks while the dialog is still shown.
                    @Override
                    public void onCompleted() {
                        if (onRefreshViewEvent != null && isShowLoadingDialog) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not follow an error, so the dialog is dismissed here as
                        // well.
                        if (onRefreshViewEvent != null && isShowLoadingDialog) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onError(e);
                        }

                    }

                    @Override
                    public void onNext(DiscoverAttentionUserListRes res) {

                        if (res != null && res.getData() != null && res.getData().size() > 0) {
                            dataList.addAll(res.getData());
                            if (onRefreshViewEvent != null) {
                                if (refreshData) {
                                    onRefreshViewEvent.onRefreshListData(res.getData(),searchWord);
                                } else {
                                    onRefreshViewEvent.onGetMoreListData(res.getData(),searchWord);
                                }
                                // A reply shorter than 12 rows marks the end: 5 rows gives
                                // onGetMoreListData or onRefreshListData, then onNoMoreData.
                                if (res.getData().size() < DiscoverUserSearchPresenter.ONE_PAGE_COUNT) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        } else {
                            if (onRefreshViewEvent != null) {
                                // An empty or null reply with a full page or more held means the
                                // end; with fewer rows held, including after a refresh cleared the
                                // list, it reports onNoData.
                                if (dataList.size() >= DiscoverUserSearchPresenter.ONE_PAGE_COUNT) {
                                    onRefreshViewEvent.onNoMoreData();
                                } else {
                                    onRefreshViewEvent.onNoData();
                                }
                            }
                        }

                    }
                }));
    }


}
