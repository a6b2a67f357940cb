/*
 * Loads a single course schedule by its id and gives it to the attached view.
 * getCourseScheduleListById calls the admin API's V2 schedule lookup with the account token and
 * shows loading when subscribed. On the main thread it then reports either the schedule in the
 * response or a failure. Unlike the other two presenters here, loading is hidden in onNext and
 * onError, while onCompleted does nothing.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.IAdminApi;
import com.edu24.data.courseschedule.response.CourseScheduleRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GoodsDetailScheduleListPresenter extends BaseMvpPresenter<IGoodsDetailScheduleListContract.ScheduleListMvpView>
        implements IGoodsDetailScheduleListContract.ScheduleListPresenter {

    @Override
    public void getCourseScheduleListById(int scheduleId) {
        final IAdminApi serverApi = AdminApiFactory.getInstance().getAdminApi();
        String hqToken = ServiceFactory.getAccountService().getHqToken();
        // Only scheduleId and the token vary between calls; the middle three arguments are always
        // passed as null, 1 and 1.
        Subscription subscription =  serverApi.getCourseScheduleByIdV2(scheduleId, null, 1,1, hqToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseScheduleRes>() {
                    // Nothing to do here because onNext and onError each hide loading themselves.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetGoodsListFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CourseScheduleRes courseGoodsListRes) {
                        if (isActive()) {
                            // Loading is hidden before checking the payload, so it is cleared on
                            // both the success and the empty-response branch below.
                            getMvpView().hideLoading();
                            // A null response or null data becomes a fixed-message HqException,
                            // passed to the same failure callback used for network errors.
                            if (courseGoodsListRes != null && courseGoodsListRes.getData() != null) {
                                getMvpView().onGetGoodsListSuccess(courseGoodsListRes.getData());
                            } else {
                                getMvpView().onGetGoodsListFailed(new HqException("加载课程表失败"));
                            }
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
