/*
 * Loads a plan's detail from the server, then adds the user's study setting to it from a second,
 * blocking request made on the io thread. The detail text is rewritten in place as goods HTML
 * before the setting is attached. The loading indicator is shown when the chain is subscribed and
 * hidden on either outcome. A result or failure goes to the callback when one is given, otherwise
 * to the View; hiding the loading indicator always goes to the View.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.response.CSProStudySettingRes;
import com.edu24.data.server.cspro.response.CSProTeacherPlanDetailRes;
import com.zaltenex.newclass.cspro.controller.CSProGetStudyPlanDetailInfoCallback;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.utils.StringUtils;
import com.yy.android.educommon.log.YLog;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 学习方案表介绍的 presenter
 *
 */
public class CSProTeacherStudyPlanDetailPresenter extends BaseMvpPresenter<CSProTeacherPlanDetailContract.View>
        implements CSProTeacherPlanDetailContract.Presenter {
    /**
     * Overload without a callback, so results go to the View.
     */
    @Override
    public void getTeacherPlanDetailInfo(String passport, int categoryId, long productId, int goodsId) {
        getTeacherPlanDetailInfo(passport, categoryId, productId, goodsId, null);
    }

    @Override
    public void getTeacherPlanDetailInfo(String passport, int categoryId, long productId, int goodsId,
                                         CSProGetStudyPlanDetailInfoCallback studyPlanDetailInfoCallback) {
        // The API is fetched from the factory on each call, and this one instance serves both the
        // plan request and the setting request inside flatMap.
        ICSProApi api = DataApiFactory.getInstance().getCSProApi();
        // Fetches the plan info, then fetches the study setting with a blocking call inside
        // flatMap on the io thread.
        getCompositeSubscription().add(api.getPlanInfo(passport, categoryId, productId, goodsId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<CSProTeacherPlanDetailRes, Observable<CSProTeacherPlanDetailRes>>() {
                    @Override
                    public Observable<CSProTeacherPlanDetailRes> call(CSProTeacherPlanDetailRes csProTeacherPlanDetailRes) {
                        // The detail is converted to goods HTML only when the response succeeded
                        // and the detail is non-empty.
                        if (csProTeacherPlanDetailRes != null && csProTeacherPlanDetailRes.isSuccessful() &&
                                csProTeacherPlanDetailRes.getData() != null && !TextUtils.isEmpty(csProTeacherPlanDetailRes.getData().getDetail())) {
                            // The converted string replaces the detail on the same data object, so
                            // the success path receives HTML rather than the raw text.
                            csProTeacherPlanDetailRes.getData().setDetail(StringUtils.getGoodsDetailHtml(csProTeacherPlanDetailRes.getData().getDetail()));
                        }
                        // A failed setting fetch is swallowed, and the plan is still emitted
                        // without the setting attached.
                        try {
                            // execute() blocks until the response arrives, so this must stay on
                            // the io thread set by the first subscribeOn rather than run on the
                            // main thread.
                            CSProStudySettingRes info = api.getStudySettingV3ASyn(productId, passport).execute().body();
                            // The setting is attached only when both responses succeeded and both
                            // carry data; otherwise the plan goes downstream without it.
                            if (info != null && info.isSuccessful() && info.getData() != null
                                    && csProTeacherPlanDetailRes != null && csProTeacherPlanDetailRes.getData() != null) {
                                csProTeacherPlanDetailRes.getData().setDailyStudySettingV3Bean(info.getData());
                            }
                        } catch (IOException e) {
                            // Only IOException is caught here; any other exception thrown in this
                            // block ends the stream and reaches onError.
                            e.printStackTrace();
                        }
                        // The same response object is emitted, possibly changed twice above.
                        return Observable.just(csProTeacherPlanDetailRes);
                    }
                })
                .doOnSubscribe(() -> {
                    // The later subscribeOn(mainThread) makes this action run on the main thread,
                    // while the io subscribeOn nearer the source still keeps the network work off
                    // it.
                    if (isActive()) {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProTeacherPlanDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getTeacherPlanDetailInfo failed", e);
                        if (isActive()) {
                            // Hiding comes before the callback check, so a caller using a callback
                            // still clears the View's loading state.
                            getMvpView().hideLoading();
                            // hideLoading always goes to the View, even when a callback takes the
                            // failure.
                            if (studyPlanDetailInfoCallback != null) {
                                studyPlanDetailInfoCallback.onGetTeacherPlanDetailInfoFailure(e);
                            } else {
                                getMvpView().onGetTeacherPlanDetailInfoFailure(e);
                            }
                        }
                    }

                    @Override
                    public void onNext(CSProTeacherPlanDetailRes csProTeacherPlanDetailRes) {
                        // When the View has detached, nothing is delivered, neither to the View
                        // nor to the callback.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // A successful status with null data is reported as a failure carrying
                            // the server message.
                            if (csProTeacherPlanDetailRes.isSuccessful() && csProTeacherPlanDetailRes.getData() != null) {
                                // A non-null callback takes over success and failure delivery for
                                // this request only; the View gets neither.
                                if (studyPlanDetailInfoCallback != null) {
                                    studyPlanDetailInfoCallback.onGetTeacherPlanDetailInfoSuccess(csProTeacherPlanDetailRes.getData());
                                } else {
                                    getMvpView().onGetTeacherPlanDetailInfoSuccess(csProTeacherPlanDetailRes.getData());
                                }
                            } else {
                                if (studyPlanDetailInfoCallback != null) {
                                    // The failure carries the server message, which may be present
                                    // even when the status is successful but the data is null.
                                    studyPlanDetailInfoCallback.onGetTeacherPlanDetailInfoFailure(new HqException(csProTeacherPlanDetailRes.getMessage()));
                                } else {
                                    getMvpView().onGetTeacherPlanDetailInfoFailure(new HqException(csProTeacherPlanDetailRes.getMessage()));
                                }
                            }
                        }
                    }
                }));
    }
}
