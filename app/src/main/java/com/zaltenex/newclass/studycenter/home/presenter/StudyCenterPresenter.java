/*
 * Drives the study center home screen by fetching its data and passing results to the MVP view.
 * Each public method builds an RxJava 1 chain that runs the request on the io scheduler and
 * delivers on the Android main thread, and adds the subscription to the composite subscription.
 * getStudyCenterData zips five requests into one StudyCenterDataModel, giving each request its own
 * fallback so one failure does not sink the screen. The course list can fall back to the local
 * database. Purchased second categories are kept in the disk LRU cache under a per-user key, and
 * getSecondCategoryIds later reads that entry to build the live calendar query. The "today has
 * live" answer is cached under a per-day, per-user key that refreshTodayHasLiveKey must keep
 * current, and private school state is written to PrefStore.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.edu24.data.server.entity.CSCategoryTotalBean;
import com.edu24.data.server.faq.response.FaqNoReadBeanRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.CSCategoryTotalBeanListRes;
import com.edu24.data.server.response.StudyCenterBannerRes;
import com.edu24.data.server.sc.entity.OutDayGoods;
import com.edu24.data.server.sc.entity.UserBuyGoodsSecondCategory;
import com.edu24.data.server.sc.reponse.OutDayGoodsRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.edu24.data.server.sc.reponse.SCListBuyProductRes;
import com.edu24.data.server.sc.reponse.SCUserDealInstructRes;
import com.edu24.data.server.sc.reponse.SCWelcomeTipsRes;
import com.edu24.data.server.sc.reponse.UserBuyGoodsSecondCategoryRes;
import com.edu24.data.server.study.response.LiveCalendarTipRes;
import com.edu24.data.server.study.response.TrainingCampRec;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.home.entity.StudyCenterCourseResult;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterDataModel;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.mvp.MvpUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.schedulers.TimeInterval;

public class StudyCenterPresenter extends StudyCenterCoursePresenter<StudyCenterContract.IStudyCenterMvpView> implements StudyCenterContract.IStudyCenterPresenter<StudyCenterContract.IStudyCenterMvpView> {
    private Context mContext;
    //当天是否有直播的缓存key
    private String mTodayHasLiveKey;

    /**
     * Shared by the purchased-category cache (written in getStudyCenterData, read in
     * getSecondCategoryIds) and the today-has-live cache (getIsTodayHasLive and
     * getIsTodayHasLiveCache).
     */
    private final SimpleDiskLruCache mSimpleDiskLruCache;

    public StudyCenterPresenter(Context activity, SimpleDiskLruCache simpleDiskLruCache) {
        mContext = activity;
        mSimpleDiskLruCache = simpleDiskLruCache;
        // Built at construction so getIsTodayHasLive has a valid key without an earlier refresh
        // call.
        refreshTodayHasLiveKey();
    }

    @Override
    public void refreshTodayHasLiveKey() {
        // Formats with the default locale and time zone, so "today" means the device's local
        // calendar day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        // The date string and user id are joined with no separator. For user id 42 the key ends in
        // the yyyy-MM-dd text directly followed by 42.
        mTodayHasLiveKey = String.format("key_get_Is_Today_Has_Live%s%s", formatter.format(date), StudyCenterUserHelper.getUserId());
    }

    @Override
    public void getStudyCenterData(int secondCategory, int goodsType, int viewStatus, int refresh, int intentExamId) {
        resetPage();
        String token = ServiceFactory.getAccountService().getHqToken();
        Observable<SCWelcomeTipsRes> welcomeTipsResObservable;
        // Requests the welcome tips at most once per calendar day. If the stored welcome-tips time
        // falls on today, an empty response stands in and no request is made.
        if (TimeUtils.isSameDay(PrefStore.getInstance().getStudyCenterWelcomeTipsTime(), System.currentTimeMillis())) {
            welcomeTipsResObservable = Observable.just(new SCWelcomeTipsRes());
        } else {
            // A failed request becomes an empty response, so zip still gets a value and the tips
            // just stay empty.
            welcomeTipsResObservable = DataApiFactory.getInstance().getOtherjApi().getStudyCenterWelcomeTips(token)
                    .onErrorResumeNext(throwable -> Observable.just(new SCWelcomeTipsRes()));
        }
        Observable<SCUserDealInstructRes> scUserDealInstructResObservable = DataApiFactory.getInstance().getOtherjApi().getUserDealInstruct(token)
                .onErrorResumeNext(throwable -> Observable.just(new SCUserDealInstructRes()));
        // Ad type 5 and intentExamId go to the ad endpoint. On error the failure is logged and an
        // empty banner response is emitted, which the zip function skips because it is not
        // successful.
        Observable<StudyCenterBannerRes> bannerResObservable = DataApiFactory.getInstance().getOtherjApi().getAdByType(5, token, intentExamId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterBannerRes>>() {
                    @Override
                    public Observable<? extends StudyCenterBannerRes> call(Throwable throwable) {
                        YLog.error(this, "get study center banner error!", throwable);
                        return Observable.just(new StudyCenterBannerRes());
                    }
                });
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, date, 0, 0, 0);


        // 缓存课程如果有则读取
        Observable<StudyCenterCourseResult> cacheCourseObservable = Observable.create(new Observable.OnSubscribe<StudyCenterCourseResult>() {
            @Override
            public void call(Subscriber<? super StudyCenterCourseResult> subscriber) {
                try {
                    StudyCenterCourseResult resultRes = new StudyCenterCourseResult();
                    List<DBUserGoods> list = mCourseDBDataUtil.getDBUserGoods(secondCategory, goodsType, viewStatus);
                    resultRes.setCache(true);
                    resultRes.setCourseList(list);
                    resultRes.setSuccess(true);
                    subscriber.onNext(resultRes);
                    subscriber.onCompleted();
                } catch (Exception throwable) {
                    subscriber.onError(throwable);
                }
            }
        });

        // Passes null instead of secondCategory when it is zero or negative. Any network error is
        // turned into a result with success false, so the concat below moves on to the cache
        // instead of failing.
        Observable<StudyCenterCourseResult> netCourseListResObservable = getCourseDataObservable(token, secondCategory > 0 ? secondCategory : null, goodsType, viewStatus, from, rowsCount)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> call(Throwable throwable) {
                        StudyCenterCourseResult resultRes = new StudyCenterCourseResult();
                        resultRes.setSuccess(false);
                        return Observable.just(resultRes);
                    }
                });

        // concat subscribes to the cache only after the network source completes, and first()
        // stops at the first successful item. If the network succeeds, the database is never read.
        // If the network result has success false, the cached result (always successful) is used.
        // If the database read throws, first() errors and the resume below emits a result with
        // success false.
        Observable<StudyCenterCourseResult> courseListResObservable = Observable.concat(netCourseListResObservable, cacheCourseObservable)
                .first(new Func1<StudyCenterCourseResult, Boolean>() {
                    @Override
                    public Boolean call(StudyCenterCourseResult result) {
                        return result != null && result.isSuccess();
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> call(Throwable throwable) {
                        StudyCenterCourseResult resultRes = new StudyCenterCourseResult();
                        resultRes.setSuccess(false);
                        return Observable.just(resultRes);
                    }
                });

        // On a successful response the whole response is stored as JSON under
        // "study_center_user_course_category_" plus the user id. getSecondCategoryIds later reads
        // this entry back.
        Observable<UserBuyGoodsSecondCategoryRes> userBuyGoodsSecondCategoryResObservable = DataApiFactory.getInstance().getOtherjApi().getUserBuyGoodsSecondCategory(token)
                .doOnNext(new Action1<UserBuyGoodsSecondCategoryRes>() {
                    @Override
                    public void call(UserBuyGoodsSecondCategoryRes userBuyGoodsSecondCategoryRes) {
                        if (userBuyGoodsSecondCategoryRes != null && userBuyGoodsSecondCategoryRes.isSuccessful()) {
                            Gson gson = new Gson();
                            String json = gson.toJson(userBuyGoodsSecondCategoryRes);
                            mSimpleDiskLruCache.set("study_center_user_course_category_" + StudyCenterUserHelper.getUserId(), json);
                            YLog.info("", "cache userBuyGoodsSecondCategoryRes success! ");
                        }
                    }
                })
                .onErrorResumeNext(throwable -> {
                    // On error, the last cached response for this user is parsed and emitted. With
                    // no cache entry, an empty response is emitted so the zip can still complete.
                    if (mSimpleDiskLruCache.contains("study_center_user_course_category_" + StudyCenterUserHelper.getUserId())) {
                        Gson gson = new Gson();
                        String json = mSimpleDiskLruCache.getString("study_center_user_course_category_" + StudyCenterUserHelper.getUserId());
                        UserBuyGoodsSecondCategoryRes userBuyGoodsSecondCategoryRes = gson.fromJson(json, UserBuyGoodsSecondCategoryRes.class);
                        YLog.info("", "load userBuyGoodsSecondCategoryRes cache!");
                        return Observable.just(userBuyGoodsSecondCategoryRes);
                    }
                    return Observable.just(new UserBuyGoodsSecondCategoryRes());
                });

        // zip waits for one item from each of the five sources and merges them into one model.
        // Each piece is set only when its response is present, and the banner only when it
        // succeeded, so the view must handle missing parts.
        getCompositeSubscription().add(Observable.zip(welcomeTipsResObservable, scUserDealInstructResObservable, bannerResObservable, courseListResObservable, userBuyGoodsSecondCategoryResObservable,
                (SCWelcomeTipsRes welcomeTipsRes, SCUserDealInstructRes userDealInstructRes, StudyCenterBannerRes bannerRes,
                 StudyCenterCourseResult courseListRes, UserBuyGoodsSecondCategoryRes userBuyGoodsSecondCategoryRes) -> {
                    StudyCenterDataModel model = new StudyCenterDataModel();
                    if (welcomeTipsRes != null) {
                        model.setWelcomeTips(welcomeTipsRes.getData());
                    }
                    if (userDealInstructRes != null && userDealInstructRes.getData() != null) {
                        model.setDealCount(userDealInstructRes.getData().getDealCount());
                        model.setIsFirstDeal(userDealInstructRes.getData().getIsFirstDeal());
                        model.setUserGuideVideoUrl(userDealInstructRes.getData().getVideoUrl());
                    }
                    if (bannerRes != null && bannerRes.isSuccessful()) {
                        model.setBanner(bannerRes.getData());
                    }
                    if (courseListRes != null) {
                        model.setStudyCenterCourseResult(courseListRes);
                    }
                    if (userBuyGoodsSecondCategoryRes != null) {
                        model.setUserBuyGoodsSecondCategoryList(userBuyGoodsSecondCategoryRes.getData());
                    }
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // In RxJava 1 the subscribeOn nearest the source decides where the
                        // requests run (io). This doOnSubscribe sits below the later
                        // subscribeOn(mainThread), so showLoading runs on the main thread.
                        if (getMvpView() != null)
                            getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyCenterDataModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(StudyCenterDataModel res) {
                        // A result that arrives after logout is dropped without reaching the view.
                        if (!StudyCenterUserHelper.isLogined()) {
                            return;
                        }
                        StudyCenterCourseResult courseResult = res != null ? res.getStudyCenterCourseResult() : null;
                        // Only courses from the network are appended to the shared data list.
                        // Cached courses are still passed to the view through the model but do not
                        // enter the paging list.
                        if (courseResult != null && !courseResult.isCache() && courseResult.getCourseList() != null) {
                            dataList.addAll(courseResult.getCourseList());
                        }
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            if (res != null) {
                                getMvpView().onGetStudyCenterDataSuccess(res);
                            } else {
                                getMvpView().onGetStudyCenterDataFailed();
                            }
                        }
                    }
                }));
    }

    @Override
    public void getOutDayGoods() {
        String token = ServiceFactory.getAccountService().getHqToken();
        Observable<List<OutDayGoods>> observable = DataApiFactory.getInstance().getOtherjApi().getOutDayGoods(token)
                .map(new Func1<OutDayGoodsRes, List<OutDayGoods>>() {
                    @Override
                    public List<OutDayGoods> call(OutDayGoodsRes outDayGoodsRes) {
                        // Only a successful response with a non-empty data list is filtered. Any
                        // other response becomes an empty list, so the view always gets a non-null
                        // list.
                        if (outDayGoodsRes != null && outDayGoodsRes.isSuccessful() && (outDayGoodsRes.getData() != null)
                                && outDayGoodsRes.getData().size() > 0) {
                            IOutDayGoodsFilter iOutDayGoodsFilter = new OutDayGoodsFilter();
                            // Leaves it to OutDayGoodsFilter to decide which entries pass to the
                            // view.
                            List<OutDayGoods> outDayGoodsList = iOutDayGoodsFilter.filterOutDayGoods(outDayGoodsRes.getData());
                            return outDayGoodsList;
                        } else {
                            return new ArrayList<OutDayGoods>(0);
                        }
                    }
                });
        getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OutDayGoods>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "get out day goods error");
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(List<OutDayGoods> res) {
                        // The list is not passed on if the user logged out while the request was
                        // running.
                        if (!StudyCenterUserHelper.isLogined()) {
                            return;
                        }
                        getMvpView().onGetOutDayGoodsSuccess(res);
                    }
                }));
    }

    @Override
    public void getIsHaveNoReadFaq() {
        getCompositeSubscription().add(DataApiFactory.getInstance().getFAQQuestionJApi().getNoReadRecord(StudyCenterUserHelper.getAuthorization(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FaqNoReadBeanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(FaqNoReadBeanRes res) {
                        // A failed response, missing data or a total of 0 all report false, so the
                        // view can clear an unread marker.
                        if (res.isSuccessful() && res.data != null && res.data.total > 0) {
                            if (getMvpView() != null) {
                                getMvpView().isHaveNoReadReq(true);
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().isHaveNoReadReq(false);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getPrivateSchoolInfos() {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().getCSCategoryTotalBeanList(StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSCategoryTotalBeanListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(CSCategoryTotalBeanListRes res) {
                        List<CSCategoryTotalBean> cstegoryTotalBeanList = res.data;
                        if (cstegoryTotalBeanList != null && cstegoryTotalBeanList.size() > 0) {
                            //只有一个班级，需要判断内部的课程班级列表是否为空
                            if (cstegoryTotalBeanList.size() == 1) {
                                List<CSCategoryTotalBean.CSCategoryBean> categoryBeanList = cstegoryTotalBeanList.get(0).category_list;
                                if (categoryBeanList != null && categoryBeanList.size() > 0) {
                                    saveCSCategoryInfo(cstegoryTotalBeanList);
                                    setCSCategoryListEnterInfo(cstegoryTotalBeanList);
                                } else {
                                    YLog.info(this, "categoryBeanList is empty");
                                    // Set to false directly and then again by
                                    // setCSCategoryListEnterInfo(null), so the result is the same
                                    // either way.
                                    PrefStore.getInstance().setIsHavePrivateSchool(false);
                                    setCSCategoryListEnterInfo(null);
                                }
                            } else {
                                // With two or more groups, inner category lists are not checked;
                                // the list is saved whole.
                                saveCSCategoryInfo(cstegoryTotalBeanList);
                                setCSCategoryListEnterInfo(cstegoryTotalBeanList);
                            }
                        } else {
                            YLog.info(this, "cstegoryTotalBeanList is empty");
                            PrefStore.getInstance().setIsHavePrivateSchool(false);
                            setCSCategoryListEnterInfo(null);
                        }
                    }
                }));
    }

    /**
     * 保存私塾信息
     *
     * @param csCategoryTotalBeanList
     */
    private void saveCSCategoryInfo(List<CSCategoryTotalBean> csCategoryTotalBeanList) {
        Gson gson = new Gson();
        String csCategoryInfoString = gson.toJson(csCategoryTotalBeanList);
        YLog.info(this, "saveCSCategoryInfo: " + csCategoryInfoString);
        PrefStore.getInstance().saveCSCategoryInfos(csCategoryInfoString);
    }

    /**
     * 记录用户是否有私塾班级，并且班级在有效期内
     *
     * @param csCategoryTotalBeanList
     */
    private void setCSCategoryListEnterInfo(List<CSCategoryTotalBean> csCategoryTotalBeanList) {
        if (csCategoryTotalBeanList != null && csCategoryTotalBeanList.size() > 0) {
            for (int i = 0; i < csCategoryTotalBeanList.size(); i++) {
                //判断是否过期
                CSCategoryTotalBean csCategoryTotalBean = csCategoryTotalBeanList.get(i);
                // Uses <=, so a group whose end time equals the current millisecond still counts
                // as valid.
                if (System.currentTimeMillis() <= csCategoryTotalBean.taskEndTime) {
                    PrefStore.getInstance().setIsHavePrivateSchool(true);
                    return;
                }
            }
            PrefStore.getInstance().setIsHavePrivateSchool(false);
        } else {
            PrefStore.getInstance().setIsHavePrivateSchool(false);
        }
    }

    @Override
    public void getAssistTeacherByOrderId(long orderId) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().getAssistTeacherByOrderId1(
                StudyCenterUserHelper.getAuthorization(), orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatSaleRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoadingView();
                            getMvpView().onGetAssistTeacherFailed();
                        }
                    }

                    @Override
                    public void onNext(WechatSaleRes res) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoadingView();
                            // A null response, an unsuccessful one or one without data is reported
                            // as failure, the same as a network error.
                            if (res != null && res.isSuccessful() && res.getData() != null) {
                                getMvpView().onGetAssistTeacher(res, orderId);
                            } else {
                                getMvpView().onGetAssistTeacherFailed();
                            }
                        }
                    }
                }));
    }

    @Override
    public void checkTrainingCamp(int goodsId, long buyOrderId) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterClientApi().checkTrainingCamp(goodsId,
                StudyCenterUserHelper.getUserSecToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrainingCampRec>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoadingView();
                            getMvpView().onGetTrainingCampFailed(buyOrderId);
                        }
                    }

                    @Override
                    public void onNext(TrainingCampRec trainingCampRec) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoadingView();
                            // Only a successful response with data counts as a training camp;
                            // anything else goes to the failure callback.
                            if (trainingCampRec != null && trainingCampRec.isSuccessful() && trainingCampRec.getData() != null) {
                                getMvpView().onGetTrainingCamp(trainingCampRec, buyOrderId);
                            } else {
                                getMvpView().onGetTrainingCampFailed(buyOrderId);
                            }
                        }
                    }
                }));
    }


    /**
     * 获取当天是否有直播
     */
    @Override
    public void getIsTodayHasLive() {
        Observable<BooleanRes> remoteObservable = DataApiFactory.getInstance().getStudyCenterApi().getIsTodayHaveLive(StudyCenterUserHelper.getAuthorization())
                .doOnNext(new Action1<BooleanRes>() {
                    @Override
                    public void call(BooleanRes booleanRes) {
                        // Only successful responses are cached, so a cached value always passes
                        // the first() check below. The server is therefore asked at most once per
                        // day per user while the key stays current.
                        if (booleanRes.isSuccessful()) {
                            mSimpleDiskLruCache.set(mTodayHasLiveKey, cacheToJson(booleanRes));
                        }
                    }
                })
                .subscribeOn(Schedulers.io());

        // concat subscribes to the remote request only after the cache source completes without an
        // item that first() accepts. If neither source gives a successful response, first()
        // signals an error and onError reports false.
        getCompositeSubscription().add(Observable.concat(getIsTodayHasLiveCache(), remoteObservable)
                .first(new Func1<BooleanRes, Boolean>() {
                    @Override
                    public Boolean call(BooleanRes booleanRes) {
                        return booleanRes != null && booleanRes.isSuccessful();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoadingView();
                            YLog.error("getIsTodayHaveLive", e);
                            getMvpView().onGetIsTodayHasLiveResult(false);
                        }
                    }

                    @Override
                    public void onNext(BooleanRes result) {
                        if (getMvpView() != null && result != null) {
                            getMvpView().hideLoadingView();
                            // Passes the response's data field on as the answer, so a successful
                            // response decides true or false by its own value.
                            getMvpView().onGetIsTodayHasLiveResult(result.data);
                        } else if (getMvpView() != null) {
                            getMvpView().onGetIsTodayHasLiveResult(false);
                        }
                    }
                }));
    }

    /**
     * Serializes the response with Gson for the disk cache. A null response gives an empty string
     * instead of JSON.
     */
    protected String cacheToJson(BooleanRes cacheBean) {
        if (cacheBean == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(cacheBean);
    }

    /**
     * Emits the cached response for the current key, or nothing when the key is absent. Read or
     * parse errors are swallowed into an empty stream, so the concat in getIsTodayHasLive falls
     * through to the network.
     */
    private Observable<BooleanRes> getIsTodayHasLiveCache() {
        return Observable.create(new Observable.OnSubscribe<BooleanRes>() {
            @Override
            public void call(Subscriber<? super BooleanRes> subscriber) {
                try {
                    if (mSimpleDiskLruCache.contains(mTodayHasLiveKey)) {
                        Gson gson = new Gson();
                        String json = mSimpleDiskLruCache.getString(mTodayHasLiveKey);
                        BooleanRes BooleanRes = gson.fromJson(json, BooleanRes.class);
                        subscriber.onNext(BooleanRes);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends BooleanRes>>() {
            @Override
            public Observable<? extends BooleanRes> call(Throwable throwable) {
                return Observable.empty();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the comma-separated category id list on the io scheduler, because it reads the disk
     * cache, then requests the live calendar tip with the fixed argument 1 and those ids.
     */
    public void getLiveCalendarTip(Context context) {
        getCompositeSubscription().add(Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(Emitter<String> stringEmitter) {
                // Runs inside the emitter, so a failure while reading the cache ends the chain in
                // onError, which does nothing.
                String secondCategoryIds = getSecondCategoryIds(context);
                stringEmitter.onNext(secondCategoryIds);
                stringEmitter.onCompleted();
            }
        }, Emitter.BackpressureMode.NONE)
                .flatMap(new Func1<String, Observable<LiveCalendarTipRes>>() {
                    @Override
                    public Observable<LiveCalendarTipRes> call(String tips) {
                        return DataApiFactory.getInstance().getStudyCenterApi()
                                .getStudyCenterLiveCalendarTip(StudyCenterUserHelper.getAuthorization(), 1, tips);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCalendarTipRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LiveCalendarTipRes tipRes) {
                        // Shows the tip only while the presenter is active and the response holds
                        // at least one entry. Empty or failed responses are dropped silently.
                        if (getMvpView() != null && isActive() && tipRes.isSuccessful() && tipRes.getData() != null && tipRes.getData().size() > 0) {
                            getMvpView().onShowLiveCalendarTip(tipRes);
                        }
                    }
                }));
    }

    /**
     * Joins the intended exam id and the cached purchased second category ids into one
     * comma-separated string. For example, intended exam 12 and cached categories 12 and 34 give
     * "12,34". With no valid intent and no cache, it returns an empty string.
     */
    private String getSecondCategoryIds(Context context) {
        StringBuilder secondCategoryIds = new StringBuilder();

        //意向考试
        int intentionExamId = 0;
        try {
            String intentionExamIdStr = ServiceFactory.getAppService().getIntentIdString(context);
            // If reading or parsing throws, intentionExamId keeps its last value (0 when parsing
            // failed), nothing is appended and cached categories are still processed.
            intentionExamId = Integer.parseInt(intentionExamIdStr);
            // Zero and negative ids are left out of the list.
            if (intentionExamId > 0) {
                secondCategoryIds.append(intentionExamId).append(",");
            }
        } catch (Exception e) {
            YLog.error(this, "get Exam Intention fail");
            e.printStackTrace();
        }

        //其他课程
        if (mSimpleDiskLruCache.contains("study_center_user_course_category_" + StudyCenterUserHelper.getUserId())) {
            Gson gson = new Gson();
            String json = mSimpleDiskLruCache.getString("study_center_user_course_category_" + StudyCenterUserHelper.getUserId());
            UserBuyGoodsSecondCategoryRes userBuyGoodsSecondCategoryRes = gson.fromJson(json, UserBuyGoodsSecondCategoryRes.class);
            YLog.info("", "load userBuyGoodsSecondCategoryRes cache!");
            List<UserBuyGoodsSecondCategory> userBuyGoodsSecondCategoryList = userBuyGoodsSecondCategoryRes.getData();
            if (userBuyGoodsSecondCategoryList != null && userBuyGoodsSecondCategoryList.size() > 0) {
                for (UserBuyGoodsSecondCategory secondCategory :
                        userBuyGoodsSecondCategoryList) {
                    // Skips the category equal to the intended exam id so it is not listed twice.
                    if (intentionExamId != secondCategory.getSecondCategoryId()) {
                        secondCategoryIds.append(secondCategory.getSecondCategoryId()).append(",");
                    }
                }
            }
        }

        //去掉最后的“，”
        if (secondCategoryIds.length() > 0) {
            // Every id is appended with a trailing comma, so dropping the last character removes
            // only that final separator.
            return secondCategoryIds.substring(0, secondCategoryIds.length() - 1);
        }

        return "";
    }

    @Override
    public void sleepUserCallback(String sleepUserPushId, String source) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi().sleepUserCallback(StudyCenterUserHelper.getAuthorization(), sleepUserPushId, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SCBaseResponseRes<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SCBaseResponseRes<Boolean> booleanSCBaseResponseRes) {

                    }
                }));
    }

    @Override
    public void getListGoodsCategorySort(DBUserGoods dbUserGoods) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .getListUserGoodsPlanTotalCategorySort(StudyCenterUserHelper.getAuthorization(),
                        dbUserGoods.getBuyType(),
                        dbUserGoods.getGoodsId(),
                        dbUserGoods.getBuyOrderId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the later subscribeOn(mainThread),
                        // like the other loading hooks in this class.
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCListBuyProductRes>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        // A failure is reported through the same success callback with null data,
                        // so the view treats null as "no sort available" for this goods item.
                        getMvpView().onListGoodsCategorySortSuccess(null, dbUserGoods);
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(SCListBuyProductRes res) {
                        getMvpView().onListGoodsCategorySortSuccess(res.getData(), dbUserGoods);
                    }
                }));
    }

    @Override
    public void getCSProUserCategory(DBUserGoods dbUserGoods) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getUserExpireCategory(StudyCenterUserHelper.getAuthorization(),
                        dbUserGoods.getGoodsId(), null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProCategoryRes>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        getMvpView().onGetCSProUserCategorySuccess(null, dbUserGoods);
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(CSProCategoryRes csProCategoryRes) {
                        // A null or unsuccessful response is reported as null data through the
                        // success callback, the same as the network error path below.
                        if (csProCategoryRes == null || !csProCategoryRes.isSuccessful()) {
                            getMvpView().onGetCSProUserCategorySuccess(null, dbUserGoods);
                        } else {
                            getMvpView().onGetCSProUserCategorySuccess(csProCategoryRes.getData(), dbUserGoods);
                        }
                    }
                }));
    }

    @Override
    public void reportOfflineStudyActionLog() {
        MvpUtils.subscribe(Observable.interval(1, TimeUnit.MINUTES).timeInterval(),
                getCompositeSubscription(),
                getMvpView(),
                new Action1<TimeInterval<Long>>() {
                    @Override
                    public void call(TimeInterval<Long> longTimeInterval) {
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }
        );
    }


}
