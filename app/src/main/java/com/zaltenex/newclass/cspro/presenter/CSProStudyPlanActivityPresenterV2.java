/*
 * Fetches a user's learning progress across all plans for a category and paper through the
 * injected CSPro API. The call runs on the IO scheduler, and the target data or an error is
 * delivered to the view on the main thread. No loading indicator is shown for this request.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProTargetRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CSProStudyPlanActivityPresenterV2 extends BaseMvpPresenter<CSProStudyPlanActivityContractV2.View>
        implements CSProStudyPlanActivityContractV2.Presenter {

    private final ICSProApi mApi;

    public CSProStudyPlanActivityPresenterV2(ICSProApi api) {
        mApi = api;
    }

    @Override
    public void getUserAllPlanLearningProgress(String passport, long productCategoryId, long paperId) {
        // The request is kept in the presenter's composite subscription.
        getCompositeSubscription().add(
                mApi.getUserAllPlanLearningProgress(passport, productCategoryId, paperId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProTargetRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The callback checks both isActive and a non-null view before
                                // calling the view.
                                if (isActive() && getMvpView() != null) {
                                    getMvpView().onGetUserAllPlanLearningProgressFailure(e);
                                }
                            }

                            @Override
                            public void onNext(CSProTargetRes csProTargetRes) {
                                if (isActive() && getMvpView() != null) {
                                    // A non-successful response becomes an HqException with the
                                    // server message, so the view's failure callback handles it
                                    // the same way as a thrown error.
                                    if (csProTargetRes.isSuccessful()) {
                                        getMvpView().onGetUserAllPlanLearningProgressSuccess(csProTargetRes.getData());
                                    } else {
                                        getMvpView().onGetUserAllPlanLearningProgressFailure(new HqException(csProTargetRes.getMessage()));
                                    }
                                }
                            }
                        }));
    }
}
