/*
 * Loads the goods list of a course group and hands it to the attached view. getGoodsListInCourse
 * reads the account's token and calls the admin API with it. It then turns the single response
 * into either a success callback carrying the data list or a failure callback. The loading
 * indicator is shown when the request is subscribed and hidden on completion or error. Every view
 * call is guarded by isActive(), and the subscription is kept in the presenter's composite
 * subscription.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.IAdminApi;
import com.edu24.data.courseschedule.response.CourseGoodsListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GoodsDetailCoursePresenter extends BaseMvpPresenter<IGoodsDetailCourseScheduleContract.CourseScheduleMvpView>
        implements IGoodsDetailCourseScheduleContract.CourseSchedulePresenter {

    @Override
    public void getGoodsListInCourse(int groupId) {
        final IAdminApi serverApi = AdminApiFactory.getInstance().getAdminApi();
        String hqToken = ServiceFactory.getAccountService().getHqToken();
        // subscribeOn(io) sits nearest the source, so the network call runs on an IO thread. The
        // later subscribeOn(mainThread) only decides where doOnSubscribe runs, so showLoading is
        // called on the main thread, and observeOn delivers every callback there too.
        Subscription subscription =  serverApi.getCourseGoodsList(groupId, hqToken)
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
                .subscribe(new Subscriber<CourseGoodsListRes>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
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
                    public void onNext(CourseGoodsListRes courseGoodsListRes) {
                        if (isActive()) {
                            // A response that arrives but is null or has null data is reported as
                            // a failure with a fixed-message HqException; onCompleted still
                            // follows and hides the loading indicator.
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
