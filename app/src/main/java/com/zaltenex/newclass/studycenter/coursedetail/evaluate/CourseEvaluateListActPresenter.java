/*
 * Loads course evaluations page by page from the study center API and hands them to the view.
 * getEvaluateList sends one request with the current startPosition and a page size of 12, and
 * shows a progress dialog when asked. It routes the reply by queryType: type 1 yields the user's
 * own evaluation, and type 2 yields a refreshed or appended list. getNextEvaluateList moves page
 * and startPosition forward before calling getEvaluateList, and a failed paging request moves page
 * back. reset returns to the first page, and every request is added to the view's composite
 * subscription.
 */
package com.zaltenex.newclass.studycenter.coursedetail.evaluate;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.EvaluateBean;
import com.edu24.data.server.response.EvaluateListRes;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CourseEvaluateListActPresenter implements ICourseEvaluateListActPresenter{
    public ICourseEvaluateListActView mCourseEvaluateListActView;


    
    /**
     * Offset sent to the server. After getNextEvaluateList it equals the page before the increment
     * times 12, so the first call gives 12 and the second gives 24.
     */
    private int startPosition = 0;
    /**
     * Index of the next page to fetch. It starts at 1 because the initial load uses offset 0.
     */
    private int page = 1;
    private int onePageCount = 12;
    /**
     * Set only by getNextEvaluateList and cleared at the start of getEvaluateList, so only the
     * request made right after a page advance can roll page back on error.
     */
    private boolean mLoadingMore = false;

    /**
     * queryType values that onNext tells apart. For any other value the view gets no data
     * callback, though onCompleted still dismisses the dialog.
     */
    private static final int TYPE_OWN_EVALUATE = 1;
    private static final int TYPE_ALL_EVALUATE = 2;

    public CourseEvaluateListActPresenter(ICourseEvaluateListActView courseListView) {
        mCourseEvaluateListActView = courseListView;
    }

    @Override
    public int getMorePageCount() {
        return onePageCount;
    }

    @Override
    public void getNextEvaluateList(final int id, final int type, final int queryType) {
        int startIndex = page;
        int moreCount = onePageCount;

        // Trace: page 1 gives startPosition 12 and then page 2, and the next call gives 24 and
        // then page 3.
        startPosition = startIndex * moreCount;
        page ++;
        mLoadingMore = true;
        getEvaluateList(id, type, queryType , false, false);
    }


    /**
     * Does not change mLoadingMore. The next getEvaluateList requests offset 0 and a later
     * getNextEvaluateList requests offset 12 again.
     */
    @Override
    public void reset() {
        page = 1;
        startPosition = 0;
    }


    @Override
    public void getEvaluateList(final int id, final int type, final int queryType, final boolean isShowDialog, final boolean isRefresh) {
        String authorization = ServiceFactory.getAccountService().getHqToken();
        // Records the page value this request advanced to, such as 2, so onError can undo it. A
        // value of -1 marks a request that did not advance a page.
        final int nextPage = mLoadingMore ? page : -1;
        mLoadingMore = false;

        // The second subscribeOn makes doOnSubscribe, and so the progress dialog, run on the main
        // thread, while the network call itself runs on the IO scheduler.
        mCourseEvaluateListActView.getCompositeSubscription().add(DataApiFactory
                .getInstance().getStudyCenterApi().getEvaluateList(id, type, queryType, startPosition, onePageCount, authorization)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isShowDialog) {
                            ProgressDialogUtil.show(mCourseEvaluateListActView.getMyContext());
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvaluateListRes>() {
                    @Override
                    public void onCompleted() {
                        if (isShowDialog) {
                            ProgressDialogUtil.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // Steps page back only if it still holds the value captured for this
                        // request. The next getNextEvaluateList then rebuilds startPosition from
                        // the restored page: after a failure at page 2, page returns to 1 and the
                        // retry asks for offset 12 again.
                        if (nextPage > 0 && page == nextPage) {
                            page--;
                        }
                        if(isShowDialog){
                            ProgressDialogUtil.dismiss();
                        }
                        mCourseEvaluateListActView.onGetEvaluateListError(isRefresh);
                    }

                    @Override
                    public void onNext(EvaluateListRes evaluateListRes) {

                            // Own evaluation: the first item of the reply is passed on, or null
                            // when the list is empty or null. A null response body produces no
                            // callback.
                            if (queryType == TYPE_OWN_EVALUATE) {
                                if (evaluateListRes != null) {
                                    if (evaluateListRes.data != null && evaluateListRes.data.size() > 0) {
                                        mCourseEvaluateListActView.onGetOwnEvaluateSuccess(evaluateListRes.data.get(0));
                                    } else {
                                        mCourseEvaluateListActView.onGetOwnEvaluateSuccess(null);
                                    }
                                }
                            } else if (queryType == TYPE_ALL_EVALUATE){
                                if (evaluateListRes != null) {
                                    // Refresh path. An empty reply calls onNoData. A reply with 5
                                    // items calls onRefreshEvaluateListSuccess and then
                                    // onNoMoreData(true), because 5 is fewer than the page size of
                                    // 12.
                                    if (isRefresh) {//如果是刷新数据需要重置一下isLastPage标志
                                        if (evaluateListRes.data != null && evaluateListRes.data.size() > 0) {
                                            mCourseEvaluateListActView.onRefreshEvaluateListSuccess(evaluateListRes.data);
                                            if (evaluateListRes.data == null || evaluateListRes.data.size() < onePageCount) {
                                                mCourseEvaluateListActView.onNoMoreData(true);
                                            }
                                        } else {
                                            mCourseEvaluateListActView.onNoData();
                                        }
                                    } else {
                                        // Append path. The list goes to the view even when it is
                                        // null, and then onNoMoreData(false) follows whenever
                                        // fewer than 12 items arrived.
                                        mCourseEvaluateListActView.onGetEvaluateListSuccess(evaluateListRes.data);
                                        if (evaluateListRes.data == null || evaluateListRes.data.size() < onePageCount) {
                                            mCourseEvaluateListActView.onNoMoreData(false);
                                        }
                                    }
                                }
                            }
                    }
                }));
    }
    private void getDBEvaluateList(){
    }

}
