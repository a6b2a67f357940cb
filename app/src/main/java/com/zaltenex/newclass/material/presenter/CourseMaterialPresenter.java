/*
 * Fetches a course's material category list and reports it to the attached view. getCategoryList
 * sends the account token and goods id, and shows loading as the request starts. On the main
 * thread it then hides loading and hands the view the list, a failure signal for a null reply, or
 * the error. Every view call is skipped while getMvpView() is null.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.material.response.MaterialCategoryListRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CourseMaterialPresenter extends BaseMvpPresenter<CourseMaterialContract.ICourseMaterialMvpView>
        implements CourseMaterialContract.ICourseMaterialPresenter<CourseMaterialContract.ICourseMaterialMvpView> {

    @Override
    public void getCategoryList(int goodsId) {
        // The request joins the presenter's composite subscription so it is unsubscribed with the
        // others. A goodsId of 0 or below is sent as null, so getCategoryList(0) asks with no
        // goods id.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getMaterialCategoryList(ServiceFactory.getAccountService().getHqToken(), goodsId > 0 ? goodsId : null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because of the subscribeOn(mainThread)
                        // placed after doOnSubscribe, while the earlier subscribeOn(io) keeps the
                        // network call off it.
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterialCategoryListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        if (getMvpView() != null) {
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(MaterialCategoryListRes materialCategoryListRes) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        // Only a null reply counts as failure. A non-null reply passes its
                        // getData() through as is, even when that list is null or empty.
                        if (materialCategoryListRes != null) {
                            if (getMvpView() != null) {
                                getMvpView().onGetCategoryList(materialCategoryListRes.getData());
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onGetCategoryListFailed();
                            }
                        }
                    }
                }));
    }
}
