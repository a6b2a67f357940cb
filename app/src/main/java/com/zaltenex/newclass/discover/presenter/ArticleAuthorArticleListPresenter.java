/*
 * Pages through an author's articles for a list screen, keeping every row fetched so far in
 * dataList so that the next page starts at its size. getNextArticleList appends a page of ten, and
 * getRefreshArticleList clears the list and refetches as many rows as were held. Both go through
 * getArticleData, which runs the request on an io thread and delivers results on the main thread.
 * It then reports to the UI as first data, more data, no more, no articles or error. Nothing is
 * requested when the UI or its CompositeSubscription is null.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.edu24.data.server.discover.response.AriticleAuthorArticleListResponse;
import com.zaltenex.newclass.discover.presenter.ui.IArticleAuthorArticleListUI;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ArticleAuthorArticleListPresenter implements IArticleAuthorArticleListPresenter {

    private IArticleAuthorArticleListUI mIArticleAuthorArticleListUI;

    public ArticleAuthorArticleListPresenter(IArticleAuthorArticleListUI iArticleAuthorArticleListUI) {
        this.mIArticleAuthorArticleListUI = iArticleAuthorArticleListUI;
    }

    /**
     * Every row received since the last refresh; its size is the offset used for the next page.
     */
    protected List<HomeDiscoverArticleItemBean> dataList = new ArrayList<>();
    protected int from = 0;
    protected int rowsCount = ONE_PAGE_COUNT;

    public static final int ONE_PAGE_COUNT = 10;

    @Override
    public void getNextArticleList(long authorId) {
        from = dataList.size();
        rowsCount = ONE_PAGE_COUNT;
        boolean showLoadingDialog = dataList.size() == 0;
        getArticleData(showLoadingDialog, false, authorId);
    }

    @Override
    public void getRefreshArticleList(long authorId) {
        // This runs before the clear, so one request reloads everything seen so far. After
        // pages at 0 and 10, 20 rows are held, so 20 rows are fetched from 0.
        rowsCount = Math.max(ONE_PAGE_COUNT, dataList.size());
        dataList.clear();
        from = dataList.size();
        getArticleData(false, true, authorId);
    }

    protected void getArticleData(boolean showLoadingDialog, final boolean refresh, long authorId) {
        if (mIArticleAuthorArticleListUI == null || mIArticleAuthorArticleListUI.getCompositeSubscription() == null) {
            return;
        }

        Subscription subscription = DataApiFactory.getInstance().getDiscoverjApi()
                .getAuthorArticleList(authorId, from, rowsCount, DiscoverUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AriticleAuthorArticleListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        mIArticleAuthorArticleListUI.onError(e);
                    }

                    @Override
                    public void onNext(AriticleAuthorArticleListResponse res) {
                        if (res != null && res.data != null && res.data.list != null && res.data.list.size() > 0) {
                            // Read before addAll, so it tells the UI whether no rows were held
                            // before this page arrived.
                            boolean empty = dataList.isEmpty();
                            dataList.addAll(res.data.list);
                            if (refresh) {
                                mIArticleAuthorArticleListUI.onGetArticleData(res.data.list, empty);
                            } else {
                                mIArticleAuthorArticleListUI.onGetMoreArticleData(res.data.list);
                            }

                            // A short page marks the end, so 7 rows after asking for 10 means no
                            // more. The check compares against 10 even when a refresh asked for
                            // more rows, so a refresh that asked for 20 and got 15 reports no end.
                            if (res.data.list.size() < ONE_PAGE_COUNT) {
                                mIArticleAuthorArticleListUI.onNoMoreArticle(refresh);
                            }
                        } else {
                            // A null or empty reply lands here. With at least a page already held,
                            // for example 20 rows and an empty third page, the list just ended.
                            // With fewer rows, as right after a refresh clears dataList, there is
                            // nothing to show.
                            if (dataList.size() >= ONE_PAGE_COUNT) {
                                mIArticleAuthorArticleListUI.onNoMoreArticle(refresh);
                            } else {
                                mIArticleAuthorArticleListUI.onNoArticle();
                            }

                        }
                    }
                });

        // Registering it in the CompositeSubscription lets the UI unsubscribe this request
        // together with its others.
        mIArticleAuthorArticleListUI.getCompositeSubscription().add(subscription);
    }
}
