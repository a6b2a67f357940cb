/*
 * Loads the course schedule list for a goods id, trying the admin API first and falling back to
 * rows cached in the local database when the network step yields no successful response. A
 * non-empty network list is saved to the database before it is passed on. Any network failure
 * becomes a response coded -1, so that concat moves on to the cache source. When the token check
 * is enabled, some failures also post a token-invalid notice to the view on the main thread. The
 * chosen response is zipped with a user-category request, the model is delivered to the view on
 * the main thread, and the subscription joins the presenter's composite subscription.
 */
package com.zaltenex.newclass.studycenter.courseschedule.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.AdminApiBaseRes;
import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.ApiResponseCode;
import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.response.CourseScheduleListRes;
import com.edu24.data.db.entity.DBCourseSchedule;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StudyCenterCourseScheduleListModel;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的课程 - 课程（阶段）列表Presenter
 */
public class StudyCenterCourseScheduleListPresenter extends BaseMvpPresenter<IStudyCenterCourseScheduleListContract.View> implements IStudyCenterCourseScheduleListContract.Presenter {

    public StudyCenterCourseScheduleListPresenter() {
    }


    /**
     * Builds the cache source, which reads the saved rows for goodsId on subscription and copies
     * seven fields of each row into a CourseScheduleInfo. It emits one response coded OK and then
     * completes, so the first() filter below accepts it as the fallback when the network result
     * was skipped.
     */
    private Observable<CourseScheduleListRes> getCacheCourseScheduleListObservable(final int goodsId) {
        return Observable.create(new Observable.OnSubscribe<CourseScheduleListRes>() {
            @Override
            public void call(Subscriber<? super CourseScheduleListRes> subscriber) {
                CourseScheduleListRes courseScheduleListRes = new CourseScheduleListRes();
                try {
                    List<DBCourseSchedule> dbCourseScheduleList = CourseScheduleDBDelegate.getCourseScheduleListByGoodsId(goodsId);
                    // With no cached rows the data is left unset, but the response is still coded
                    // OK, so the view receives an empty result rather than an error.
                    if(dbCourseScheduleList != null && dbCourseScheduleList.size() > 0) {
                        List<CourseScheduleInfo> courseScheduleInfoList = new ArrayList<>(dbCourseScheduleList.size());
                        CourseScheduleInfo courseScheduleInfo;
                        for(DBCourseSchedule dbCourseSchedule : dbCourseScheduleList) {
                            courseScheduleInfo = new CourseScheduleInfo();
                            courseScheduleInfo.setScheduleId(dbCourseSchedule.getScheduleId());
                            courseScheduleInfo.setName(dbCourseSchedule.getScheduleName());
                            courseScheduleInfo.setAlias(dbCourseSchedule.getAlias());
                            courseScheduleInfo.setDisplayState(dbCourseSchedule.getDisplayState());
                            courseScheduleInfo.setCategoryId(dbCourseSchedule.getCategoryId());
                            courseScheduleInfo.setCategoryName(dbCourseSchedule.getCategoryName());
                            courseScheduleInfo.setSortNum(dbCourseSchedule.getSortNum());
                            courseScheduleInfoList.add(courseScheduleInfo);
                        }
                        courseScheduleListRes.setData(courseScheduleInfoList);
                    }
                    courseScheduleListRes.setCode(ApiResponseCode.OK);
                    subscriber.onNext(courseScheduleListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    YLog.error("", e);
                    // A database failure errors the concat stream, and the onErrorResumeNext after
                    // first() replaces it with a default CourseScheduleListRes.
                    subscriber.onError(e);
                }
            }
        });
    }


    @Override
    public void getCourseScheduleListByGoodsId(final int goodsId) {
        Observable<CourseScheduleListRes> netCourseScheduleListObservable = AdminApiFactory.getInstance().getAdminApi().getCourseScheduleListByGoodsId(goodsId, StudyCenterUserHelper.getAuthorization())
                .map(new Func1<CourseScheduleListRes, CourseScheduleListRes>() {
                    @Override
                    public CourseScheduleListRes call(CourseScheduleListRes courseScheduleListRes) {
                        // 1、保存排期课程列表数据到db
                        if(courseScheduleListRes != null && courseScheduleListRes.getData() != null && courseScheduleListRes.getData().size() > 0) {
                            // Only a non-empty list is saved, so a null or empty server list skips
                            // the save and leaves the database as it was.
                            CourseScheduleDBDelegate.saveDBCourseScheduleList(courseScheduleListRes.getData(), goodsId);
                        }
                        // The response is passed on even when it is not successful; the first()
                        // predicate decides whether it is used.
                        return courseScheduleListRes;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends CourseScheduleListRes>>() {
                    @Override
                    public Observable<? extends CourseScheduleListRes> call(Throwable throwable) {
                        // Every failure of the request or the map step reaches this handler:
                        // transport errors, HTTP error codes and body parsing errors.
                        boolean isJsonSyntaxException = throwable instanceof JsonSyntaxException;
                        boolean checkScheduleCourseTokenInvalid = DifferenceConfig.studentCenterDifferentService.isCheckScheduleCourseTokenInvalid();
                        // With the flag off, no token check runs and the handler only returns the
                        // -1 response.
                        if (checkScheduleCourseTokenInvalid) {
                            if (isJsonSyntaxException) {
                                try {

                                    // After a parse failure, the same list is fetched again with a
                                    // blocking execute() on the current io thread. Its body is
                                    // then read as the base response type so its token-invalid
                                    // flag can be checked.
                                    retrofit2.Response<AdminApiBaseRes> response = AdminApiFactory.getInstance().getAdminApi().getCourseScheduleListByGoodsIdSyn(goodsId, StudyCenterUserHelper.getAuthorization()).execute();
                                    AdminApiBaseRes body = response.body();
                                    if (body != null && body.isTokenInvalid() && isActive()) {
                                        YLog.info(this, "keepon call isTokenInvalid ");
                                        // This runs off the main thread, so the view is notified
                                        // through notifyTokenInvalid, which posts to the main
                                        // thread.
                                        notifyTokenInvalid();
                                    }
                                } catch (Exception e) {
                                    // Errors from the repeated request are only logged, and the
                                    // handler still falls through to the -1 response.
                                    YLog.error(this, "keepon StudyCenterCourseScheduleListPresenter call try Exception ", e);
                                }

                            } else if (throwable instanceof HttpException) {
                                HttpException exception = (HttpException) throwable;
                                retrofit2.Response<?> response = exception.response();
                                // Only an HTTP 500 that carries an error body is parsed; other
                                // status codes skip the token check.
                                if (response != null && response.code() == 500 && response.errorBody()!= null) {
                                    YLog.info(this, "keepon call response=" + response);
                                    try {
                                        Gson gson = new Gson();
                                        String str = response.errorBody().string();
                                        AdminApiBaseRes body = gson.fromJson(str, AdminApiBaseRes.class);
                                        if (body != null && body.isTokenInvalid() && isActive()) {
                                            YLog.info(this, "keepon call isTokenInvalid " + body);
                                            notifyTokenInvalid();
                                        }
                                    } catch (Exception e) {
                                        YLog.error(this, "keepon StudyCenterCourseScheduleListPresenter HttpException call try Exception ", e);
                                    }
                                }
                            }
                            YLog.error(this, "keepon StudyCenterCourseScheduleListPresenter call isJsonSyntaxException " + isJsonSyntaxException, throwable);
                        }
                        // Code -1 makes isSuccessful fail in the first() predicate, so concat then
                        // subscribes to the cache source.
                        CourseScheduleListRes courseScheduleListRes = new CourseScheduleListRes();
                        courseScheduleListRes.setCode(-1);

                        return Observable.just(courseScheduleListRes);

                    }
                });

        // concat 是前一个发送完后再发送下一个，也就是说第二个是当第一个发送完毕调用onComplete后才进行发射
        // first取出这条数据流的第一条
        // 优先取net数据，如果net数据失败返回空（实际不会为空，数据状态为异常），再去取db数据
        // 如果都没有，直接返回正常但数据为空的数据
        Observable<CourseScheduleListRes> courseScheduleListObservable = Observable.concat(netCourseScheduleListObservable, getCacheCourseScheduleListObservable(goodsId))
                .first(new Func1<CourseScheduleListRes, Boolean>() {
                    // first() takes the first successful response and unsubscribes, so the cache
                    // is never read when the network succeeds. For example, a network OK with
                    // three items is used directly, while a network failure gives -1, which is
                    // skipped, and the cache's OK response is used instead.
                    @Override
                    public Boolean call(CourseScheduleListRes result) {
                        // 只取成功的返回
                        return result != null && result.isSuccessful();
                    }
                }).onErrorResumeNext(throwable -> Observable.just(new CourseScheduleListRes()));

        // zip waits for both requests. Category failures become an empty CSProCategoryRes so they
        // cannot fail the zip, and csProCategoryRes is not used in building the model. Only the
        // schedule data, possibly none after fallback, reaches the model.
        Subscription subscription = Observable.zip(courseScheduleListObservable,
               DataApiFactory.getInstance().getCSProApi()
                        .getUserCategory(StudyCenterUserHelper.getAuthorization(), goodsId, null)
                        .onErrorResumeNext(throwable -> Observable.just(new CSProCategoryRes())),
                (courseScheduleListRes, csProCategoryRes) -> {
                    StudyCenterCourseScheduleListModel model = new StudyCenterCourseScheduleListModel();
                    model.setCourseScheduleList(courseScheduleListRes.getData());
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The subscribeOn(mainThread) placed after doOnSubscribe makes showLoading run
                    // on the main thread. The earlier subscribeOn(io) still runs the requests and
                    // the database reads on the io scheduler.
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyCenterCourseScheduleListModel>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading is called only on completion; the error path reports the
                        // failure instead.
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().onGetCourseScheduleListFailure(e);
                        }
                    }

                    @Override
                    public void onNext(StudyCenterCourseScheduleListModel model) {
                        if (isActive()) {
                            getMvpView().onGetCourseScheduleList(model);
                        }
                    }
                });

        // Adds the subscription to the presenter's composite subscription alongside its other
        // requests.
        getCompositeSubscription().add(subscription);
    }

    /**
     * Schedules the view callback on a main-thread worker. isActive is checked again when the task
     * runs, because the view may detach between the request and the callback.
     */
    private void notifyTokenInvalid() {
        AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                if (isActive()) {
                    getMvpView().onTokenInvalid();
                }
            }
        });
    }

}
