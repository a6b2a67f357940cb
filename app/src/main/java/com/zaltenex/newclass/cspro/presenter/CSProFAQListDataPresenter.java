/*
 * Fetches one page of CSPro FAQ entries for a knowledge point and feeds them into the list state
 * and view callbacks inherited from FAQBaseListDataPresenter. The base class supplies the paging
 * offsets, the accumulated dataList and the onRefreshViewEvent listener. This subclass builds the
 * request and chooses between refresh, append, no-data and no-more-data. The caller's
 * CompositeSubscription owns the request, so unsubscribing it cancels pending loads.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.response.FAQListRes;
import com.zaltenex.newclass.faq.presenter.FAQBaseListDataPresenter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CSProFAQListDataPresenter extends FAQBaseListDataPresenter {
    /**
     * Supplied by the caller rather than created here, so the caller's lifecycle decides when this
     * presenter's requests are cancelled.
     */
    private CompositeSubscription compositeSubscription;
    private long knowledgeId;
    private int type;

    /**
     * knowledgeId and type are fixed for the presenter's life and sent unchanged with every page
     * request.
     */
    public CSProFAQListDataPresenter(Context context, CompositeSubscription compositeSubscription, long knowledgeId, int type) {
        super(context);
        this.compositeSubscription = compositeSubscription;
        this.knowledgeId = knowledgeId;
        this.type = type;
    }

    @Override
    protected void getData(boolean isShowLoadingDialog, final boolean refreshData) {
        //获取FAQ列表数据
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getCSProFAQListData(StudyCenterUserHelper.getAuthorization(), knowledgeId, type, from, rowsCount, 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the subscribeOn(mainThread) placed
                        // after this operator, so the dialog can be shown safely from here.
                        if (onRefreshViewEvent != null)
                            onRefreshViewEvent.showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (onRefreshViewEvent != null)
                            onRefreshViewEvent.dismissLoadingDialog();
                        if (onRefreshViewEvent != null)
                            onRefreshViewEvent.onError(e);

                    }

                    @Override
                    public void onNext(FAQListRes faqListRes) {

                        if (onRefreshViewEvent != null)
                            onRefreshViewEvent.dismissLoadingDialog();
                        // A null or empty page leaves dataList untouched; 12 or more items already
                        // loaded means the end of the list, fewer means an empty list, so 24
                        // loaded items give onNoMoreData and 0 give onNoData.
                        if (faqListRes == null || faqListRes.data == null || faqListRes.data.list == null || faqListRes.data.list.size() <= 0) {
                            if (onRefreshViewEvent != null) {
                                if (dataList.size() >= 12)
                                    onRefreshViewEvent.onNoMoreData();
                                else
                                    onRefreshViewEvent.onNoData();
                            }
                            return;
                        }

                        // Items are appended before the view is notified, so dataList already
                        // includes this page when the callbacks run.
                        dataList.addAll(faqListRes.data.list);
                        if (onRefreshViewEvent != null) {
                            // refreshData chooses between replacing the shown list, together with
                            // the server total, and appending to it.
                            if (refreshData) {
                                onRefreshViewEvent.onRefreshListData(faqListRes.data.list, faqListRes.data.total);
                            } else {
                                onRefreshViewEvent.onGetMoreListData(faqListRes.data.list);
                            }
                            // A page shorter than 12 items also ends paging; for example, a 5-item
                            // page is delivered first and then onNoMoreData follows.
                            if (faqListRes.data.list.size() < 12) {
                                onRefreshViewEvent.onNoMoreData();
                            }
                        }
                    }
                }));
    }
}
