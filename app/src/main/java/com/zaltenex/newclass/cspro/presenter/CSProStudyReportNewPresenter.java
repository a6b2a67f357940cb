/*
 * Computes paged date windows for day, week and month study reports, and fetches report,
 * statistics and homework data for a study report view. getDailyStatistics is the only request
 * that uses the date state. It records the move direction, then calls getBeginDate and getEndDate
 * to slide a seven-unit window (beginDate, endDate) earlier or later, and sends both bounds as
 * yyyy-MM-dd strings. The other four requests pass caller-given ids and dates straight to the API.
 * Each request shows loading on the main thread and runs the call on a new thread. It delivers
 * results back on the main thread to the view, if one is attached, and is added to the composite
 * subscription.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProCompleteInfoRes;
import com.edu24.data.server.cspro.response.CSProStudyReportDailyRes;
import com.edu24.data.server.cspro.response.CSProStudyReportStatisticsRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 学习报告中心presenter
 */
public class CSProStudyReportNewPresenter extends BaseMvpPresenter<CSProStudyReportNewContract.View> implements CSProStudyReportNewContract.Presenter {

    /**
     * Prefixes for the error text sent to the view. Each is joined to the exception or server
     * message with a comma.
     */
    private static final String STATIS_ERROR_STR = "获取统计数据失败";
    private static final String REPORT_ERROR_STR = "获取报告数据";
    /**
     * Passed in as moveMode. LEFT moves the window to later dates, built from endDate. RIGHT moves
     * it to earlier dates, built from beginDate. Any other value re-requests the current window
     * unchanged.
     */
    public static final int LEFT_MOVE_MODE = 1;
    public static final int RIGHT_MOVE_MODE = 2;

    /**
     * Compared with mSpanType, which holds the spanType given to getDailyStatistics. Any value
     * other than day or week is handled as month.
     */
    private static final int SPAN_TYPE_DAY = 1;
    private static final int SPAN_TYPE_WEEK = 2;
    private static final int SPAN_TYPE_MONTH = 3;

    /**
     * Shared window state. mSpanType and mMoveMode select how dates move, and beginDate/endDate
     * keep the last window so the next page is computed from it.
     */
    private int mSpanType = 0;
    private int mMoveMode;
    private Date beginDate;
    private Date endDate;
    private int pageNo = 0;
    /**
     * Window width. Every window spans pageSize units, so its end is begin plus pageSize - 1
     * units, inclusive.
     */
    private int pageSize = 7;    //每页展示的日/周/月数量
    /**
     * Anchor for the first window and limit for isNextPage. Zero or less means the current time is
     * used instead.
     */
    private long expireTime;    //过期时间

    /**
     * Returns the begin of the next window and stores it in beginDate. A change of span type, or
     * no window yet, starts over from getInitStartTime; otherwise the move mode shifts the
     * previous begin. It must run before getEndDate, which reads the new beginDate.
     */
    private Date getBeginDate(int type) {
        if (mSpanType != type) {
            //当切换tab时，将日期时间重置为初始时间
            beginDate = null;
        }

        mSpanType = type;

        if (beginDate == null) {
            beginDate = getInitStartTime();
            pageNo = 0;
        } else if (mMoveMode == RIGHT_MOVE_MODE) {
            // RIGHT steps back one full window from the current begin.
            beginDate = getPreDate();
        } else if (mMoveMode == LEFT_MOVE_MODE) {
            // getNextDate reads the previous window's endDate, so this has to happen before
            // getEndDate overwrites it.
            beginDate = getNextDate();
        }

        return beginDate;
    }

    /**
     * Moves beginDate back by one full window. Calendar is lenient by default, so out-of-range
     * week and month values roll over into earlier months and years.
     */
    private Date getPreDate() {
        //往前
        Date preBeginDate;

        if (beginDate != null) {
            if (mSpanType == SPAN_TYPE_DAY) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                calendar.add(Calendar.DAY_OF_MONTH, 0 - pageSize);
                preBeginDate = calendar.getTime();
            } else if (mSpanType == SPAN_TYPE_WEEK) {  //周报告
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                //当前星期
                int weekInMonth = calendar.get(Calendar.WEEK_OF_MONTH);
                // Keeps the weekday and goes back pageSize weeks. For example, a Monday in week 2
                // of a month set to week 2 - 7 = -5 lands on the Monday seven weeks earlier.
                calendar.set(Calendar.WEEK_OF_MONTH, weekInMonth - pageSize);
                preBeginDate = calendar.getTime();
            } else {    //月报告
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                //当前月份
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                int month = calendar.get(Calendar.MONTH);
                calendar.set(Calendar.MONTH, month - pageSize);
                preBeginDate = calendar.getTime();
            }
        } else {
            preBeginDate = new Date();
        }

        return preBeginDate;
    }

    /**
     * The next window starts just after the previous one, so it is built from endDate, not
     * beginDate. With no endDate it falls back to now.
     */
    private Date getNextDate() {
        //往后
        Date nextBeginDate;

        if (endDate != null) {
            if (mSpanType == SPAN_TYPE_DAY) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                nextBeginDate = calendar.getTime();
            } else if (mSpanType == SPAN_TYPE_WEEK) {  //周报告
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                //从结束日期+1为下一周起始日期
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                nextBeginDate = calendar.getTime();
            } else {    //月报告
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                // Setting day 1 before adding a month keeps a date such as Jan 31 from rolling
                // past February. The result is the first day of the month after endDate.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                int month = calendar.get(Calendar.MONTH);
                //月份加
                calendar.set(Calendar.MONTH, month + 1);
                nextBeginDate = calendar.getTime();
            }
        } else {
            nextBeginDate = new Date();
        }

        return nextBeginDate;
    }

    /**
     * Derives endDate from the beginDate just set, pageSize - 1 units later, so both ends are
     * inclusive. For example, a day-mode begin of Monday the 1st gives an end of Sunday the 7th.
     */
    private Date getEndDate() {
        if (beginDate != null) {
            int m = pageSize - 1;
            if (mSpanType == SPAN_TYPE_DAY) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                calendar.add(Calendar.DAY_OF_MONTH, m);
                endDate = calendar.getTime();
            } else if (mSpanType == SPAN_TYPE_WEEK) {     //周报告
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                //当前星期
                int weekInMonth = calendar.get(Calendar.WEEK_OF_MONTH);
                // Jumps six weeks ahead on the same weekday; the next step then adds six days.
                // From a Monday, this ends on the Sunday of the seventh week.
                calendar.set(Calendar.WEEK_OF_MONTH, weekInMonth + m);
                //结束日期为起始日期+6天
                calendar.add(Calendar.DAY_OF_MONTH, m);
                endDate = calendar.getTime();
            } else {    //月报告
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(beginDate);
                //当前月份
                int month = calendar.get(Calendar.MONTH);
                // In month mode beginDate is always on day 1, so moving six months cannot overflow
                // the day. For example, April (3) + 6 = 9, which is October.
                calendar.set(Calendar.MONTH, month + m);
                //月最后一天
                int dayOfMonth;
                // The end day is the last day of the target month. getActualMaximum gives 31 for
                // October, so the window runs from April 1 to October 31.
                if ((month + m) == 2) {
                    dayOfMonth = calendar.getLeastMaximum(Calendar.DAY_OF_MONTH);
                } else {
                    dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                }
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                endDate = calendar.getTime();
            }
        } else {
            endDate = new Date();
        }

        return endDate;
    }

    private String formatDate(Date date) {
        // yyyy-MM-dd is the format sent to the API for both window bounds, in the default time
        // zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Builds the first window's begin so that the window ends at the anchor week or month. The
     * anchor is expireTime if set, else now. The time of day is kept from that instant.
     */
    private Date getInitStartTime() {
        Calendar calendar = Calendar.getInstance();
        if (expireTime > 0) {
            //1.设置起始时间为过期时间的那一周
            calendar.setTimeInMillis(expireTime);
            // In a Sunday-first week, Sunday is day 1, and the next step (adding 2 - day) would
            // move it forward to the next Monday. Stepping back to Saturday first keeps it on the
            // Monday before. For example, Wednesday (4) gets -2 and becomes Monday.
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {//如是周日，取本周的周一（如果向后偏 只能取上周周一）
                calendar.add(Calendar.DAY_OF_WEEK, -1);
            }
            //一般是周一
            calendar.add(Calendar.DAY_OF_MONTH, calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK) + 1);
        } else {
            //2.获取起始时间
            calendar.add(Calendar.WEEK_OF_MONTH, 0);
            //设为本周周一
            calendar.set(Calendar.DAY_OF_WEEK, 2);
        }
        //减去展示数量,获取起始日期
        int m = pageSize - 1;
        // Day mode starts on the anchor Monday, so its seven days cover exactly that week.
        if (mSpanType == SPAN_TYPE_DAY) {   //日报告
            return calendar.getTime();
        } else if (mSpanType == SPAN_TYPE_WEEK) { //周报告
            Calendar start = Calendar.getInstance();
            start.setTime(calendar.getTime());
            //当前星期
            int weekInMonth = start.get(Calendar.WEEK_OF_MONTH);
            // Goes six weeks back from the anchor Monday, so the seven-week window ends with the
            // anchor week.
            start.set(Calendar.WEEK_OF_MONTH, weekInMonth - m);
            return start.getTime();
        } else {                                        //月报告
            Calendar start = Calendar.getInstance();
            // Month mode uses a fresh calendar from expireTime or now, not the Monday found above,
            // because only the month is used. For example, October minus 6 gives April 1.
            if (expireTime > 0) {
                start.setTimeInMillis(expireTime);
            }
            start.set(Calendar.DAY_OF_MONTH, 1);
            int month = start.get(Calendar.MONTH);
            start.set(Calendar.MONTH, month - m);
            return start.getTime();

        }
    }

    /**
     * Tells whether a later window may be requested. It is true before any window exists; after
     * that, it is true while endDate is not after expireTime, or not after the current time when
     * there is no expiry.
     */
    public boolean isNextPage() {
        if (expireTime > 0) {
            return endDate == null || endDate.getTime() <= expireTime;
        } else {
            return endDate == null || endDate.getTime() <= System.currentTimeMillis();
        }
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * getInitStartTime reads this only when the window is reset, by a span type change or an unset
     * beginDate. isNextPage uses it at once.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void getDailyStatistics(long categoryId, long productId, int spanType, final int moveMode) {
        // Stored before the dates are computed, because getBeginDate reads it.
        this.mMoveMode = moveMode;
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        // Java evaluates arguments left to right. So getBeginDate sets beginDate, and may read the
        // old endDate, before getEndDate replaces endDate.
        Subscription subscription = csProApi.getDailyStatistics(StudyCenterUserHelper.getAuthorization(),
                categoryId, productId, spanType, formatDate(getBeginDate(spanType)), formatDate(getEndDate()))
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The view may be detached by the time these callbacks run, so every view
                        // call is guarded.
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudyReportStatisticsRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String concatenation turns a null e.getMessage() into the text "null"
                        // after the comma.
                        YLog.error(this, e);
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStatisticsFailed(STATIS_ERROR_STR + "," + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CSProStudyReportStatisticsRes res) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            // moveMode is passed back so the view knows which side the new page
                            // belongs on. A non-success response is delivered to
                            // onGetStatisticsSuccess with null data.
                            if (res.isSuccessful()) {
                                getMvpView().onGetDailyStatisticsSuccess(res.getData(), moveMode);
                            } else {
                                getMvpView().onGetStatisticsSuccess(null);
                            }
                        }
                    }
                });
        // Kept in the presenter's composite subscription together with its other requests.
        getCompositeSubscription().add(subscription);
    }

    /**
     * Unlike getDailyStatistics, the date range comes from the caller, and the window state is
     * neither read nor changed.
     */
    @Override
    public void getWeekReportStatistics(long categoryId, long productId, String startDate, String endDate) {
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        Subscription subscription = csProApi.getWeekReportStatistics(StudyCenterUserHelper.getAuthorization(),
                categoryId, productId, startDate, endDate)
                .subscribeOn(Schedulers.newThread())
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
                .subscribe(new Subscriber<CSProStudyReportStatisticsRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStatisticsFailed(STATIS_ERROR_STR + "," + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CSProStudyReportStatisticsRes res) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful()) {
                                getMvpView().onGetStatisticsSuccess(res.getData());
                            } else {
                                // A non-success response is reported with the server message after
                                // the prefix.
                                getMvpView().onGetStatisticsFailed(STATIS_ERROR_STR + "," + res.getMessage());
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * Fetches the daily study report for a goods id. Success goes to onGetStudyReportSuccess, and
     * both failure paths use the statistics failure callback.
     */
    @Override
    public void getStudyReportDaily(long categoryId, long productId, long goodsId) {
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        Subscription subscription = csProApi.getStudyReportDaily(StudyCenterUserHelper.getAuthorization(),
                categoryId, productId, goodsId)
                .subscribeOn(Schedulers.newThread())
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
                .subscribe(new Subscriber<CSProStudyReportDailyRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStatisticsFailed(REPORT_ERROR_STR + "," + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CSProStudyReportDailyRes res) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful()) {
                                getMvpView().onGetStudyReportSuccess(res.getData());
                            } else {
                                getMvpView().onGetStatisticsFailed(REPORT_ERROR_STR + "," + res.getMessage());
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * Same flow as getStudyReportDaily but with a caller-given range. It ends in the same view
     * callbacks, so the view cannot tell the two results apart by callback.
     */
    @Override
    public void getStudyReportWeekly(long categoryId, long productId, long goodsId, String startDate, String endDate) {
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        Subscription subscription = csProApi.getStudyReportWeekly(StudyCenterUserHelper.getAuthorization(),
                categoryId, productId, goodsId, startDate, endDate)
                .subscribeOn(Schedulers.newThread())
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
                .subscribe(new Subscriber<CSProStudyReportDailyRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onGetStatisticsFailed(REPORT_ERROR_STR + "," + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CSProStudyReportDailyRes res) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful()) {
                                getMvpView().onGetStudyReportSuccess(res.getData());
                            } else {
                                getMvpView().onGetStatisticsFailed(REPORT_ERROR_STR + "," + res.getMessage());
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * Here goodsId comes before productId in both the parameters and the API call, unlike the
     * other report methods.
     */
    @Override
    public void getHomeworkCompleteInfos(long categoryId, long goodsId, long productId) {
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        Subscription subscription = csProApi.getHomeworkCompleteInfos(StudyCenterUserHelper.getAuthorization(),
                categoryId, goodsId, productId)
                .subscribeOn(Schedulers.newThread())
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
                .subscribe(new Subscriber<CSProCompleteInfoRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            // Failures here use an inline prefix instead of the constants, joined
                            // to the error text with a comma.
                            getMvpView().onGetStatisticsFailed("获取课后作业数据失败," + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CSProCompleteInfoRes res) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful()) {
                                getMvpView().onGetHomeworkCompleteInfos(res.getData());
                            } else {
                                getMvpView().onGetStatisticsFailed("获取课后作业数据失败," + res.getMessage());
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
