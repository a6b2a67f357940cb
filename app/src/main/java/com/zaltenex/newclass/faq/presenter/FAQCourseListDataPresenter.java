/*
 * Loads FAQ list pages for one source and second category, optionally narrowed to a lesson, and
 * reports them to the inherited view callback. getData sends the source, the second category, the
 * current lesson id and the inherited paging values from and rowsCount to the FAQ API. It runs the
 * call on an IO thread and handles the results on the main thread. Each non-empty page is appended
 * to the inherited dataList before the view is told whether the list was refreshed or a page was
 * added. The lesson id can be changed between loads through setLessonId.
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

public class FAQCourseListDataPresenter extends FAQBaseListDataPresenter {

    /**
     * Public string constants offered to callers; this class itself forwards whatever source
     * string it was constructed with.
     */
    public static final String FAQ_LIST_LIVE_TYPE = "live";
    public static final String FAQ_LIST_RECORD_TYPE = "record";
    public static final String FAQ_LIST_QUESTION_TYPE = "question";

    private CompositeSubscription mCompositeSubscription;
    private String mSource;
    private int mSecondCategory;
    /**
     * Stays 0 until setLessonId is called. getData reads it at request time, so a change applies
     * to the next load.
     */
    private int mLessonId;

    public void setLessonId(int lessonId) {
        this.mLessonId = lessonId;
    }

    public int getLessonId() {
        return this.mLessonId;
    }

    public FAQCourseListDataPresenter(Context context, CompositeSubscription compositeSubscription, String source, int secondCategory) {
        super(context);
        this.mCompositeSubscription = compositeSubscription;
        this.mSource = source;
        this.mSecondCategory = secondCategory;
    }

    @Override
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        // The question-id argument is fixed at 0L, so only lesson, source and category narrow the
        // list. The request runs on the IO scheduler, while the second subscribeOn moves
        // doOnSubscribe, and with it the loading dialog, onto the main thread.
        mCompositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getFAQListBySource(mSecondCategory, mSource, mLessonId, 0L, from, rowsCount, StudyCenterUserHelper.getAuthorization())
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
                    // Dismisses the dialog only when isShowLoadingDialog is set, mirroring
                    // doOnSubscribe.
                    @Override
                    public void onCompleted() {
                        if (onRefreshViewEvent != null) {
                            if (isShowLoadingDialog) {
                                onRefreshViewEvent.dismissLoadingDialog();
                            }
                        }
                    }

                    // The dialog is closed first, then the error is passed to the view.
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
                        // A null response, null data, a null list or an empty list all go to the
                        // no-items branch.
                        if (faqListRes != null && faqListRes.data != null && faqListRes.data.list != null && faqListRes.data.list.size() > 0) {
                            dataList.addAll(faqListRes.data.list);
                            if (onRefreshViewEvent != null) {
                                if (refreshData) {
                                    onRefreshViewEvent.onRefreshListData(faqListRes.data.list, faqListRes.data.total);
                                } else {
                                    onRefreshViewEvent.onGetMoreListData(faqListRes.data.list);
                                }
                                // Fewer than 12 items ends paging: a page of 12 leaves more
                                // loading possible, while a page of 11 is delivered and then
                                // onNoMoreData is called.
                                if (faqListRes.data.list.size() < 12) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        } else {
                            if (onRefreshViewEvent != null) {
                                // The outcome depends on what is already loaded. An empty reply
                                // after 12 or more items means the end was reached; fewer means
                                // there is nothing to show.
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
