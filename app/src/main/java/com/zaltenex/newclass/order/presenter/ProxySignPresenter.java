/*
 * Loads proxy-sign details for one buy order and goods id and hands them to the view given at
 * construction. It follows the same RxJava pattern as the order presenters: the request runs on
 * io, the dialog is shown on the main thread at subscribe time, and the result is delivered on the
 * main thread. It holds the view itself instead of using a base presenter, so every callback
 * checks for null and isActive() before touching it.
 */
package com.zaltenex.newclass.order.presenter;

import com.zaltenex.newclass.order.data.repository.OrderApiFactory;
import com.lorlanex.android.order.data.order.ProxySignDetailRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ProxySignPresenter implements ProxySignContract.Presenter{

    /**
     * Assigned only in the constructor; it may be null, which each callback tolerates.
     */
    private ProxySignContract.View mView;

    public ProxySignPresenter(ProxySignContract.View view) {
        this.mView = view;
    }

    @Override
    public void getProxySignDetail(final String api, final long buyOrderId, final int goodsId) {
        // The second subscribeOn after doOnSubscribe is what puts onShowProgressDialog on the main
        // thread, while the API call stays on io.
        OrderApiFactory.getInstance().getIOrderApi().getSheetDetail(api, buyOrderId, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mView != null && mView.isActive()) {
                            mView.onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProxySignDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on error too, since onNext does not run after a
                        // failure.
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            mView.onGetProxySignFailed(e);
                        }
                    }

                    @Override
                    public void onNext(ProxySignDetailRes proxySignDetailRes) {
                        if (mView != null && mView.isActive()) {
                            mView.onDismissProgressDialog();
                            // A successful status with null data is still reported as a failure,
                            // carrying the response message in an HqException.
                            if (proxySignDetailRes.isSuccessful() && proxySignDetailRes.getData() != null) {
                                mView.onGetProxySignSuccess(proxySignDetailRes.getData());
                            } else {
                                mView.onGetProxySignFailed(new HqException(proxySignDetailRes.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * start and stop are empty, so the request begins only when getProxySignDetail is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
