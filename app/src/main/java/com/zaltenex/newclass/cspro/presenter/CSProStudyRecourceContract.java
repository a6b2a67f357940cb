/*
 * Declares the link for a study-resource screen. The presenter loads resources by resource id or
 * by study path, and the mastery of a path; each call is keyed by authorization, date and
 * category. The view receives a resource list or a mastery bean, or a failure for each, and
 * exposes its own CompositeSubscription.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.entity.CSProMasteryBean;
import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.lorlanex.android.platform.BaseMVPProgressView;
import com.lorlanex.android.platform.BasePresenter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface CSProStudyRecourceContract {

    interface View extends BaseMVPProgressView<CSProStudyRecourceContract.Presenter> {
        /**
         * Lets the presenter register its requests with a subscription that the view owns.
         */
        CompositeSubscription getCompositeSubscription();

        void onGetStudyResourceSuccess(List<CSProStudyResourceBean> resourceBeans);

        void onGetStudyResourceFailure(Throwable throwable);

        void onGetMasterySuccess(CSProMasteryBean masteryBean);

        void onGetMasteryFailed(Throwable throwable);

    }

    interface Presenter extends BasePresenter {
        void getStudyResourceById(String authorization, long date, long categoryId, long resourceId);

        void getStudyPathResource(String authorization, long date, long categoryId, long pathId);

        void getMasteryByPathId(String authorization, long date, long categoryId, long pathId);
    }
}
