/*
 * Contract between the lesson list screen and its presenter: the presenter loads a class's
 * lessons, optionally behind a loading dialog, and reports success or failure through the view's
 * callbacks.
 */
package com.zaltenex.newclass.studycenter.productrecord;

import com.edu24.data.models.LessonListWithLogModel;

import rx.subscriptions.CompositeSubscription;

public interface IProductRecordListActPresenter {

    void getLessonAllList(int classId, boolean isShowDialog);

    interface IProductRecordListActView {

        CompositeSubscription getCompositeSubscription();

        void showLoadingDialog();

        void disLoadingDialog();

        void onLoadLessonListSuccess(LessonListWithLogModel model);

        void onLoadLessonListFailure();

        void onLoadSynVideoLogSuccess();
    }

}
