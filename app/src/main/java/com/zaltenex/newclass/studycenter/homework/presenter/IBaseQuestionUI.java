/*
 * Callbacks a question screen implements so a presenter can report collect, uncollect and delete
 * results, and supply the CompositeSubscription that owns its requests.
 */
package com.zaltenex.newclass.studycenter.homework.presenter;

import rx.subscriptions.CompositeSubscription;

public interface IBaseQuestionUI {

    void onCollectQuestionSuccess(long questionId);

    void onCollectQuestionFailed(long questionId, String msg);

    void onCancelCollectQuestionSuccess(long questionId);

    void onCancelCollectQuestionFailed(long questionId, String msg);

    void onDelErrQuestionSuccess();

    void onDelErrQuestionFailed(String msg);

    CompositeSubscription getCompositeSubscription();

    void showLoadingDialog();

    void dismissLoadingDialog();
}
