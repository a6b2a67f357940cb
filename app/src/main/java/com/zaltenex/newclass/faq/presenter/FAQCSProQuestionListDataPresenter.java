/*
 * Loads one page of question-list data for a single question, narrowed by category and knowledge
 * ids, and passes the results to the inherited view callback. getData builds the request from the
 * constructor values and the inherited paging values from and rowsCount. It runs the request on an
 * IO thread and delivers the results on the main thread, appending each non-empty page to the
 * inherited dataList before notifying onRefreshViewEvent. The subscription is added to the
 * caller's CompositeSubscription, so unsubscribing that composite cancels any request still in
 * flight.
 */
package com.zaltenex.newclass.faq.presenter;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.response.FAQListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FAQCSProQuestionListDataPresenter extends FAQBaseListDataPresenter {

    /**
     * Owned by the caller; every request subscription is added here rather than kept by this
     * presenter.
     */
    private CompositeSubscription mCompositeSubscription;
    private String mSource;
    private int mSecondCategory;
    private long questionId;
    private int mCategoryId;
    private int mKnowledgeId;


    /**
     * All ids stay fixed for the presenter's lifetime; only the inherited paging state changes
     * between calls.
     */
    public FAQCSProQuestionListDataPresenter(Context context, CompositeSubscription compositeSubscription, String source, int secondCategory, int categoryId, int knowledgeId, long questionId) {
        super(context);
        this.mCompositeSubscription = compositeSubscription;
        this.mSource = source;
        this.mSecondCategory = secondCategory;
        this.questionId = questionId;
        this.mCategoryId = categoryId;
        this.mKnowledgeId = knowledgeId;
    }

    @Override
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        // The first subscribeOn puts the network call on an IO thread; the second makes
        // doOnSubscribe run on the main thread, so showing the loading dialog happens on the UI
        // thread.
        mCompositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getCSProFAQListBySource(mSource, mSecondCategory, mCategoryId, mKnowledgeId, questionId, from, rowsCount, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (onRefreshViewEvent != null) {
                            if (isShowLoadingDialog) {
                                onRefreshViewEvent.showLoadingDialog();
                            }
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQListRes>() {
                    // The dialog is dismissed only when isShowLoadingDialog is true, which matches
                    // the condition under which it was shown.
                    @Override
                    public void onCompleted() {
                        if (onRefreshViewEvent != null) {
                            if (isShowLoadingDialog) {
                                onRefreshViewEvent.dismissLoadingDialog();
                            }
                        }
                    }

                    // The dialog is closed before onError, so the view receives the failure with
                    // the loading dialog already gone.
                    @Override
                    public void onError(Throwable e) {
                        if (onRefreshViewEvent != null) {
                            if (isShowLoadingDialog) {
                                onRefreshViewEvent.dismissLoadingDialog();
                            }
                        }
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onError(e);
                        }
                    }

                    @Override
                    public void onNext(FAQListRes faqListRes) {
                        // A null response, null data, a null list or an empty list all fall to the
                        // else branch.
                        if (faqListRes != null && faqListRes.data != null && faqListRes.data.list != null && faqListRes.data.list.size() > 0) {
                            dataList.addAll(faqListRes.data.list);
                            if (onRefreshViewEvent != null) {
                                // refreshData decides whether the page replaces the shown list,
                                // together with the server total, or is appended as a further
                                // page.
                                if (refreshData) {
                                    onRefreshViewEvent.onRefreshListData(faqListRes.data.list, faqListRes.data.total);
                                } else {
                                    onRefreshViewEvent.onGetMoreListData(faqListRes.data.list);
                                }
                                // A page shorter than 12 items is taken as the last page: for
                                // example, 7 items are delivered and then onNoMoreData follows.
                                if (faqListRes.data.list.size() < 12) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        } else {
                            if (onRefreshViewEvent != null) {
                                // With no new items, the count already accumulated decides the
                                // message: 24 items loaded earlier gives onNoMoreData, while 5 or
                                // 0 gives onNoData.
                                if (dataList.size() >= 12) {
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
