/*
 * Loads the study center's paged course list and the actions done on those courses. Courses come
 * from the server, are saved through mCourseDBDataUtil, and are appended to dataList, whose size
 * drives the paging math in getPage, checkLoadMore and getNextCoursePageData.
 * refreshCourseListData must reset paging first and falls back to cached database rows when the
 * network gives nothing usable; load-more calls then continue from the current list size. Other
 * methods add live and teacher details to loaded goods, pin, unpin, hide and unhide a course, and
 * fetch the last play record. Every chain is added to the composite subscription and reports to
 * the view on the main thread.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.entity.ShowLastUserGoodsVideoLogBean;
import com.edu24.data.server.sc.entity.SCCourseLiveBean;
import com.edu24.data.server.sc.entity.SCGoodsBean;
import com.edu24.data.server.sc.reponse.SCLastUserGoodsVideoLogRes;
import com.edu24.data.server.sc.reponse.SCTeacherListRes;
import com.edu24.data.server.sc.reponse.SCUserCourseListV2Res;
import com.edu24.data.server.sc.reponse.SCUserCourseLiveRes;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.LessonRecordDBDelegate;
import com.zaltenex.newclass.studycenter.home.entity.StudyCenterCourseResult;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 学习中心-课程列表Presenter
 */

public class StudyCenterCoursePresenter<V extends StudyCenterCourseContract.IStudyCenterCourseMvpView>
        extends BaseMvpPresenter<V> implements StudyCenterCourseContract.IStudyCenterCoursePresenter<V> {
    public static final int OPERATE_TYPE_OF_SET = 1;//设置置顶操作
    public static final int OPERATE_TYPE_OF_HIDE = 2;//设置取消隐藏
    /**
     * These are the courses loaded so far over all network pages. The onNext handlers append to
     * the list, resetPage clears it, and the paging math reads its size.
     */
    protected List<DBUserGoods> dataList = new ArrayList<>();// 数据源
    /**
     * Offset and row count of the current request: resetPage sets them to 0 and onePageCount, and
     * getNextCoursePageData sets from to dataList.size() before each load-more.
     */
    protected int from = 0, rowsCount = 10;
    public static final int DEFAULT_onePageCount = 10;
    /**
     * Page size shared by the paging math and the empty-result branches; getPage and checkLoadMore
     * divide by it, so it must stay above zero.
     */
    protected int onePageCount = DEFAULT_onePageCount;

    /**
     * Database helper that saves fetched pages, reads cached courses, sorts pinned goods and
     * stores pin and hide state; the constructor installs a CourseDBDataUtil.
     */
    protected ICourseDBDataUtil mCourseDBDataUtil;

    public StudyCenterCoursePresenter() {
        mCourseDBDataUtil = new CourseDBDataUtil();
    }

    /**
     * One-based number of the next page to load, from integer division: 25 loaded with a page size
     * of 10 gives 25 / 10 + 1 = 3, and 20 loaded also gives 3.
     */
    public int getPage() {
        return dataList.size() / onePageCount + 1;
    }

    @Override
    public int getCourseListOnePageCount() {
        return onePageCount;
    }

    @Override
    public boolean checkLoadMore() {
        // True when the loaded count is a whole number of pages, which is read as "the last page
        // was full, more may follow": 20 gives true, 23 gives false, and an empty list gives true.
        return dataList.size() % onePageCount == 0;
    }

    /**
     * 重置page数
     */
    public void resetPage() {
        // Clearing dataList here also makes any in-flight load-more page stale, because its from
        // no longer equals dataList.size() when it arrives.
        from = 0;
        dataList.clear();
        rowsCount = onePageCount;
    }

    /**
     * 获取课程列表数据
     *
     * @param secondCategory 二级分类，为null时不按分类筛选
     * @param goodsType      商品类型
     * @param viewStatus     课程状态
     * @param from           数据请求位置
     * @param rows           每页数据量
     * @param refreshData    true：更新数据
     */
    @Override
    public void getCourseData(final Integer secondCategory, final int goodsType, final int viewStatus,
                              final int from, final int rows, final boolean refreshData) {
        // Request errors are turned into an unsuccessful result with no course list set, so the
        // subscriber below gets them through onNext instead of onError.
        Observable<StudyCenterCourseResult> observable = getCourseDataObservable(ServiceFactory.getAccountService().getHqToken(),
                secondCategory, goodsType, viewStatus, from, rows)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> call(Throwable throwable) {
                        YLog.error(this, "学习中心列表接口加载更多失败!" + secondCategory + " / " + goodsType + " / " + viewStatus + "\n" + throwable);
                        StudyCenterCourseResult result = new StudyCenterCourseResult();
                        result.setSuccess(false);
                        return Observable.just(result);
                    }
                });
        // The subscribeOn(io) nearest the source decides where the request runs; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, and observeOn(mainThread)
        // makes onNext run on the main thread, where dataList is changed.
        getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyCenterCourseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(StudyCenterCourseResult result) {
                        // A result that arrives after logout is dropped without changing dataList
                        // or the view.
                        if (!StudyCenterUserHelper.isLogined()) {
                            return;
                        }
                        // A load-more page whose offset no longer matches dataList is stale, for
                        // example after a refresh reset the list, and is dropped.
                        if (!refreshData && from != dataList.size()) {
                            return;
                        }
                        List<DBUserGoods> list = result.getCourseList();
                        // A non-empty page is appended before checkLoadMore runs, so the check
                        // sees the new total: with 10 loaded and 7 new rows, 17 % 10 is not 0 and
                        // the view is told there is no more data.
                        if (list != null && list.size() > 0) {
                            dataList.addAll(list);
                            if (getMvpView() != null) {
                                if (refreshData) {
                                    getMvpView().onRefreshCourseListData(list);
                                } else {
                                    getMvpView().onGetMoreCourseListData(list);
                                }

                                if (!checkLoadMore()) {
                                    getMvpView().onNoMoreCourseData();
                                }
                            }
                        } else {
                            // With no rows returned, a list that already holds at least one full
                            // page has reached its end, while a smaller list (for example 0 after
                            // a refresh) shows the empty state.
                            if (getMvpView() != null) {
                                if (dataList.size() >= onePageCount) {
                                    getMvpView().onNoMoreCourseData();
                                } else {
                                    getMvpView().onNoCourseData();
                                }
                            }
                       }
                    }
                })
        );
    }

    /**
     * 刷新课程列表数据，网络请求失败时使用本地数据
     *
     * @param secondCategory 二级分类
     * @param goodsType      商品类型
     * @param viewStatus     课程状态
     */
    @Override
    public void refreshCourseListData(final int secondCategory, final int goodsType, final int viewStatus, int refresh) {
        // Must run first: the network request built below reads from and rowsCount, and its result
        // is appended to dataList, which has to be empty for a refresh.
        resetPage();

        // 本地数据
        Observable<StudyCenterCourseResult> cacheCourseObservable = Observable.create(new Observable.OnSubscribe<StudyCenterCourseResult>() {
            @Override
            public void call(Subscriber<? super StudyCenterCourseResult> subscriber) {
                try {
                    StudyCenterCourseResult result = new StudyCenterCourseResult();

                    // Any exception in the read, including a null list reaching the loop, is
                    // passed to onError, and the onErrorResumeNext after first() turns it into an
                    // unsuccessful result.
                    List<DBUserGoods> courseList = mCourseDBDataUtil.getDBUserGoods(secondCategory, goodsType, viewStatus);

                    result.setCache(true);
                    result.setSuccess(true);
                    List<DBUserGoods> newList = new ArrayList<>();
                    for (DBUserGoods dbUserGoods : courseList) {
                        // 过滤掉goodsType为3的课程
                        if (dbUserGoods.getGoodsType() == 3) {
                            continue;
                        }
                        newList.add(dbUserGoods);
                    }
                    result.setCourseList(newList);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        // 网络请求数据
        Observable<StudyCenterCourseResult> netCourseListResObservable =
                getCourseDataObservable(ServiceFactory.getAccountService().getHqToken(),
                        secondCategory > 0 ? secondCategory : null, goodsType, viewStatus, from, rowsCount)
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                            @Override
                            public Observable<? extends StudyCenterCourseResult> call(Throwable throwable) {
                                // A failed request becomes an unsuccessful result here, so first()
                                // skips it and concat goes on to the cached rows.
                                StudyCenterCourseResult result = new StudyCenterCourseResult();
                                result.setSuccess(false);
                                return Observable.just(result);
                            }
                        });

        // Emits the first successful result and then stops. A successful network page means the
        // cache is never read. An empty server list also counts as unsuccessful, so it too falls
        // back to the cache. When nothing passes the test, first() signals an error, and the
        // handler below replaces that error with an unsuccessful result.
        Observable<StudyCenterCourseResult> courseListResObservable =
                Observable.concat(netCourseListResObservable, cacheCourseObservable)
                        .first(new Func1<StudyCenterCourseResult, Boolean>() {
                            @Override
                            public Boolean call(StudyCenterCourseResult result) {
                                return result != null && result.isSuccess();
                            }
                        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> call(Throwable throwable) {
                        YLog.error(this, "学习中心列表接口筛选课程失败!" + secondCategory + " / " + goodsType + " / " + viewStatus + "\n" + throwable);
                        StudyCenterCourseResult result = new StudyCenterCourseResult();
                        result.setSuccess(false);
                        return Observable.just(result);
                    }
                });

        getCompositeSubscription().add(courseListResObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyCenterCourseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(StudyCenterCourseResult result) {
                        // Same logout guard as in getCourseData: a late result must not repaint
                        // the list for a logged-out user.
                        if (!StudyCenterUserHelper.isLogined()) {
                            return;
                        }
                        List<DBUserGoods> list = result.getCourseList();

                       // Cached rows are shown but never appended to dataList, so paging state
                       // stays at zero. An empty cache list is still passed to
                       // onRefreshCourseListData rather than reaching onNoCourseData.
                       if (result.isCache()) {
                            if (getMvpView() != null) {
                                getMvpView().onRefreshCourseListData(list);

                                // 只展示缓存数据，不再加载更多
                                getMvpView().onNoMoreCourseData();
                            }
                        } else if (list != null && list.size() > 0) {
                            // 网络数据
                            dataList.addAll(list);
                            // After resetPage, dataList holds only this page: 10 rows with a page
                            // size of 10 leave load-more open, while 6 rows end it at once.
                            if (getMvpView() != null) {
                                getMvpView().onRefreshCourseListData(list);

                                if (!checkLoadMore()) {
                                    getMvpView().onNoMoreCourseData();
                                }
                            }
                        } else {
                            // Reached by a non-cache result with no rows, such as the fallback
                            // from the error handler; since dataList was just cleared, this
                            // normally ends in onNoCourseData.
                            if (getMvpView() != null) {
                                if (dataList.size() >= onePageCount) {
                                    getMvpView().onNoMoreCourseData();
                                } else {
                                    getMvpView().onNoCourseData();
                                }
                            }
                        }
                    }
                })
        );
    }

    /**
     * 获取课程列表后续数据
     *
     * @param secondCategory 二级分类，不大于0时不按分类筛选
     * @param goodsType      商品类型
     * @param viewStatus     课程状态
     */
    @Override
    public void getNextCoursePageData(int secondCategory, int goodsType, int viewStatus) {
        // The offset comes from what is loaded: with 20 courses, the request asks for rows from
        // offset 20, and onNext later compares this from with dataList.size() to drop stale pages.
        from = dataList.size();
        rowsCount = onePageCount;
        getCourseData(secondCategory > 0 ? secondCategory : null, goodsType, viewStatus, from, rowsCount, false);
    }

    /**
     * 根据参数获取商品类型
     */
    public int getGoodsTypeByPara( int categoryType,int valid) {
        // valid equal to 5 takes priority over the category and maps to 4; categoryType 0 to 3
        // pass through as they are, and any other value gives 0. For example (2, 5) gives 4 and
        // (7, 1) gives 0.
        if (valid == 5) {
            return 4;
        }


        switch (categoryType) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        return 0;
    }

    /**
     * 课程列表接口数据，保存到数据库后返回
     */
    protected Observable<StudyCenterCourseResult> getCourseDataObservable(String passport, Integer secondCategory,
                                                                          int goodsType, int viewStatus, int from, int rows) {
        // Runs on the thread the caller subscribes on, which is io in both callers, so saving to
        // the database stays off the main thread.
        return DataApiFactory.getInstance().getStudyCenterApi()
                .getUserCourseListV2(passport, secondCategory, goodsType, viewStatus, from, rows)
                .flatMap(response -> {
                    SCUserCourseListV2Res scUserCourseListRes = response;
                    StudyCenterCourseResult result = new StudyCenterCourseResult();
                    // Only a non-empty page is saved and returned as a success; the list handed on
                    // is the one returned by saveCourseToDB for this goodsType and offset. A null
                    // response, null data or empty list gives an unsuccessful result with no list
                    // set.
                    if (scUserCourseListRes != null && scUserCourseListRes.getData() != null &&
                            scUserCourseListRes.getData().getDataList() != null && scUserCourseListRes.getData().getDataList().size() > 0) {
                        List<DBUserGoods> list = mCourseDBDataUtil.saveCourseToDB(scUserCourseListRes.getData().getDataList(), goodsType, from);
                        // The saved page is appended to dataList on the main thread in onNext,
                        // before checkLoadMore and getPage count it. Cached results are never
                        // appended, so after a cache fallback dataList stays empty.
                        YLog.info("55555555", " getCourseDataObservable : " + list.size());
                        result.setCache(false);
                        result.setSuccess(true);
                        result.setCourseList(list);
                        return Observable.just(result);
                    } else {
                        result.setSuccess(false);
                        return Observable.just(result);
                    }
                });
    }

    /**
     * 获取课程直播信息
     */
    @Override
    public void getCourseLive(final List<DBUserGoods> goods) {
        // Goods are split by isStudyPro or isCsPro1. The first group is sent with its id string in
        // both id arguments, and the second group with null as the last argument.
        List<DBUserGoods> csproGoods = new ArrayList<>();
        List<DBUserGoods> studyCenterGoods = new ArrayList<>();
        for (DBUserGoods good : goods) {
            if (good.isStudyPro() || good.isCsPro1()) {
                csproGoods.add(good);
            } else {
                studyCenterGoods.add(good);
            }
        }


        // 直播状态需要调两个接口才能集合完整
        Observable<SCUserCourseLiveRes> csproCourseLive = DataApiFactory.getInstance().getStudyCenterApi()
                .getAlCourseLive(StudyCenterUserHelper.getAuthorization(), getGoodsIdStr(csproGoods), getGoodsIdStr(csproGoods));
        Observable<SCUserCourseLiveRes> studyCenterCourseLive = DataApiFactory.getInstance().getStudyCenterApi()
                .getAlCourseLive(StudyCenterUserHelper.getAuthorization(), getGoodsIdStr(studyCenterGoods), null);

        // zip waits for both responses. If both succeed, the second map is merged into the first,
        // and for a duplicate key the second entry wins. If only one succeeds, that one is used;
        // if neither does, null goes on, which the map step tolerates. An error in either request
        // skips to onError, which only logs it.
        Observable<SCUserCourseLiveRes> courseLive = Observable.zip(csproCourseLive, studyCenterCourseLive, new Func2<SCUserCourseLiveRes, SCUserCourseLiveRes, SCUserCourseLiveRes>() {
            @Override
            public SCUserCourseLiveRes call(SCUserCourseLiveRes csproCourseLiveRes, SCUserCourseLiveRes studyCenterCourseLiveRes) {
                if (csproCourseLiveRes.isSuccessful() && csproCourseLiveRes.getData() != null) {
                    if (studyCenterCourseLiveRes.isSuccessful()  && studyCenterCourseLiveRes.getData() != null) {
                        csproCourseLiveRes.getData().putAll(studyCenterCourseLiveRes.getData());
                    }
                    return csproCourseLiveRes;
                } else if (studyCenterCourseLiveRes.isSuccessful()  && studyCenterCourseLiveRes.getData() != null){
                    return studyCenterCourseLiveRes;
                } else {
                    return null;
                }
            }
        });

        getCompositeSubscription().add(courseLive
                .map(new Func1<SCUserCourseLiveRes, SCUserCourseLiveRes>() {
                    @Override
                    public SCUserCourseLiveRes call(SCUserCourseLiveRes scUserCourseLiveRes) {
                        if (scUserCourseLiveRes != null && scUserCourseLiveRes.isSuccessful() &&
                                scUserCourseLiveRes.getData() != null) {
                            // Each live entry is written as JSON onto every goods object with the
                            // same id. These are the caller's own objects, so the caller's list
                            // sees the change without a new list being returned.
                            for (Map.Entry<Integer, SCCourseLiveBean> entry : scUserCourseLiveRes.getData().entrySet()) {
                                Integer key = entry.getKey();
                                SCCourseLiveBean value = entry.getValue();
                                if (key != null) {
                                    for (DBUserGoods good : goods) {
                                        if (good.getGoodsId() != null && good.getGoodsId().equals(key)) {
                                            good.setCourseLiveBeanJson(new Gson().toJson(value));
                                        }
                                    }
                                }
                            }
                        }
                        return scUserCourseLiveRes;
                    }
                })
                .flatMap(new Func1<SCUserCourseLiveRes, Observable<SCUserCourseLiveRes>>() {
                    @Override
                    public Observable<SCUserCourseLiveRes> call(SCUserCourseLiveRes courseLiveRes) {
                        // The teacher request runs synchronously with execute() on the io thread
                        // inside flatMap. Any failure is logged and swallowed, so courseLiveRes,
                        // even a null one, still reaches onNext.
                        try {
                            // 获取老师信息
                            SCTeacherListRes teacherRes = DataApiFactory.getInstance().getStudyCenterApi()
                                    .getTeacherListByUserGoods(StudyCenterUserHelper.getAuthorization(), getGoodsIdStr(goods)).execute().body();
                            if (teacherRes != null && teacherRes.isSuccessful() && teacherRes.getData() != null) {
                                for (Map.Entry<Integer, List<SCGoodsBean.TeachersBean>> entry : teacherRes.getData().entrySet()) {
                                    Integer key = entry.getKey();
                                    List<SCGoodsBean.TeachersBean> value = entry.getValue();

                                    for (DBUserGoods good : goods) {
                                        if (key != null && good.getGoodsId() != null &&
                                                good.getGoodsId().equals(key)) {

                                            // Each goods object whose id matches gets its teacher
                                            // list written as JSON with the shared gson field.
                                            String subListJson = gson.toJson(value);
                                            good.setSubListJson(subListJson);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            YLog.error(this, e);
                        }
                        return Observable.just(courseLiveRes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCUserCourseLiveRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);

                    }

                    @Override
                    public void onNext(SCUserCourseLiveRes result) {
                        // Called once per run with 0L after the goods objects are updated, whether
                        // or not any live or teacher data was found.
                        getMvpView().onUpdateGoodsId(0L);
                    }
                })
        );
    }

    /**
     * Joins goods ids with commas and cuts the trailing comma: ids 12 and 34 give "12,34".
     */
    private String getGoodsIdStr(List<DBUserGoods> goods) {
        StringBuilder builder = new StringBuilder();
        for(DBUserGoods good : goods) {
            builder.append(good.getGoodsId()).append(",");
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 添加置顶商品
     */
    @Override
    public void setGoodsTop(final DBUserGoods dbUserGoods) {
        // On success, the course's weight in the view's adapter list becomes getSetOperUpWeight(),
        // the list is re-sorted and the weight is stored, all before onUpGoodsSuccess runs.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .setTopGoods(dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(), dbUserGoods.getSafeBuyType(), StudyCenterUserHelper.getAuthorization())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseRes>() {
                    @Override
                    public void call(BaseRes baseRes) {
                        // doOnNext sits after observeOn(mainThread), so the adapter list and the
                        // database are updated on the main thread. This happens before onNext
                        // reports success to the view.
                        if (baseRes.isSuccessful()) {
                            List<DBUserGoods> dbUserGoodsList = getMvpView().getAdapterData();
                            setUpOperationGoodsList(dbUserGoodsList, dbUserGoods.getGoodsId(), mCourseDBDataUtil.getSetOperUpWeight());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Runs on the main thread because of the subscribeOn(mainThread) below it, so
                    // showLoading can touch views while the request itself runs on io.
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading appears in both onCompleted and onError because a stream
                        // ends with exactly one of them.
                        getMvpView().hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            getMvpView().onUpGoodsSuccess(dbUserGoods.getGoodsId());
                        } else {
                            // A failed response shows the server's status message, read from
                            // mStatus.msg.
                            getMvpView().onUpGoodsFailure(baseRes.mStatus.msg);
                        }
                    }
                })
        );
    }

    /**
     * 取消课程置顶
     */
    @Override
    public void cancelGoodsTop(final DBUserGoods dbUserGoods) {
        // Same pipeline as setGoodsTop, but a success writes weight 0 to the adapter item and the
        // database, and the list is re-sorted to match.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .cancelTopGoods(dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(), dbUserGoods.getSafeBuyType(), StudyCenterUserHelper.getAuthorization())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseRes>() {
                    @Override
                    public void call(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            List<DBUserGoods> dbUserGoodsList = getMvpView().getAdapterData();
                            setUpOperationGoodsList(dbUserGoodsList, dbUserGoods.getGoodsId(), 0);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            getMvpView().onCancelUpGoodsSuccess(dbUserGoods.getGoodsId());
                        } else {
                            getMvpView().onCancelUpGoodsFailure(baseRes.mStatus.msg);
                        }
                    }
                })
        );

    }

    /**
     * 隐藏商品信息
     */
    @Override
    public void hideGoodsInfo(final DBUserGoods dbUserGoods) {
        // On success the course is removed from the view's adapter list and -1 is stored through
        // updateDBGoodUpState, the same call the pin actions use.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .setHideGoods(dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(), dbUserGoods.getSafeBuyType(), StudyCenterUserHelper.getAuthorization())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseRes>() {
                    @Override
                    public void call(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            List<DBUserGoods> dbUserGoodsList = getMvpView().getAdapterData();
                            setHideOperationGoodsList(dbUserGoodsList, dbUserGoods.getGoodsId(), -1);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            getMvpView().onHideGoodsSuccess(dbUserGoods.getGoodsId());
                        } else {
                            getMvpView().onHideGoodsFailure(baseRes.mStatus.msg);
                        }
                    }
                })
        );
    }

    /**
     * 取消隐藏商品信息
     */
    @Override
    public void cancelHideGoodsInfo(final DBUserGoods dbUserGoods) {
        // Also removes the course from the current adapter list through setHideOperationGoodsList,
        // and stores 0 in place of the -1 written by hideGoodsInfo.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .cancelHideGoods(dbUserGoods.getGoodsId(), dbUserGoods.getSafeBuyOrderId(), dbUserGoods.getSafeBuyType(), StudyCenterUserHelper.getAuthorization())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseRes>() {
                    @Override
                    public void call(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            List<DBUserGoods> dbUserGoodsList = getMvpView().getAdapterData();
                            setHideOperationGoodsList(dbUserGoodsList, dbUserGoods.getGoodsId(), 0);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            getMvpView().onCancelHideGoodsSuccess(dbUserGoods.getGoodsId());
                        } else {
                            getMvpView().onCancelHideGoodsFailure(baseRes.mStatus.msg);
                        }
                    }
                })
        );
    }

    /**
     * Shared Gson instance used to write teacher lists as JSON in getCourseLive.
     */
    private Gson gson = new Gson();

    /**
     * 获取课程上次观看的课程信息
     */
    @Override
    public void getUserLastPlayRecord() {
        // Turns the server's latest video log into a display bean through LessonRecordDBDelegate,
        // then fills gaps from the local goods table. The database query runs inside flatMap on
        // io. A null bean becomes an error, which is only logged, so the view is never called in
        // that case.
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                        .getLatestUserVideoLog(StudyCenterUserHelper.getAuthorization())
                        .flatMap(response -> {
                            SCLastUserGoodsVideoLogRes lastUserGoodsVideoLogRes = response;

                            ShowLastUserGoodsVideoLogBean finalVideoLogBean = LessonRecordDBDelegate.getLastUserVideoLogBean(lastUserGoodsVideoLogRes);

                            //用数据库中的商品信息补全缺失的buyOrderId、category和secondCategory
                            if (finalVideoLogBean != null && finalVideoLogBean.goodsId > 0) {
                                // Looks up the current user's stored goods by the goods id in the
                                // response data, leaving out goodsType 4; only the first row found
                                // is used.
                                List<DBUserGoods> userGoodsList = DaoFactory.getInstance().getDBUserGoodsDao()
                                        .queryBuilder()
                                        .where(DBUserGoodsDao.Properties.GoodsId.eq(lastUserGoodsVideoLogRes.data.goodsId),
                                                DBUserGoodsDao.Properties.GoodsType.notEq(4),
                                                DBUserGoodsDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid()))
                                        .list();
                                if (userGoodsList != null && userGoodsList.size() > 0) {
                                    DBUserGoods dbUserGoods = userGoodsList.get(0);
                                    // A value of 0 counts as missing, so only zero fields are
                                    // replaced and values already sent by the server are kept.
                                    if (finalVideoLogBean.buyOrderId == 0) {
                                        finalVideoLogBean.buyOrderId = dbUserGoods.getBuyOrderId();
                                    }
                                    if (finalVideoLogBean.category == 0) {
                                        finalVideoLogBean.category = dbUserGoods.getCategoryId();
                                    }
                                    if (finalVideoLogBean.secondCategory == 0) {
                                        finalVideoLogBean.secondCategory = dbUserGoods.getSecondCategory();
                                    }
                                }
                            }

                            if (finalVideoLogBean != null) {
                                return Observable.just(finalVideoLogBean);
                            }
                            return Observable.error(new Exception("Get user goods video log error!"));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ShowLastUserGoodsVideoLogBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                            }

                            @Override
                            public void onNext(ShowLastUserGoodsVideoLogBean lastUserGoodsVideoLog) {
                                if (getMvpView() != null) {
                                    getMvpView().onLastPlayRecord(lastUserGoodsVideoLog);
                                }
                            }
                        })
        );
    }

    /**
     * 设置列表中指定商品的置顶权重，重新排序并更新数据库
     *
     * @param dbUserGoodsList
     */
    private void setUpOperationGoodsList(List<DBUserGoods> dbUserGoodsList, int goodsId, int weight) {
        // Gives the weight to the first item whose id matches, then re-sorts the whole list in
        // place and stores the weight. The database is written even when no item matches, but a
        // null or empty list skips both the sort and the write.
        if (dbUserGoodsList != null && dbUserGoodsList.size() > 0) {
            for (DBUserGoods upUserGoods : dbUserGoodsList) {
                if (upUserGoods.getGoodsId() == goodsId) {
                    upUserGoods.setIsGoodsUp(weight);
                    break;
                }
            }
            mCourseDBDataUtil.sortCommonTypeGoods(dbUserGoodsList);
            mCourseDBDataUtil.updateDBGoodUpState(goodsId, weight);
        }
    }

    /**
     * 从列表中移除指定商品并更新数据库中的状态
     *
     * @param dbUserGoodsList
     * @param operType        写入数据库的状态值
     */
    private void setHideOperationGoodsList(List<DBUserGoods> dbUserGoodsList, int goodsId, int operType) {
        // Removes only the first matching item through the iterator, which avoids a
        // ConcurrentModificationException during the loop. The database value is written even if
        // no item matched, but a null or empty list skips it.
        if (dbUserGoodsList != null && dbUserGoodsList.size() > 0) {
            Iterator<DBUserGoods> iterator = dbUserGoodsList.iterator();
            while (iterator.hasNext()) {
                DBUserGoods dbUserGoods = iterator.next();
                if (dbUserGoods.getGoodsId() == goodsId) {
                    iterator.remove();
                    break;
                }
            }
            mCourseDBDataUtil.updateDBGoodUpState(goodsId, operType);
        }
    }
}
