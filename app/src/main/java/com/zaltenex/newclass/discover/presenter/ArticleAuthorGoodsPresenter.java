/*
 * Pages through an author's goods groups, holding every received group in dataList, whose size
 * gives the next offset. A refresh clears the list and refetches as many rows as it held. Before
 * results move to the main thread, a map step fills each group's second category name via
 * EntityConvertUtils, but only for successful replies with data. getGoodsData shows a loading
 * dialog on subscribe, dismisses it on a reply or error, and turns a failed status into an
 * HqException. It reports first data, more data, no more, no data or error. Without a UI or its
 * CompositeSubscription, nothing is fetched.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.server.discover.DiscoverDataApiFactory;
import com.edu24.data.server.discover.response.ArticleAuthorGoodsRes;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.discover.presenter.ui.IArticleAuthorGoodsUI;
import com.zaltenex.newclass.discover.util.EntityConvertUtils;
import com.lorlanex.android.platform.exception.HqException;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ArticleAuthorGoodsPresenter implements IArticleAuthorGoodsPresenter {

    private IArticleAuthorGoodsUI mIArticleAuthorGoodsUI;

    public ArticleAuthorGoodsPresenter(IArticleAuthorGoodsUI iArticleAuthorGoodsUI) {
        this.mIArticleAuthorGoodsUI = iArticleAuthorGoodsUI;
    }

    /**
     * Every group received since the last refresh; its size is the from offset for the next page.
     */
    protected List<GoodsGroupListBean> dataList = new ArrayList<>();
    protected int from = 0;
    protected int rowsCount = ONE_PAGE_COUNT;

    public static final int ONE_PAGE_COUNT = 10;

    @Override
    public void getNextGoodsList(long authorId) {
        from = dataList.size();
        rowsCount = ONE_PAGE_COUNT;
        boolean showLoadingDialog = dataList.size() == 0;
        getGoodsData(showLoadingDialog, false, authorId);
    }

    @Override
    public void getRefreshGoodsList(long authorId) {
        // This runs before the clear, so every row seen so far is reloaded from 0; for example,
        // 30 rows held gives 30 rows.
        rowsCount = Math.max(dataList.size(), ONE_PAGE_COUNT);
        dataList.clear();
        from = dataList.size();
        getGoodsData(false, true, authorId);
    }

    protected void getGoodsData(boolean showLoadingDialog, final boolean refresh, long authorId) {
        if (mIArticleAuthorGoodsUI == null || mIArticleAuthorGoodsUI.getCompositeSubscription() == null) {
            return;
        }

        Subscription subscription = DiscoverDataApiFactory.getInstance().getDiscoverApi()
                .getAuthorGoodsList(authorId, from, rowsCount)
                .map(res -> {
                    if (res.isSuccessful() && res.data != null) {
                        for (GoodsGroupListBean bean : res.data) {
                            // The name is derived from the second category value and stored on the
                            // bean itself, so the same objects later added to dataList carry it.
                            bean.setSecondCategoryName(EntityConvertUtils.getCategoryName(bean.getSecondCategory()));
                        }
                    }
                    return res;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIArticleAuthorGoodsUI.showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArticleAuthorGoodsRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIArticleAuthorGoodsUI.dismissLoadingDialog();
                        YLog.error("", e);
                        mIArticleAuthorGoodsUI.onError(e);
                    }

                    @Override
                    public void onNext(ArticleAuthorGoodsRes res) {
                        mIArticleAuthorGoodsUI.dismissLoadingDialog();
                        // A failed status skips dataList and reaches the UI as an HqException
                        // built from the reply's code and message.
                        if (res.isSuccessful()) {
                            if (res.data != null && res.data.size() > 0) {
                                dataList.addAll(res.data);
                                if (refresh) {
                                    mIArticleAuthorGoodsUI.onGetFirstListData(res.data);
                                } else {
                                    mIArticleAuthorGoodsUI.onGetMoreListData(res.data);
                                }

                                // A page shorter than 10, say 3 groups, is read as the last one.
                                if (res.data.size() < ONE_PAGE_COUNT) {
                                    mIArticleAuthorGoodsUI.onNoMoreListData();
                                }
                            } else {
                                // An empty successful reply with 10 or more groups held means the
                                // end fell on a page boundary, for example 20 held and an empty
                                // third page. With fewer, as right after a refresh, the author has
                                // no goods to list.
                                if (dataList.size() >= ONE_PAGE_COUNT) {
                                    mIArticleAuthorGoodsUI.onNoMoreListData();
                                } else {
                                    mIArticleAuthorGoodsUI.onNoListData();
                                }

                            }
                        } else {
                            mIArticleAuthorGoodsUI.onError(new HqException(res.getStatusCode(), res.getMessage()));
                        }
                    }
                });

        // Adding it to the CompositeSubscription lets the UI cancel this request together with its
        // others.
        mIArticleAuthorGoodsUI.getCompositeSubscription().add(subscription);
    }
}
