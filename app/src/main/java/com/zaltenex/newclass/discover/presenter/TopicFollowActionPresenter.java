/*
 * Follows or unfollows a topic by sending the discover API's attentionTopic request with a flag of
 * 1 or 0, and reports the result to the ITopicFollowUI given at construction. Both methods add
 * their request to the UI's CompositeSubscription and show the loading dialog on the main thread
 * when the request starts. They dismiss the dialog before the success or failure callback. A reply
 * that is null or not successful becomes an HqException carrying the reply's message.
 * TopicHomePagePresenter extends this class to add topic detail loading.
 */
package com.zaltenex.newclass.discover.presenter;

import com.edu24.data.DataApiFactory;
import com.zaltenex.newclass.discover.presenter.ui.ITopicFollowUI;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TopicFollowActionPresenter implements ITopicFollowActionPresenter{

    /**
     * The one UI for dialogs, callbacks and the subscription holder; it is never reassigned here,
     * so the null checks in the callbacks only guard against a null passed in.
     */
    private ITopicFollowUI mUIController;

    public TopicFollowActionPresenter(ITopicFollowUI IAuthorFollowUI) {
        this.mUIController = IAuthorFollowUI;
    }

    @Override
    public void attentionTopic(String token, final long topicId) {
        // Without a UI or a subscription holder nothing is sent and no callback fires.
        if (null == mUIController || null == mUIController.getCompositeSubscription()) {
            return;
        }
        // Sends flag 1L here; unAttentionTopic sends 0L through the same API call.
        mUIController.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .attentionTopic(token, topicId, 1L)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mUIController != null) {
                            mUIController.showLoadingDialog();
                        }

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mUIController != null) {
                            mUIController.dismissLoadingDialog();
                            mUIController.onFollowTopicFail(e);
                        }
                        // Logged whether or not a UI is attached.
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(BaseRes response) {
                        if (mUIController != null) {
                            mUIController.dismissLoadingDialog();
                            // Only a non-null successful reply counts as success; any other reply
                            // reports a failure, with a null message when the reply itself is
                            // null.
                            if (response != null && response.isSuccessful()) {
                                mUIController.onFollowTopicSuccess(topicId);
                            } else {
                                mUIController.onFollowTopicFail(new HqException(response != null ? response.getMessage() : null));
                            }
                        }
                    }
                }));
    }

    @Override
    public void unAttentionTopic(String token, final long topicId) {
        // Same guard as attentionTopic: with no UI or subscription holder, no request is sent.
        if (null == mUIController || null == mUIController.getCompositeSubscription()) {
            return;
        }
        // Same flow as attentionTopic except for flag 0L and the unfollow callbacks.
        mUIController.getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi()
                .attentionTopic(token, topicId, 0L)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (mUIController != null) {
                            mUIController.showLoadingDialog();
                        }

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mUIController != null) {
                            mUIController.dismissLoadingDialog();
                            mUIController.onUnFollowTopicFail(e);
                        }
                        YLog.error("", e);
                    }

                    @Override
                    public void onNext(BaseRes response) {
                        if (mUIController != null) {
                            mUIController.dismissLoadingDialog();
                            if (response != null && response.isSuccessful()) {
                                mUIController.onUnFollowTopicSuccess(topicId);
                            } else {
                                mUIController.onUnFollowTopicFail(new HqException(response != null ? response.getMessage() : null));
                            }
                        }
                    }
                }));
    }
}
