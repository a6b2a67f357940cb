/*
 * Implements the batch resource loader: one call to the injected CSPro API fetches details for
 * several knowledge points and hands the result to the view. The request is registered in the
 * view's own CompositeSubscription rather than the presenter's, so a view must be attached when
 * the method is called. Loading is shown on subscribe and hidden on either outcome, and each view
 * call sits behind isActive().
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProResourceDetailBatchRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CSProGetResourceInfoBatchPresenter extends BaseMvpPresenter<CSProGetResourceInfoBatchContract.BatchView> implements CSProGetResourceInfoBatchContract.BatchPresenter {

    /**
     * Injected through the constructor, so the caller decides which API implementation serves the
     * requests.
     */
    private final ICSProApi mApi;

    public CSProGetResourceInfoBatchPresenter(ICSProApi api) {
        this.mApi = api;
    }

    @Override
    public void getKnowledgeResourceBatch(String token, long categoryId, String ids, String types, long productId) {
        // getMvpView() is dereferenced here without a check, so a view must be attached before
        // this method is called.
        getMvpView().getCompositeSubscription().add(mApi.getKnowledgeResourceBatch(token, categoryId, ids, types, productId)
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
                .subscribe(new Subscriber<CSProResourceDetailBatchRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetResourceDetailBatchFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProResourceDetailBatchRes csProResourceDetailBatchRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Success depends only on the server flag, so a successful response
                            // with null data still reaches the success callback; a failure wraps
                            // the server message in an HqException.
                            if (csProResourceDetailBatchRes.isSuccessful()) {
                                getMvpView().onGetResourceDetailBatchSuccess(csProResourceDetailBatchRes.getData());
                            } else {
                                getMvpView().onGetResourceDetailBatchFailure(new HqException(csProResourceDetailBatchRes.getMessage()));
                            }
                        }
                    }
                }));
    }
}
