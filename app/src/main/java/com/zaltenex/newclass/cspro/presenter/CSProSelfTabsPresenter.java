/*
 * Requests the self-path tabs for a passport and a main/derived category pair through the CSPro
 * API and hands the outcome to the MVP view. The network call runs on the io scheduler and results
 * are delivered on the main thread. A successful response passes its data to the view, while an
 * unsuccessful one or a stream error reaches the view's failure callback.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProSelfTabsRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the self-path tabs. Nothing reaches the view once it is inactive, including hideLoading.
 */
public class CSProSelfTabsPresenter extends BaseMvpPresenter<CSProSelfTabsContract.View>
        implements CSProSelfTabsContract.Presenter {

    @Override
    public void getSlefPathTabs(String passport, long mainCategoryId, long deriveCategoryId) {
        // Order matters: the first subscribeOn puts the API call on io, while the later
        // main-thread subscribeOn makes doOnSubscribe, and so showLoading, run on the UI thread.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi().getSelfPathTabs(passport, mainCategoryId, deriveCategoryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (isActive()) {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProSelfTabsRes>() {
                    // Completion needs no handling, since onNext and onError cover every view
                    // update.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before the active check, so failures are recorded even after the
                        // view has gone.
                        YLog.error(this, "getSlefPathTabs failed", e);
                        // The error path hides loading and then passes the original throwable
                        // through unchanged.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetSlefPathTabsFailed(e);
                        }
                    }

                    @Override
                    public void onNext(CSProSelfTabsRes res) {
                        // A response arriving after the view is inactive is dropped entirely.
                        if (isActive()) {
                            if (isActive()) {
                                getMvpView().hideLoading();
                            }
                            // An unsuccessful response is turned into HqException with the server
                            // message.
                            if (res.isSuccessful()) {
                                getMvpView().onGetSlefPathTabsSuccess(res.getData());
                            } else {
                                getMvpView().onGetSlefPathTabsFailed(new HqException(res.getMessage()));
                            }
                        }
                    }
                }));
    }
}
