/*
 * Asks the server whether study may start for a goods and category pair, then routes the answer. A
 * non-null callback receives both the result and any failure. Without a callback, a successful
 * result goes to the view instead. Results are delivered on the main thread and only while the
 * presenter is active.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProCheckStudyResultRes;
import com.zaltenex.newclass.cspro.controller.CSProCheckStudyStateCallback;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CheckStudyStatePresenter extends BaseMvpPresenter<CSProCheckStudyStateContract.CheckStudyStateMvpView>
        implements CSProCheckStudyStateContract.ICheckStudyStatePresenter<CSProCheckStudyStateContract.CheckStudyStateMvpView> {

    @Override
    public void checkBeforeStudy(String passport, long goodsId, long categoryId, final CSProCheckStudyStateCallback callback) {
        // The request runs on the io scheduler. The doOnSubscribe step does nothing, so no loading
        // indicator is shown.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .checkBeforeStudy(passport, goodsId, categoryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProCheckStudyResultRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach only the callback; with a null callback they are not
                        // reported anywhere.
                        if (isActive() && callback != null) {
                            // Only the throwable's message is kept, wrapped in a new HqException.
                            callback.onCheckBeforeStudyFailed(new HqException(e.getMessage()));
                        }
                    }

                    @Override
                    public void onNext(CSProCheckStudyResultRes csProCheckStudyResultRes) {
                        if (isActive()) {
                            if (csProCheckStudyResultRes.isSuccessful()) {
                                if (callback != null) {
                                    callback.onStateCallback(csProCheckStudyResultRes.getData());
                                } else {
                                    getMvpView().onGetCheckBeforeStudyData(csProCheckStudyResultRes.getData());
                                }
                            } else {
                                // An unsuccessful response is reported only through the callback;
                                // with no callback, the view is not told about it.
                                if (callback != null) {
                                    callback.onCheckBeforeStudyFailed(new HqException(csProCheckStudyResultRes.getMessage()));
                                }
                            }
                        }
                    }
                }));
    }
}
