/*
 * Fills in the settings contract by calling the CSPro API from DataApiFactory, using the
 * authorization from StudyCenterUserHelper. Both requests run on the io scheduler and report on
 * the main thread. Both are added to the composite subscription from BaseMvpPresenter, and they
 * call the view only while isActive() holds. The two differ in how they handle failure: plan
 * detail errors reach the view, while first-planning errors are only logged.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.response.CSProTeacherPlanDetailRes;
import com.edu24.data.server.response.CommonRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type, so a screen that extends the contract's View can use this presenter
 * with its own type.
 */
public class CSProStudyPlanSettingPresenter<T extends CSProStudyPlanSettingContract.View> extends BaseMvpPresenter<T>
        implements CSProStudyPlanSettingContract.Presenter<T>{

    /**
     * getData() is passed to the view without a success check; only thrown errors reach
     * onGetTeacherPlanDetailInfoFailure.
     */
    @Override
    public void getTeacherPlanDetailInfo(long categoryId, long productId, int goodsId) {
        getCompositeSubscription()
                .add(DataApiFactory.getInstance().getCSProApi()
                    .getPlanInfo(StudyCenterUserHelper.getAuthorization(), categoryId, productId, goodsId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CSProTeacherPlanDetailRes>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            if (isActive()) {
                                getMvpView().onGetTeacherPlanDetailInfoFailure(e);
                            }
                        }

                        @Override
                        public void onNext(CSProTeacherPlanDetailRes teacherPlanDetailRes) {
                            if (isActive()) {
                                getMvpView().onGetTeacherPlanDetailInfoSuccess(teacherPlanDetailRes.getData());
                            }
                        }
                    })
          );
    }


    /**
     * Failures here never reach the view. The view is called only for a successful response with
     * non-null data, so on an error or a server refusal it hears nothing.
     */
    @Override
    public void isFirstPlanning(long goodsId) {
        getCompositeSubscription()
                .add(DataApiFactory.getInstance().getCSProApi()
                        .isFirstPlanning(StudyCenterUserHelper.getAuthorization(), goodsId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CommonRes>() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                // The error is written to the log only, with an empty tag and the
                                // exception message.
                                YLog.error("", "isFirstPlanning error :" + e.getMessage());
                            }

                            @Override
                            public void onNext(CommonRes res) {
                                // All three conditions must hold before firstPlanning is read, so
                                // a null data field cannot be dereferenced here.
                                if (isActive() && res.isSuccessful() && res.data != null) {
                                    getMvpView().onIsFirstPlanningSuccess(res.data.firstPlanning);
                                }
                            }
                        })
                );
    }
}
