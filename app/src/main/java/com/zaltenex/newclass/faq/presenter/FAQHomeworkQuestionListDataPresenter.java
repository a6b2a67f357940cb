/*
 * Loads FAQ list pages tied to one question within a source and second category, and reports them
 * through the inherited view callback. getData passes the stored question id, with the lesson
 * argument fixed at 0, plus the inherited paging values from and rowsCount. It runs the request on
 * an IO thread and handles the reply on the main thread. Non-empty pages are appended to the
 * inherited dataList. When a reply is empty, the accumulated count decides between no-more-data
 * and no-data. The request subscription belongs to the caller's CompositeSubscription.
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

public class FAQHomeworkQuestionListDataPresenter extends FAQBaseListDataPresenter {

    private CompositeSubscription mCompositeSubscription;
    private String mSource;
    private int mSecondCategory;

    /**
     * Set once in the constructor and sent with every page request.
     */
    private long questionId;

    public FAQHomeworkQuestionListDataPresenter(Context context, CompositeSubscription compositeSubscription, String source, int secondCategory, long questionId) {
        super(context);
        this.mCompositeSubscription = compositeSubscription;
        this.mSource = source;
        this.mSecondCategory = secondCategory;
        this.questionId = questionId;
    }

    @Override
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        // The lesson id is passed as 0, so results are narrowed by question id instead. The second
        // subscribeOn makes the loading-dialog hook run on the main thread.
        mCompositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getFAQListBySource(mSecondCategory, mSource, 0, questionId, from, rowsCount, StudyCenterUserHelper.getAuthorization())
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
                    @Override
                    public void onCompleted() {
                        if (onRefreshViewEvent != null) {
                            if (isShowLoadingDialog) {
                                onRefreshViewEvent.dismissLoadingDialog();
                            }
                        }
                    }

                    // Closes the dialog only if this load opened it, then forwards the error.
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
                        // Any reply without a non-empty list is handled as an empty reply.
                        if (faqListRes != null && faqListRes.data != null && faqListRes.data.list != null && faqListRes.data.list.size() > 0) {
                            dataList.addAll(faqListRes.data.list);
                            if (onRefreshViewEvent != null) {
                                // When refreshData is true, the page is handed over with the
                                // server total; when false, it is passed as an extra page.
                                if (refreshData) {
                                    onRefreshViewEvent.onRefreshListData(faqListRes.data.list, faqListRes.data.total);
                                } else {
                                    onRefreshViewEvent.onGetMoreListData(faqListRes.data.list);
                                }
                                // A short page ends paging: 5 items are shown, then onNoMoreData
                                // stops further loading.
                                if (faqListRes.data.list.size() < 12) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        } else {
                            if (onRefreshViewEvent != null) {
                                // An empty reply after at least 12 accumulated items means paging
                                // has ended; below that, the list is reported as empty.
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
