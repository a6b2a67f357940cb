/*
 * Fetches live-lesson calendar data from the study-center API with RxJava and hands results to an
 * MVP view or, for the paged list, to an OnRefreshViewEvent callback. getLiveData loads a whole
 * month, sorts the lives by start time and groups them into per-day sections, while getLiveTipData
 * and getLiveBySecondCategory forward single responses. The paged list keeps loaded items in
 * dataList and asks the server for the next page using the last item's lesson id, type and start
 * time as a cursor, so pages must be appended in the order they arrive. Every request is added to
 * the composite subscription and observed on the main thread.
 */
package com.zaltenex.newclass.studycenter.presenter;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.RecentLive;
import com.edu24.data.server.response.RecentLiveListRes;
import com.edu24.data.server.study.response.LiveCalendarRes;
import com.edu24.data.server.study.response.LiveCalendarTipRes;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SCLiveCalendarPresenter extends BaseMvpPresenter<SCLiveCalendarContract.View> implements SCLiveCalendarContract.Presenter {

    /**
     * Items from every page loaded since the last refresh; refresh clears it, and its last element
     * is the cursor for the next page.
     */
    protected List<LiveCalendarRes.UserLiveLessonListDTO> dataList = new ArrayList<>();
    /**
     * Set to the number of loaded items before each next-page load; refresh reads it before
     * clearing the list.
     */
    protected int from = 0;
    /**
     * ONE_PAGE_COUNT for a next page, or from + ONE_PAGE_COUNT on refresh, e.g. 20 when from was
     * 10.
     */
    protected int rowsCount = 10;
    /**
     * Page size, also used by getPage and as the threshold that decides between onNoData and
     * onNoMoreData.
     */
    public static final int ONE_PAGE_COUNT = 10;

    /**
     * Optional; every use is null-checked, so list requests still run without a callback.
     */
    protected OnRefreshViewEvent onRefreshViewEvent;

    /**
     * The most recent list request, kept so a refresh can cancel one that is still running.
     */
    private Subscription listSubscription;

    /**
     * Callbacks for the paged list, kept separate from the MVP view used by the other requests.
     */
    public interface OnRefreshViewEvent {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void onRefreshListData(List<LiveCalendarRes.UserLiveLessonListDTO> liveDetailLists, int totalCount);

        void onGetMoreListData(List<LiveCalendarRes.UserLiveLessonListDTO> liveDetailLists);

        void onNoData();

        void onError(Throwable e);

        void onNoMoreData();
    }

    public void setOnRefreshViewEvent(OnRefreshViewEvent onRefreshViewEvent) {
        this.onRefreshViewEvent = onRefreshViewEvent;
    }

    @Override
    public void getLiveData(String Passport, int year, int month) {
        // Month bounds come from TimeUtils and are sent with the passport and -1 as the request's
        // time range.
        long startTime = TimeUtils.getSupportBeginDayofMonth(year, month);
        long endTime = TimeUtils.getSupportEndDayofMonth(year, month);
        IStudyCenterApi serverApi = DataApiFactory.getInstance().getStudyCenterApi();
        getCompositeSubscription().add(serverApi.getLiveDataByTime(Passport, startTime, endTime, -1)
                .flatMap(new Func1<RecentLiveListRes, Observable<List<Pair<String, List<RecentLive>>>>>() {
                    @Override
                    public Observable<List<Pair<String, List<RecentLive>>>> call(RecentLiveListRes liveCalendarRes) {
                        // A failed response becomes an error carrying the server message, which
                        // reaches onGetLiveDataFailed.
                        if (liveCalendarRes.isSuccessful()) {
                            if (liveCalendarRes.data != null && liveCalendarRes.data.size() > 0) {
                                    // Sorts ascending by start_time in place, comparing instead of
                                    // subtracting so long differences cannot overflow an int;
                                    // sorting first keeps each day's lives in time order and adds
                                    // sections in date order.
                                    Collections.sort(liveCalendarRes.data, new Comparator<RecentLive>() {
                                        @Override
                                        public int compare(RecentLive o1, RecentLive o2) {
                                            if (o1.start_time > o2.start_time) {
                                                return 1;
                                            } else if (o1.start_time < o2.start_time) {
                                                return -1;
                                            }
                                            return 0;
                                        }
                                    });
                                // group the sorted lives by day
                                List<Pair<String, List<RecentLive>>> list = new ArrayList<>(1);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String section;
                                RecentLive live;
                                List<RecentLive> subList;
                                for (int i = 0; i < liveCalendarRes.data.size(); i++) {
                                    live = liveCalendarRes.data.get(i);
                                    // Date treats start_time as milliseconds; two lives at 09:00
                                    // and 14:00 on one day yield one section holding both.
                                    section = simpleDateFormat.format(new Date(live.start_time));
                                    // A null result means the day has no section yet, so a new
                                    // pair is added; otherwise the live joins the existing list.
                                    subList = getList(list, section);
                                    if (subList == null) {
                                        subList = new ArrayList<>(1);
                                        subList.add(live);
                                        list.add(new Pair<>(section, subList));
                                    } else {
                                        subList.add(live);
                                    }
                                }
                                return Observable.just(list);
                            } else {
                                // Empty or null data emits null, so the view receives a null list
                                // rather than an empty one.
                                return Observable.just(null);
                            }
                        } else {
                            return Observable.error(new HqException(liveCalendarRes.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // showLoading runs on the main thread because of the later
                        // subscribeOn(mainThread), while the earlier subscribeOn(io) still moves
                        // the request itself onto the io scheduler.
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Pair<String, List<RecentLive>>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does nothing, so the loading indicator is hidden here and in
                        // onNext; isActive guards against a detached view.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetLiveDataFailed(e);
                        }
                    }

                    @Override
                    public void onNext(List<Pair<String, List<RecentLive>>> dataList) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // year and month are the method arguments, echoed back so the view
                            // knows which month the data belongs to.
                            getMvpView().onGetLiveDataSuccess(year, month, dataList);
                        }
                    }
                }));
    }

    /**
     * Returns the list of the pair whose key equals section, or null if none does. The scan runs
     * from the end because sorted input adds sections in date order, so a match is normally the
     * last pair; TextUtils.equals tolerates null keys.
     */
    private List<RecentLive> getList(List<Pair<String, List<RecentLive>>> list, String section) {
        Pair<String, List<RecentLive>> pair;
        List<RecentLive> dataList = null;
        for (int i = list.size() - 1;i >= 0;i--) {
            pair = list.get(i);
            if (TextUtils.equals(pair.first, section)) {
                dataList = pair.second;
                break;
            }
        }
        return dataList;
    }

    @Override
    public void getLiveTipData(int secondCategory, int year, int moth, Integer liveType, boolean isClearData) {

        // The month is sent without zero padding, so month 3 becomes "-3", not "-03"; the second
        // category is sent as a string.
        getCompositeSubscription().add(
                DataApiFactory.getInstance()
                        .getStudyCenterApi()
                        .getLiveCalendarTip(StudyCenterUserHelper.getAuthorization(), secondCategory + "", 2, liveType, year + "-" + moth)
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LiveCalendarTipRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged; the view is not told and no loading
                                // indicator is involved.
                                YLog.error(this, "get live calendar error " + e.getMessage());
                            }

                            @Override
                            public void onNext(LiveCalendarTipRes liveCalendarTipRes) {
                                // An inactive view, an unsuccessful response and null data all
                                // fall through to the log line, leaving the view untouched.
                                if (isActive() && liveCalendarTipRes.isSuccessful() && liveCalendarTipRes.getData() != null) {
                                    getMvpView().onGetLiveTipSuccess(liveCalendarTipRes, isClearData);
                                } else {
                                    YLog.error(this, "get live calendar fail ");
                                }
                            }
                        })
        );
    }

    @Override
    public void getLiveBySecondCategory(int secondCategory, int year, int moth, int day, Integer liveType, boolean isClearData) {
        // The date string is year-moth-day with no padding; the response is forwarded without a
        // success check.
        getCompositeSubscription().add(
                DataApiFactory.getInstance()
                        .getStudyCenterApi()
                        .getLiveCalendarData(StudyCenterUserHelper.getAuthorization(), secondCategory, liveType, year + "-" + moth + "-" + day)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (getMvpView() != null) {
                                    getMvpView().showLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LiveCalendarRes>() {
                            @Override
                            public void onCompleted() {
                                // onNext does not hide the loading indicator, so completion does
                                // it.
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onGetLiveDataFailed(e);
                                }
                            }

                            @Override
                            public void onNext(LiveCalendarRes liveCalendarRes) {
                                if (isActive()) {
                                    getMvpView().onGetLiveByTime(liveCalendarRes, isClearData);
                                }
                            }
                        })
        );
    }

    /**
     * One-based page for the loaded item count using integer division: 0 items gives 1, 10 gives
     * 2, 15 gives 2.
     */
    public int getPage() {
        return dataList.size() / ONE_PAGE_COUNT + 1;
    }

    @Override
    public void getNextPageCalendarList(int secondCategory, Integer lessonType) {
        // The offset is the number of items already held, e.g. 20 after two full pages.
        from = dataList.size();
        rowsCount = ONE_PAGE_COUNT;
        boolean isShowLoadingDialog = false;
        if (dataList.size() == 0) {
            isShowLoadingDialog = true;
        }
        getData(isShowLoadingDialog, false, secondCategory, lessonType);
    }

    @Override
    public void getRefreshCalendarList(int secondCategory, Integer lessonType) {
        // rowsCount must be computed before the clear, since from is reset to 0 on the next lines;
        // with from at 10 it becomes 20.
        rowsCount = from + ONE_PAGE_COUNT;
        dataList.clear();
        from = dataList.size();
        // onRefresh true leaves the cursor null so the server starts from the beginning, and
        // cancels any running list request.
        getData(false, true, secondCategory, lessonType);
    }

    /**
     * Builds the cursor, cancels a running request on refresh, then loads one page. Results are
     * appended to dataList and routed to onRefreshListData or onGetMoreListData; empty and short
     * pages end in onNoData or onNoMoreData.
     */
    private void getData(boolean isShowLoadingDialog, boolean onRefresh, int secondCategory, Integer lessonType) {
        // paging continues after the last loaded lesson unless refreshing
        Integer lessonId = null;
        Integer userLiveLessonType = null;
        Long startTime = null;
        if (!onRefresh) {
            // The last held item supplies lessonId, userLiveLessonType and startTime; with no
            // items all three stay null, as on refresh.
            if (dataList != null && dataList.size() > 0) {
                LiveCalendarRes.UserLiveLessonListDTO live = dataList.get(dataList.size() - 1);
                if (live != null) {
                    // The cast keeps only the low 32 bits of the long lesson id.
                    lessonId = (int)live.getProductExternalLessonId();
                    userLiveLessonType = live.getUserLiveLessonType();
                    startTime = live.getStartTime();
                }
            }
        }
        // A cancelled request never calls onNext or onError, so its loading dialog is dismissed
        // here instead.
        if (onRefresh && listSubscription != null && !listSubscription.isUnsubscribed()) {
            listSubscription.unsubscribe();
            if (onRefreshViewEvent != null) {
                onRefreshViewEvent.dismissLoadingDialog();
            }
        }
        // listSubscription is assigned inline so a later refresh can cancel this exact request.
        getCompositeSubscription().add(listSubscription =
        DataApiFactory.getInstance().getStudyCenterApi().getListLiveCalendarData(StudyCenterUserHelper.getAuthorization(), secondCategory, lessonType, lessonId, userLiveLessonType, startTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading dialog is shown for every list request, on the main thread.
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveCalendarRes>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error dataList is left as it was, so the next call reuses the same
                        // cursor.
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.dismissLoadingDialog();
                            onRefreshViewEvent.onError(e);
                        }
                    }

                    @Override
                    public void onNext(LiveCalendarRes recentLiveListRes) {
                        if (onRefreshViewEvent != null) {
                            onRefreshViewEvent.dismissLoadingDialog();
                        }
                        // An empty page after at least one full page means the end was reached;
                        // with fewer than ONE_PAGE_COUNT items held, including after a refresh
                        // cleared the list, it reports no data.
                        if (recentLiveListRes == null || recentLiveListRes.getData() == null
                                || recentLiveListRes.getData().getUserLiveLessonList() == null
                                || recentLiveListRes.getData().getUserLiveLessonList().size() <= 0) {
                            if (onRefreshViewEvent != null) {
                                if (dataList.size() >= ONE_PAGE_COUNT) {
                                    onRefreshViewEvent.onNoMoreData();
                                } else {
                                    onRefreshViewEvent.onNoData();
                                }
                            }
                        } else {
                            // Items are appended before the callbacks so the last one becomes the
                            // cursor for the next request.
                            dataList.addAll(recentLiveListRes.getData().getUserLiveLessonList());
                            if (onRefreshViewEvent != null) {
                                if (onRefresh) {
                                    // totalCount is this page's size, which equals the held count
                                    // because refresh cleared the list first.
                                    onRefreshViewEvent.onRefreshListData(recentLiveListRes.getData().getUserLiveLessonList(), recentLiveListRes.getData().getUserLiveLessonList().size());
                                } else {
                                    onRefreshViewEvent.onGetMoreListData(recentLiveListRes.getData().getUserLiveLessonList());
                                }
                                // A short page marks the end, e.g. 7 items triggers the list
                                // callback and then onNoMoreData.
                                if (recentLiveListRes.getData().getUserLiveLessonList().size() < ONE_PAGE_COUNT) {
                                    onRefreshViewEvent.onNoMoreData();
                                }
                            }
                        }
                    }
                })
        );
    }

}
