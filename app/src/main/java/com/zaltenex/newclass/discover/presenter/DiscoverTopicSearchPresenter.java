/*
 * Pages topic search results for one search word from the discover API, keeping every row received
 * in dataList and reporting to an optional OnRefreshViewEvent listener. getNextPageFAQList loads
 * the first or next page, getRefreshList reloads, and reset starts over. Each of these sets from
 * and rowsCount, then getData sends them and adds the request to the caller's
 * CompositeSubscription. Replies are handled on the Android main thread.
 */
package com.zaltenex.newclass.discover.presenter;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.discover.response.DiscoverTopicListRes;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 搜索话题结果相关presenter操作
 *
 */

public class DiscoverTopicSearchPresenter {
    /**
     * Read by getData when a request is built, so set it before fetching.
     */
    private String searchWord;
    public void setSearchWord(String searchWord){
        this.searchWord = searchWord;
    }
    private CompositeSubscription compositeSubscription;

    public DiscoverTopicSearchPresenter(Context context, CompositeSubscription compositeSubscription) {
        this.compositeSubscription = compositeSubscription;
    }

    /**
     * Every row received since the last reset or refresh; its size sets the next offset, the page
     * number and the choice between onNoMoreData and onNoData.
     */
    protected List<DiscoverTopic> dataList = new ArrayList<>();
    protected int from = 0;
    protected int rowsCount = DiscoverTopicSearchPresenter.ONE_PAGE_COUNT;

    /**
     * Page size, and also the end test: a reply with fewer rows is taken as the last page.
     */
    public static final int ONE_PAGE_COUNT = 12;

    protected OnRefreshViewEvent onRefreshViewEvent;

    public interface OnRefreshViewEvent {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onRefreshListData(List<DiscoverTopic> listData,String searchWord);

        void onGetMoreListData(List<DiscoverTopic> listData,String searchWord);

        void onNoData();

        void onError(Throwable throwable);

        void onNoMoreData();
    }

    /**
     * One-based page number by integer division: 0 rows gives 1, 12 gives 2, 20 gives 2.
     */
    public int getPage() {
        return dataList.size() / DiscoverTopicSearchPresenter.ONE_PAGE_COUNT + 1;
    }

    public void setOnRefreshViewEvent(OnRefreshViewEvent onRefreshViewEvent) {
        this.onRefreshViewEvent = onRefreshViewEvent;
    }

    /**
     * Asks for 12 rows after those held, e.g. from 24 when 24 are held; the dialog shows only when
     * nothing is held yet.
     */
    public void getNextPageFAQList() {
        from = dataList.size();
        rowsCount = DiscoverTopicSearchPresenter.ONE_PAGE_COUNT;
        final boolean isShowLoadingDialog = dataList.size() == 0;
        getData(isShowLoadingDialog, false);
    }

    public void reset() {
        from = 0;
        dataList.clear();
        rowsCount = DiscoverTopicSearchPresenter.ONE_PAGE_COUNT;
    }

    /**
     * Reloads from row 0 everything fetched so far in one request, with no loading dialog.
     * Example: after two pages 24 rows are held, so rowsCount becomes 24 and from becomes 0.
     */
    public void getRefreshList() {
        // At least one page is asked for: with 5 rows held, rowsCount is still 12.
        rowsCount = Math.max(dataList.size(), DiscoverTopicSearchPresenter.ONE_PAGE_COUNT);
        dataList.clear();
        from = dataList.size();
        getData(false, true);
    }

    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        // Kept final so the callbacks report the word this request used, even if setSearchWord
        // runs before the reply.
        final String searchWord = this.searchWord;
        // The first subscribeOn runs the call on the io scheduler; the later one runs the
        // doOnSubscribe action on the main thread, where the dialog can be shown.
        compositeSubscription.add(DataApiFactory.getInstance().getDiscoverjApi()
                .getTopicSearchResult(DiscoverUserHelper.getAuthorization(), searchWord, from, rowsCount)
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
                .subscribe(new Subscriber<DiscoverTopicListRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is added to dataList on failure, so a following
                        // getNextPageFAQList asks for the same offset.
                        if (onRefreshViewEvent != null && isShowLoadingDialog) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onError(e);
                        }

                    }

                    @Override
                    public void onNext(DiscoverTopicListRes res) {
                        if (onRefreshViewEvent != null && isShowLoadingDialog) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }
                        if (res != null && res.getData() != null && res.getData().size() > 0) {
                            dataList.addAll(res.getData());
                            if (onRefreshViewEvent != null) {
                                if (refreshData) {
                                    onRefreshViewEvent.onRefreshListData(res.getData(),searchWord);
                                } else {
                                    onRefreshViewEvent.onGetMoreListData(res.getData(),searchWord);
                                }
                                // A short page ends the list: 7 rows gives onGetMoreListData then
                                // onNoMoreData; exactly 12 does not, so the end shows only as a
                                // later empty reply.
                                if (res.getData().size() < DiscoverTopicSearchPresenter.ONE_PAGE_COUNT) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        } else {
                            if (onRefreshViewEvent != null) {
                                // An empty or null reply with at least a full page held means the
                                // end; with 0 to 11 rows held, as after a refresh cleared the
                                // list, it reports onNoData.
                                if (dataList.size() >= DiscoverTopicSearchPresenter.ONE_PAGE_COUNT) {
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
