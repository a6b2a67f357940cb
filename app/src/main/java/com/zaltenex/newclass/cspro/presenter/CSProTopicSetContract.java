/*
 * Declares the contract between the topic-set screen and its presenter. The presenter loads a
 * wrong-question chapter tree and reads or toggles the auto-remove setting. The view receives the
 * results as callbacks and owns the subscriptions those requests create.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.lorlanex.android.platform.BaseMVPProgressView;
import com.lorlanex.android.platform.BasePresenter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface CSProTopicSetContract {
    interface Presenter extends BasePresenter {

        void getChapterTreeByType(String passport, long goId, long kpId, int hardLevel, long chapterId);

        void openAtuoRemove(long goId, long kpId, boolean isOpen);

        void autoRemoveState(long goId, long kpId);

    }

    interface View extends BaseMVPProgressView<Presenter> {
        /**
         * 取到对应题型过滤状态的错题树
         */
        void onGetChapterTreeByTypeSuccess(List<CSProChapterKnowledge> chapters);


        void onGetChapterTreeByTypeFailure(Throwable throwable);

        /**
         * The presenter adds every request subscription here, so the view decides when pending
         * requests are cancelled.
         */
        CompositeSubscription getCompositeSubscription();


        /**
         * 获取到错题自动移除开启状态状态
         */
        void onAutoRemoveState(boolean autoRelaseMastedHomeworkState);
    }
}
