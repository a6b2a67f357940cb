/*
 * Loads FAQ list pages for a second category and type, with an optional category-filtered request,
 * and reports them to the inherited view callback. getData picks one of two API calls depending on
 * isCategoryType, then runs it on an IO thread and handles the reply on the main thread. Unlike
 * the other list presenters here, it shows the loading dialog for every request. It dismisses the
 * dialog when the first reply or an error arrives, not on completion. The setters change fields
 * that are read at request time, so they affect the next getData call.
 */
package com.zaltenex.newclass.faq.presenter;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.response.FAQListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FAQListDataPresenter extends FAQBaseListDataPresenter {

    private CompositeSubscription compositeSubscription;
    private long secondCategoryId;
    private int type;
    /**
     * When true, getData uses the overload that also sends the category id, the category ids and
     * the source type.
     */
    private boolean isCategoryType = false;
    private long categoryId;
    private String categoryIds;
    private int sourceType;

    public FAQListDataPresenter(Context context, CompositeSubscription compositeSubscription, long secondCategoryId, int type) {
        super(context);
        // The source type starts at 0 and is only sent in the category-type request.
        sourceType = 0;
        this.compositeSubscription = compositeSubscription;
        this.secondCategoryId = secondCategoryId;
        this.type = type;
    }

    /**
     * Takes an int and widens it to the long field.
     */
    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCategoryType(boolean categoryType) {
        isCategoryType = categoryType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        Observable<FAQListRes> faqListDataObservable;
        // Chooses between the filtered request and the plain request by second category and type.
        if (isCategoryType) {
            // A categoryId of 0 or less is sent as null instead of a number: 0 becomes null and 37
            // becomes 37L. categoryIds is passed as given, which is null if it was never set.
            faqListDataObservable = DataApiFactory.getInstance().getFAQQuestionJApi()
                    .getFAQListData(StudyCenterUserHelper.getAuthorization(), (categoryId > 0) ? Long.valueOf(categoryId) : null, secondCategoryId, sourceType, categoryIds, type, from, rowsCount);
        } else {
            faqListDataObservable = DataApiFactory.getInstance().getFAQQuestionJApi()
                    .getFAQListData(StudyCenterUserHelper.getAuthorization(), secondCategoryId, type, from, rowsCount);
        }
        compositeSubscription.add(faqListDataObservable
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Shown regardless of isShowLoadingDialog; the second subscribeOn runs
                        // this on the main thread.
                        if (onRefreshViewEvent != null) {
							onRefreshViewEvent.showLoadingDialog();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQListRes>() {
                    // Nothing to do here, because the dialog was already dismissed in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onRefreshViewEvent != null) {
							onRefreshViewEvent.dismissLoadingDialog();
							onRefreshViewEvent.onError(e);
						}
                    }

                    @Override
                    public void onNext(FAQListRes faqListRes) {
						// The dialog is dismissed on the reply itself, before the list is
						// inspected.
						if (onRefreshViewEvent != null) {
							onRefreshViewEvent.dismissLoadingDialog();
						}
                        if (faqListRes != null && faqListRes.data != null && faqListRes.data.list != null && faqListRes.data.list.size() > 0) {
                            dataList.addAll(faqListRes.data.list);
                            if (onRefreshViewEvent != null) {
                                if (refreshData) {
                                    onRefreshViewEvent.onRefreshListData(faqListRes.data.list, faqListRes.data.total);
                                } else {
                                    onRefreshViewEvent.onGetMoreListData(faqListRes.data.list);
                                }
                                // A page of fewer than 12 items is treated as the last one.
                                if (faqListRes.data.list.size() < 12) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        } else {
                            if (onRefreshViewEvent != null) {
                                // An empty reply with 12 or more items already loaded ends paging;
                                // otherwise the list is reported as empty.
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
