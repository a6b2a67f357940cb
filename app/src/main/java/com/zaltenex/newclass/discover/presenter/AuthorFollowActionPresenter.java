/*
 * Both public methods build the matching API call and pass it to send with a follow flag. send
 * shows a loading dialog, runs the call on the IO scheduler and delivers the result on the main
 * thread. The flag only decides which success or failure callback of the UI is invoked, so
 * following and unfollowing share one path.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.server.discover.DiscoverDataApiFactory;
import com.zaltenex.newclass.discover.presenter.ui.IAuthorFollowUI;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Follows and unfollows authors (DiscoverApi.followAuthor / unFollowAuthor), reporting each outcome
 * to the UI passed in; each request joins that UI's CompositeSubscription.
 */
public class AuthorFollowActionPresenter implements IAuthorFollowActionPresenter {

    protected IAuthorFollowUI mAuthorFollowUI;

    public AuthorFollowActionPresenter(IAuthorFollowUI authorFollowUI) {
        mAuthorFollowUI = authorFollowUI;
    }

    @Override
    public void followAuthor(String passport, final long authorId) {
        send(DiscoverDataApiFactory.getInstance().getDiscoverApi().followAuthor(passport, authorId), authorId, true);
    }

    @Override
    public void unFollowAuthor(String passport, final long authorId) {
        send(DiscoverDataApiFactory.getInstance().getDiscoverApi().unFollowAuthor(passport, authorId), authorId, false);
    }

    /**
     * If the UI or its composite subscription is null, this returns before showing the dialog or
     * subscribing, so no request starts. The dialog shown here is dismissed in both onNext and
     * onError, so every delivered outcome closes it.
     */
    private void send(Observable<BaseRes> call, final long authorId, final boolean follow) {
        if (mAuthorFollowUI == null || mAuthorFollowUI.getCompositeSubscription() == null) {
            return;
        }
        mAuthorFollowUI.showLoadingDialog();
        mAuthorFollowUI.getCompositeSubscription().add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    // Nothing is done here, because onNext or onError has already dismissed the
                    // dialog and reported the result.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // The dialog is dismissed before the failure callback, so the UI handles
                        // the failure with the dialog already gone.
                        mAuthorFollowUI.dismissLoadingDialog();
                        if (follow) {
                            mAuthorFollowUI.onFollowAuthorFail(e);
                        } else {
                            mAuthorFollowUI.onUnFollowAuthorFail(e);
                        }
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        mAuthorFollowUI.dismissLoadingDialog();
                        // A null response or one that is not isSuccessful counts as a failure. Its
                        // message, or null, is wrapped in an HqException and passed to the same
                        // failure callback used for a network error, so the UI handles both cases
                        // in one place.
                        if (res != null && res.isSuccessful()) {
                            if (follow) {
                                mAuthorFollowUI.onFollowAuthorSuccess(authorId);
                            } else {
                                mAuthorFollowUI.onUnFollowAuthorSuccess(authorId);
                            }
                        } else {
                            HqException e = new HqException(res != null ? res.getMessage() : null);
                            if (follow) {
                                mAuthorFollowUI.onFollowAuthorFail(e);
                            } else {
                                mAuthorFollowUI.onUnFollowAuthorFail(e);
                            }
                        }
                    }
                }));
    }
}
