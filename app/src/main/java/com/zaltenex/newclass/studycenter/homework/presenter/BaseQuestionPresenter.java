/*
 * Sends favourite, unfavourite and wrong-question deletion requests to the server and reports each
 * outcome to an IBaseQuestionUI. Each method builds an RxJava pipeline that carries the
 * authorization from StudyCenterUserHelper. The request runs on an IO thread and results come back
 * on the main thread. The subscription is added to the UI's CompositeSubscription, so the UI
 * decides when pending requests are cancelled. A successful response triggers the success
 * callback. An unsuccessful one triggers the failure callback with the server's message. A thrown
 * error sends a fixed retry message instead.
 */
package com.zaltenex.newclass.studycenter.homework.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.BooleanRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.server.BaseRes;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class BaseQuestionPresenter implements IBaseQuestionPresenter {

    /**
     * Receives every result callback and supplies the CompositeSubscription. Every public method
     * returns at once when it is null.
     */
    private IBaseQuestionUI mIBaseQuestionUI;

    public BaseQuestionPresenter(IBaseQuestionUI baseQuestionUI) {
        this.mIBaseQuestionUI = baseQuestionUI;
    }

    @Override
    public void collectQuestion(final long questionId) {
        // Returning early means no request is sent that nobody could hear about, and
        // getCompositeSubscription is never reached on a null UI.
        if (mIBaseQuestionUI == null) return;
        // The last argument 0 asks for collecting. cancelCollectQuestion calls the same endpoint
        // with 1 and the same second argument of 1.
        Subscription subscription = DataApiFactory.getInstance().getCSProNewApi()
                .collectQuestion(StudyCenterUserHelper.getAuthorization(), 1,questionId,0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of onNext, and they
                        // carry a fixed retry message rather than a server message.
                        mIBaseQuestionUI.onCollectQuestionFailed(questionId, "收藏失败，请重试");
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            if (mIBaseQuestionUI != null) {
                                mIBaseQuestionUI.onCollectQuestionSuccess(questionId);
                            }
                        } else {
                            // A failed response whose mStatus is null produces no callback, so the
                            // UI hears nothing in that case.
                            if (baseRes.mStatus != null && mIBaseQuestionUI != null) {
                                mIBaseQuestionUI.onCollectQuestionFailed(questionId, baseRes.mStatus.msg);
                            }
                        }
                    }
                });
        // Owning the subscription in the UI's composite lets the UI cancel all pending question
        // requests at once by unsubscribing it.
        mIBaseQuestionUI.getCompositeSubscription().add(subscription);
    }

    @Override
    public void cancelCollectQuestion(final long questionId) {
        if (mIBaseQuestionUI == null) return;
        Subscription subscription = DataApiFactory.getInstance().getCSProNewApi()
                .collectQuestion(StudyCenterUserHelper.getAuthorization(), 1,questionId,1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mIBaseQuestionUI.onCancelCollectQuestionFailed(questionId, "取消收藏失败，请重试");
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            if (mIBaseQuestionUI != null) {
                                mIBaseQuestionUI.onCancelCollectQuestionSuccess(questionId);
                            }
                        } else {
                            if (baseRes.mStatus != null && mIBaseQuestionUI != null) {
                                mIBaseQuestionUI.onCancelCollectQuestionFailed(questionId, baseRes.mStatus.msg);
                            }
                        }
                    }
                });
        // Same ownership rule as collectQuestion: the UI's composite holds the request.
        mIBaseQuestionUI.getCompositeSubscription().add(subscription);
    }

    @Override
    public void delErrQuestion(long goodsId, long productId, long questionId, long topicId) {
        if (mIBaseQuestionUI == null) return;

        // Deletion goes through getCSProApi rather than the getCSProNewApi used by the collect
        // calls, and it needs all four ids.
        Subscription subscription = DataApiFactory.getInstance().getCSProApi()
                .errorQuestion(StudyCenterUserHelper.getAuthorization(), goodsId, productId, questionId, topicId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mIBaseQuestionUI.onDelErrQuestionFailed("删除错题失败，请重试");
                    }

                    @Override
                    public void onNext(BooleanRes baseRes) {
                        // Success needs both a successful status and data being true. A successful
                        // status with data false falls through to the failure branch.
                        if (baseRes.isSuccessful() && baseRes.data) {
                            if (mIBaseQuestionUI != null) {
                                mIBaseQuestionUI.onDelErrQuestionSuccess();
                            }
                        } else {
                            if (baseRes.mStatus != null && mIBaseQuestionUI != null) {
                                // This reports mStatus.tips, whereas the collect methods report
                                // mStatus.msg.
                                mIBaseQuestionUI.onDelErrQuestionFailed(baseRes.mStatus.tips);
                            }
                        }
                    }
                });
        mIBaseQuestionUI.getCompositeSubscription().add(subscription);
    }
}
