/*
 * Reports a finished credit task to the server through the injected API with the current
 * authorization, and forwards a positive credit award to the view together with the caller's toast
 * text. Requests run on the IO scheduler, results arrive on the main thread, and each subscription
 * is added to the presenter's composite subscription.
 */
package com.zaltenex.newclass.discover.credittask;

import com.edu24.data.server.impl.IRetrofitKjApi;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotifyCreditTaskPresenter<V extends NotifyCreditTaskContract.INotifyCreditTaskMvpView> extends BaseMvpPresenter<V>
        implements NotifyCreditTaskContract.INotifyCreditTaskMvpPresenter<V> {

    private final IRetrofitKjApi mKjApi;

    public NotifyCreditTaskPresenter(IRetrofitKjApi kjApi) {
        this.mKjApi = kjApi;
    }

    @Override
    public void notifyCredit(String toast, int taskId) {
        // Sends the same request as the overload below, but with null in place of an id.
        getCompositeSubscription().add(mKjApi.notifyCreditTask(DiscoverUserHelper.getAuthorization(), taskId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifyCreditTaskRes -> {
                    // The view is called only while isActive() is true, and only when the response
                    // is successful, has data and awards more than zero credits; a credit of 0 or
                    // a failed request reaches the view with no callback at all.
                    if (isActive()) {
                        if (notifyCreditTaskRes.isSuccessful() && notifyCreditTaskRes.getData() != null) {
                            if (notifyCreditTaskRes.getData().getCredit() > 0) {
                                getMvpView().onNotifyCreditSuccess(toast, notifyCreditTaskRes.getData().getCredit());
                            }
                        }
                    }
                }, it -> {

                }));
    }

    @Override
    public void notifyCredit(String toast, int taskId, long articleId) {
        // The article id is boxed into the request, and the response is handled as in the overload
        // above.
        getCompositeSubscription().add(mKjApi.notifyCreditTask(DiscoverUserHelper.getAuthorization(), taskId, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifyCreditTaskRes -> {
                    if (isActive()) {
                        if (notifyCreditTaskRes.isSuccessful() && notifyCreditTaskRes.getData() != null) {
                            if (notifyCreditTaskRes.getData().getCredit() > 0) {
                                getMvpView().onNotifyCreditSuccess(toast, notifyCreditTaskRes.getData().getCredit());
                            }
                        }
                    }
                }, it -> {

                }));
    }
}
