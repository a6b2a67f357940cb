/*
 * Loads one page of the user's reserved live lessons for the account token and hands it to the
 * base paging logic. The request runs on an IO thread and shows a loading view when it starts.
 * Both results and errors are delivered on the main thread, where they reach the view only while
 * the presenter is still active.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.liveinfo.response.MySubscribeListRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * desc   : 我的预约列表presenter
 */

public class MySubscribeListPresenter<V extends IGetPageDataMvpView<GoodsLiveDetailBean>> extends BaseGetPageDataPresenter<GoodsLiveDetailBean, V> implements IGetPageDataPresenter<V> {

    @Override
    protected void getData(boolean isShowLoadingDialog, final boolean refreshData) {
        // from and rowsCount come from the paging base class and pick the page. The subscription
        // joins the composite subscription, so it is held with the presenter's other
        // subscriptions.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi().getMySubscribeList(ServiceFactory.getAccountService().getHqToken(), from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // This runs on the main thread because of the subscribeOn that follows it, so
                    // touching the view here is allowed. The request itself stays on IO, because
                    // in RxJava the subscribeOn nearest the source wins.
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MySubscribeListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(refreshData, e);
                        }
                    }

                    @Override
                    public void onNext(MySubscribeListRes res) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // A null data list is passed on as null, and
                            // handleCallBackWithDataList decides how empty and refresh cases are
                            // handled.
                            handleCallBackWithDataList(res.getData() != null ? res.getData()  : null, refreshData);
                        }
                    }
                }));
    }
}
