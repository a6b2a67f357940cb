/*
 * Fetches the detail of one knowledge resource by id and type through an API given to the
 * constructor. Loading is shown when the request is subscribed and hidden when a reply arrives. A
 * successful or failed response goes to the callback when one is supplied, and to the view
 * otherwise. Transport errors always go to the view.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProResourceDetailRes;
import com.zaltenex.newclass.cspro.controller.CSProGetResourceInfoCallback;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProKnowledgeResourcePresenter extends BaseMvpPresenter<CSProGetResourceInfoContract.View> implements CSProGetResourceInfoContract.Presenter {

    /**
     * Supplied by the constructor rather than read from DataApiFactory, so the caller chooses the
     * API instance.
     */
    private final ICSProApi mApi;

    public CSProKnowledgeResourcePresenter(ICSProApi api) {
        mApi = api;
    }

    @Override
    public void getKnowledgeResourceByIdAndType(String passport, long categoryId, long id, int type, long productId, CSProGetResourceInfoCallback callback) {

        getCompositeSubscription().add(
                mApi.getKnowledgeResourceByIdAndType(passport, categoryId, id, type, productId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            // This action runs on the main thread because of the later
                            // subscribeOn(mainThread), so it can call the view before the io
                            // request starts.
                            @Override
                            public void call() {
                                if (isActive()) {
                                    getMvpView().showLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProResourceDetailRes>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors go to the view only, even when a callback was supplied,
                                // and only while isActive() holds.
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onGetKnowledgeResourceFailure(e);
                                }
                            }

                            @Override
                            public void onNext(CSProResourceDetailRes csProKnowledgeResourceRes) {
                                // Loading is hidden without an isActive() check, before the reply
                                // is routed.
                                getMvpView().hideLoading();
                                // With a callback, the reply goes there regardless of isActive().
                                // Without one, the view receives it only while active.
                                if (callback != null) {
                                    if (csProKnowledgeResourceRes.isSuccessful()) {
                                        callback.onGetInfoBack(csProKnowledgeResourceRes.getData());
                                    } else {
                                        // An unsuccessful status is turned into an HqException
                                        // carrying the server's message, on both the callback and
                                        // the view paths.
                                        callback.onGetInfoFailed(new HqException(csProKnowledgeResourceRes.getMessage()));
                                    }
                                } else {
                                    if (isActive()) {
                                        if (csProKnowledgeResourceRes.isSuccessful()) {
                                            getMvpView().onGetKnowledgeResourceSuccess(csProKnowledgeResourceRes.getData());
                                        } else {
                                            getMvpView().onGetKnowledgeResourceFailure(new HqException(csProKnowledgeResourceRes.getMessage()));
                                        }
                                    }
                                }
                            }
                        }));
    }
}
