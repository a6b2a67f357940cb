/*
 * Sends the share notice through DataApiFactory's integration API and reports the result to the
 * attached view. The request runs on the io scheduler, and both callbacks run on the Android main
 * thread. Every outcome is passed back with the caller's contentId, so the view can tell which
 * shared item the answer belongs to. The subscription is added to the presenter's composite
 * subscription.
 */
package com.edu24.data.server.integration.share;

import com.edu24.data.DataApiFactory;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the share notice and hands the credits earned (or the failure) to the attached view.
 */
public class NotifyShareCreditPresenter extends BaseMvpPresenter<NotifyShareCreditContract.INotifyShareCreditMvpView>
        implements NotifyShareCreditContract.INotifyShareCreditMvpPresenter {

    @Override
    public void notifyShareCredit(String token, String type, String contentType, String task, final long contentId) {
        // The Observable does nothing until subscribe is called here. Adding the result to
        // getCompositeSubscription keeps it with the presenter's other subscriptions.
        getCompositeSubscription().add(DataApiFactory.getInstance().getIntegrationApi()
                .notifyShareCredit(token, type, contentType, task, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The view may have detached while the request was in flight. Checking
                    // isActive drops the answer instead of calling getMvpView on a view that is
                    // gone.
                    if (!isActive()) {
                        return;
                    }
                    // A response counts as success only when it is non-null and isSuccessful is
                    // true.
                    if (res != null && res.isSuccessful()) {
                        // A successful answer without data reports 0 credits. For example, if
                        // res.data is null and contentId is 42, the view gets
                        // onNotifyShareCreditSuccess(0, 42).
                        getMvpView().onNotifyShareCreditSuccess(res.data == null ? 0 : res.data.credit, contentId);
                    } else {
                        // A null response becomes an IllegalStateException. Otherwise the server's
                        // failure status is turned into an exception by getHqException.
                        getMvpView().onNotifyShareCreditFailed(res == null ? new IllegalStateException("no answer") : res.getHqException(), contentId);
                    }
                }, throwable -> {
                    // Network and parsing errors arrive here. They go through the same isActive
                    // check before reaching the view.
                    if (isActive()) {
                        getMvpView().onNotifyShareCreditFailed(throwable, contentId);
                    }
                }));
    }
}
