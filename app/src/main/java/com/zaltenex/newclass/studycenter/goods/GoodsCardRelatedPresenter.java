/*
 * Fetches goods lists for a goods card view and hands the results to the attached view. One entry
 * point requests the user's upgrade list and the recommend list together and merges them into a
 * MoreFineCourseModel. The other requests the recommend list alone. Both run the request on an io
 * thread, show the loading view when subscribed on the main thread, and deliver on the main
 * thread. Each callback hides the loading view before reporting success or failure, and only while
 * the presenter is active.
 */
package com.zaltenex.newclass.studycenter.goods;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.impl.IOtherjApi;
import com.edu24.data.server.response.GoodsGroupRes;
import com.edu24.data.server.sc.entity.MoreFineCourseModel;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Loads the goods card lists for GoodsCardRelatedContract.View. Every subscription goes into the
 * composite subscription.
 */
public class GoodsCardRelatedPresenter extends BaseMvpPresenter<GoodsCardRelatedContract.View>
        implements GoodsCardRelatedContract.Presenter {

    @Override
    public void getUserUpgradeAndRecommendList(String passport, long orderId, long goodsId, boolean isUpgrade) {
        // Both requests are built from the same API instance. Nothing is sent until zip is
        // subscribed below.
        IOtherjApi otherjApi = DataApiFactory.getInstance().getOtherjApi();
        // Each request's error is replaced by an empty GoodsGroupRes, so zip still emits when one
        // side fails. The view then gets the other list instead of a failure.
        Observable<GoodsGroupRes> upgradeObservable = otherjApi.getUserUpgradeList(passport, orderId, goodsId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupRes>>() {
                    @Override
                    public Observable<? extends GoodsGroupRes> call(Throwable throwable) {
                        // Here `this` is the anonymous Func1, so that object is what gets passed
                        // to the logger.
                        YLog.error(this, "get getUserUpgrade goods error!", throwable);
                        // Whether this empty response adds a list is decided by the zip function's
                        // isSuccessful and data checks, not here.
                        return Observable.just(new GoodsGroupRes());
                    }
                });

        Observable<GoodsGroupRes> recommendObservable = otherjApi.getRecommendListByGoodsId(passport, goodsId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends GoodsGroupRes>>() {
                    @Override
                    public Observable<? extends GoodsGroupRes> call(Throwable throwable) {
                        YLog.error(this, "get getRecommendObservable goods error!", throwable);
                        return Observable.just(new GoodsGroupRes());
                    }
                });

        // zip waits for both requests and combines their responses into one MoreFineCourseModel.
        getCompositeSubscription().add(
                Observable.zip(
                        upgradeObservable,
                        recommendObservable,
                        new Func2<GoodsGroupRes, GoodsGroupRes, MoreFineCourseModel>() {
                            @Override
                            public MoreFineCourseModel call(GoodsGroupRes upGradegoodsGroupRes, GoodsGroupRes recommendGroupRes) {
                                // The model starts with no lists. For example, if the upgrade
                                // request fails and the recommend request succeeds with three
                                // goods, only the recommend list of three is set.
                                MoreFineCourseModel moreFineCourseModel = new MoreFineCourseModel();

                                // An unsuccessful or data-less response leaves that list unset in
                                // the model.
                                if (upGradegoodsGroupRes != null && upGradegoodsGroupRes.isSuccessful() && upGradegoodsGroupRes.data != null) {
                                    // The server's list object is edited in place and then stored
                                    // in the model as that same list.
                                    List<GoodsGroupListBean> upGradeList = upGradegoodsGroupRes.data;
                                    for (GoodsGroupListBean goodsGroupListBean : upGradeList) {
                                        // A missing second-category name is filled in from the
                                        // category code. Null entries are skipped but stay in the
                                        // list.
                                        if ( goodsGroupListBean != null && TextUtils.isEmpty(goodsGroupListBean.getSecondCategoryName())) {
                                          // Only entries whose name is null or empty are changed.
                                          // Entries that already have a name keep it.
                                          goodsGroupListBean.setSecondCategoryName(EntityConvertUtils.getCategoryName(goodsGroupListBean.getSecondCategory()));
                                        }
                                    }
                                    moreFineCourseModel.setUpgradeList(upGradeList);
                                }
                                if (recommendGroupRes != null && recommendGroupRes.isSuccessful() && recommendGroupRes.data != null) {
                                    moreFineCourseModel.setRecommendList(recommendGroupRes.data);
                                }
                                return moreFineCourseModel;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // The outer subscribeOn(mainThread) makes this action run on the
                                // main thread. The inner subscribeOn(io) still moves the zipped
                                // requests onto an io thread. The view is only null-checked here,
                                // not checked with isActive.
                                if (getMvpView() != null) {
                                    getMvpView().showLoadingView();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MoreFineCourseModel>() {
                            // The loading view is already hidden in onNext or onError, so
                            // completion needs no work.
                            @Override
                            public void onCompleted() {

                            }

                            // Request errors are already turned into empty responses upstream.
                            // Failures reach this method from later steps, such as an exception
                            // thrown inside the zip function.
                            @Override
                            public void onError(Throwable e) {
                                // isActive keeps results from reaching a detached view. Loading is
                                // hidden before either callback.
                                if (isActive()) {
                                    getMvpView().hideLoadingView();
                                    getMvpView().onGetUserUpgradeAndRecommendListFailure(e);
                                }
                            }

                            @Override
                            public void onNext(MoreFineCourseModel fineCourseModel) {
                                if (isActive()) {
                                    getMvpView().hideLoadingView();
                                    getMvpView().onGetUserUpgradeAndRecommendListSuccess(fineCourseModel);
                                }
                            }
                        })
        );
    }

    /**
     * Same scheduling and loading pattern as the combined request, but for the recommend list
     * only. Its entries are passed through without the second-category name fill-in.
     */
    @Override
    public void getRecommendListByGoodsId(String passport, long goodsId, boolean isNotUseLoadingDialog) {
        // Unlike the combined request, an error here goes straight to the failure callback.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getRecommendListByGoodsId(passport, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the later subscribeOn(mainThread),
                        // before the request starts on the io thread.
                        if (getMvpView() != null) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsGroupRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors arrive here directly, because this chain has
                        // no onErrorResumeNext.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onGetRecommendListByGoodsIdFailure(e);
                        }
                    }

                    @Override
                    public void onNext(GoodsGroupRes goodsGroupRes) {
                        // The response is read only while the view is active. Otherwise the result
                        // is dropped without any callback.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // An unsuccessful response is reported as a failure carrying the
                            // server message.
                            if (goodsGroupRes.isSuccessful()) {
                                // The data list is handed over as received, so it may be whatever
                                // the server returned, including null.
                                getMvpView().onGetRecommendListByGoodsIdSuccess(goodsGroupRes.data);
                            } else {
                                // The failure callback is shared with onError, so the view cannot
                                // tell a transport error from a server-side rejection except by
                                // the exception type.
                                getMvpView().onGetRecommendListByGoodsIdFailure(new HqException(goodsGroupRes.getMessage()));
                            }
                        }
                    }
                }));
    }
}
