/*
 * Loads and saves a user's per-question records through the CSPro API and reports the outcome to
 * an IQuestionView. Each request runs on an IO thread and delivers its result on the main thread.
 * The result is then added to the CompositeSubscription supplied by the caller, so the caller
 * controls cancellation. Every result reduces to a success flag. For loading, the view gets (true,
 * data) only when the response is successful and data is non-null, and (false, null) otherwise.
 * For saving, the view gets true only when the response is successful and data is true.
 */
package com.zaltenex.newclass.studycenter.homework.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.UserQuestionLogRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QuestionViewPresenter {

    private IQuestionView mIQuestionView;
    /**
     * Belongs to the caller and must be non-null before any request, because both methods add to
     * it without checking.
     */
    private CompositeSubscription mCompositeSubscription;

    public QuestionViewPresenter(CompositeSubscription compositeSubscription, IQuestionView iQuestionView) {
        this.mCompositeSubscription = compositeSubscription;
        this.mIQuestionView = iQuestionView;
    }

    /**
     * 获取用户对题目的提交记录
     * @param questionIds 题目id列表
     */
    public void getUserQuestionLog(String questionIds) {
        // With no view attached, no request is built and nothing is added to the composite.
        if (mIQuestionView == null) return;
        Subscription subscription = DataApiFactory.getInstance().getCSProApi()
                .getUserQuestionLog(StudyCenterUserHelper.getAuthorization(), questionIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserQuestionLogRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error is reported exactly like an unsuccessful response, so the
                        // view cannot tell the two apart.
                        mIQuestionView.onGetUserQuestionLog(false, null);
                    }

                    @Override
                    public void onNext(UserQuestionLogRes baseRes) {
                        // An empty but non-null list still counts as success. Callers such as
                        // CaseAnswerFragment check the size themselves.
                        if (baseRes.isSuccessful() && baseRes.data != null) {
                            if (mIQuestionView != null) {
                                mIQuestionView.onGetUserQuestionLog(true, baseRes.data);
                            }
                        } else {
                            if (mIQuestionView != null) {
                                mIQuestionView.onGetUserQuestionLog(false, null);
                            }
                        }
                    }
                });
        // Ties the request's lifetime to the caller's composite.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 提交用户对题目的记录
     * @param jsonLogList 用户做题记录 (list转json)
     *                   [{"questionId":1,"status":1},{"questionId":2,"status":0}]
     */
    public void saveUserQuestionLog(String jsonLogList) {
        if (mIQuestionView == null) return;
        Subscription subscription = DataApiFactory.getInstance().getCSProApi()
                .saveUserQuestionLog(StudyCenterUserHelper.getAuthorization(), jsonLogList)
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
                        mIQuestionView.onSaveUserQuestionLog(false);
                    }

                    @Override
                    public void onNext(BooleanRes baseRes) {
                        // A successful status with data false is reported as failure, the same as
                        // a transport error.
                        if (baseRes.isSuccessful() && baseRes.data) {
                            if (mIQuestionView != null) {
                                mIQuestionView.onSaveUserQuestionLog(true);
                            }
                        } else {
                            if (mIQuestionView != null) {
                                mIQuestionView.onSaveUserQuestionLog(false);
                            }
                        }
                    }
                });
        // Ties the request's lifetime to the caller's composite.
        mCompositeSubscription.add(subscription);
    }
}
