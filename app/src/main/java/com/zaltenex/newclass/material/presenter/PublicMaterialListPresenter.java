/*
 * Loads pages of public material groups for a paged list view. getData sends the account token and
 * the inherited from offset and rowsCount page size, and shows the loading view when the request
 * starts. On the main thread it then hides the view and passes either the data list or the error,
 * with the refresh flag, while isActive() holds.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.edu24.data.server.material.response.MaterialGroupBeanListRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PublicMaterialListPresenter<V extends PublicMaterialListContract.IMaterialListMvpView>
        extends BaseGetPageDataPresenter<MaterialGroupBean, V> implements PublicMaterialListContract.IMaterialLisPresenter<V> {

    @Override
    protected void getData(boolean isShowLoadingDialog, final boolean refreshData) {
        // The request is held in the composite subscription so its lifetime follows the presenter.
        // The network call runs on io, and observeOn brings results back to the main thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getPublicMaterialGroupList(ServiceFactory.getAccountService().getHqToken(), from, rowsCount)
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
                .subscribe(new Subscriber<MaterialGroupBeanListRes>() {

                    @Override
                    public void onCompleted() {
                        // Completion only writes a log line; all view work happens in onNext and
                        // onError.
                        YLog.info(this, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not logged here; the view gets them through onError together
                        // with refreshData.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(refreshData, e);
                        }
                    }

                    @Override
                    public void onNext(MaterialGroupBeanListRes materialGroupBeanListRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            handleCallBackWithDataList(materialGroupBeanListRes.data, refreshData);
                        }
                    }
                }));
    }
}
