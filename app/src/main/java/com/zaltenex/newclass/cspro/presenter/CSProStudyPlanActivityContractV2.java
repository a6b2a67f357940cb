/*
 * Declares a presenter, bound to its view through MvpPresenter, that fetches a user's learning
 * progress across all plans for a category and paper. It also declares the view callbacks that
 * receive the target data or the error.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.response.CSProTargetRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface CSProStudyPlanActivityContractV2 {

    interface Presenter extends MvpPresenter<View> {
        void getUserAllPlanLearningProgress(String passport, long productCategoryId,
                                            long paperId);
    }

    interface View extends MvpView {
        void onGetUserAllPlanLearningProgressSuccess(CSProTargetRes.TargetBean data);

        void onGetUserAllPlanLearningProgressFailure(Throwable error);
    }
}
