/*
 * Loads pages of material groups for a paged list view. getData passes the account token with the
 * inherited from offset and rowsCount page size, and shows the loading view as the request starts.
 * On the main thread it then hides the view and either hands the page to
 * handleCallBackWithDataList or reports the error, each tagged with the refresh flag.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.material.entity.MaterialGroup;
import com.edu24.data.server.material.response.MaterialGroupListRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MaterialListPresenter<V extends MaterialListContract.IMaterialListMvpView>
        extends BaseGetPageDataPresenter<MaterialGroup, V> implements MaterialListContract.IMaterialLisPresenter<V> {

    @Override
    protected void getData(boolean isShowLoadingDialog, final boolean refreshData) {
        // Keeping the request in the composite subscription ties it to the presenter. The io
        // scheduler runs the call, while the later subscribeOn(mainThread) keeps the doOnSubscribe
        // step on the UI thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getMaterialGroupList(ServiceFactory.getAccountService().getHqToken(), from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterialGroupListRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the isActive check, so failures are recorded
                        // even when no view will hear of them.
                        YLog.error("", e);
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(refreshData, e);
                        }
                    }

                    @Override
                    public void onNext(MaterialGroupListRes materialGroupListRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            handleCallBackWithDataList(materialGroupListRes.getData(), refreshData);
                        }
                    }
                }));
    }
}
