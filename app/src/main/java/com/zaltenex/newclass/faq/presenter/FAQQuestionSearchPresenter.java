/*
 * Pages through a search of FAQ questions for one second-level category, keeping every loaded
 * question in dataList and the request window in from and rowsCount. Setters fix the search
 * filters. getNextPageFAQList appends the next page of twelve, getRefreshFAQList reloads from row
 * 0 up to the current position, and reset empties the state without sending a request. Both
 * loading paths end in getData, which runs the call on an IO thread and reports on the main thread
 * through OnRefreshViewEvent, choosing among refreshed, more, no-more and no-data callbacks.
 */
package com.zaltenex.newclass.faq.presenter;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.entity.FAQQuestion;
import com.edu24.data.server.faq.response.FAQListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FAQQuestionSearchPresenter {
    /**
     * Must be positive for getData to send a request; otherwise the view is told there is no data.
     */
    private int secondCategoryId;
    private String searchWord;
    /**
     * Owned by the caller. Each request is added to it, so the caller can cancel pending loads
     * together.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * 分类编号
     */
    private int categoryId;
    /**
     * 来源
     */
    private String source;

    /**
     * 课程编号
     */
    private long lessonId;
    /**
     * 提问编号
     */
    private long questionId;

    public FAQQuestionSearchPresenter(Context context, CompositeSubscription compositeSubscription, int secondCategoryId) {
        this.compositeSubscription = compositeSubscription;
        this.secondCategoryId = secondCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * All questions loaded so far, in server order. Its size drives from, getPage and whether a
     * loading dialog is shown.
     */
    protected List<FAQQuestion> dataList = new ArrayList<>();
    protected int from = 0;//当前从多少条数据开始加载
    protected int rowsCount = ONE_PAGE_COUNT;//每页显示的最大行数
    public static final int ONE_PAGE_COUNT = 12;

    /**
     * Page number derived from the loaded count: 0 items give 1, 12 give 2, and 13 also give 2,
     * because integer division drops partial pages.
     */
    public int getPage() {

        return dataList.size() / ONE_PAGE_COUNT + 1;
    }


    protected OnRefreshViewEvent onRefreshViewEvent;


    public void setOnRefreshViewEvent(OnRefreshViewEvent event) {
        this.onRefreshViewEvent = event;
    }

    /**
     * Requests the twelve rows after those already held and appends them; for example, with 24
     * loaded it asks from row 24 for 12 rows.
     */
    public void getNextPageFAQList() {
        from = dataList.size();
        rowsCount = ONE_PAGE_COUNT;
        //当长度 >0 时，说明已经有数据，不需要显示loading弹框
        boolean isShowLoadingDialog = dataList.size() == 0;

        getData(isShowLoadingDialog, false);
    }


    /**
     * Clears the paging state only; it sends no request and fires no callback.
     */
    public void reset() {
        from = 0;
        dataList.clear();
        rowsCount = ONE_PAGE_COUNT;
    }

    /**
     * Asks for enough rows from row 0 to cover the last requested page: if the last next-page call
     * started at row 12, rowsCount becomes 24. No loading dialog is shown.
     */
    public void getRefreshFAQList() {
        rowsCount = from + ONE_PAGE_COUNT;
        // A refresh always starts at row 0; the loaded items are replaced when the answer arrives.
        from = 0;

        getData(false, true);
    }


    /**
     * Shared path for both loads. isShowLoadingDialog controls the dialog pair, and refreshData
     * makes the answer replace dataList and report through onRefreshListData instead of
     * onGetMoreListData.
     */
    protected void getData(final boolean isShowLoadingDialog, final boolean refreshData) {
        if (secondCategoryId <=0){
            if (onRefreshViewEvent != null ) {
                onRefreshViewEvent.onNoData();
            }
            return;
        }

        // Captured so the callback reports the word this request used, even if setSearchWord
        // changes it before the answer arrives.
        final String searchWord = this.searchWord;
        compositeSubscription.add(DataApiFactory.getInstance().getFAQQuestionJApi()
                .getFAQListBySearchWord(searchWord, secondCategoryId, categoryId, source, lessonId, questionId, from, rowsCount, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (onRefreshViewEvent != null && isShowLoadingDialog) {
                            onRefreshViewEvent.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FAQListRes>() {
                    @Override
                    public void onCompleted() {
                        if (onRefreshViewEvent != null && isShowLoadingDialog) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onRefreshViewEvent != null && isShowLoadingDialog) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.onError(e);
                        }

                    }

                    @Override
                    public void onNext(FAQListRes faqListRes) {
                        // Cleared only when an answer arrives, so after an error the old list is
                        // kept.
                        if (refreshData) {
                            dataList.clear();
                        }
                        if (faqListRes != null && faqListRes.data != null && faqListRes.data.list != null && faqListRes.data.list.size() > 0) {
                            dataList.addAll(faqListRes.data.list);
                            if (onRefreshViewEvent != null) {
                                if (refreshData) {
                                    onRefreshViewEvent.onRefreshListData(faqListRes.data.list, faqListRes.data.total,searchWord);
                                } else {
                                    onRefreshViewEvent.onGetMoreListData(faqListRes.data.list);
                                }

                                // Compared with one page, not with rowsCount, so a refresh asking
                                // for 24 rows that gets 20 back does not report the end.
                                if (faqListRes.data.list.size() < ONE_PAGE_COUNT) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        } else {
                            //当超过12条数据(一页)
                            if (onRefreshViewEvent != null) {
                                // An empty answer with at least one full page held means the end
                                // was reached. Otherwise the list is empty, which includes a
                                // refresh that returned nothing, since dataList was cleared above.
                                if (dataList.size() >= ONE_PAGE_COUNT) {
                                    onRefreshViewEvent.onNoMoreData();
                                } else {
                                    onRefreshViewEvent.onNoData();
                                }

                            }
                        }
                    }
                }));
    }

    /**
     * Callbacks from getData, all on the main thread. listCount is the server's total, not the
     * size of list.
     */
    public interface OnRefreshViewEvent {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onRefreshListData(List<FAQQuestion> list, int listCount,String searchWord);

        void onGetMoreListData(List<FAQQuestion> list);

        void onNoData();

        void onError(Throwable e);

        void onNoMoreData();
    }
}
