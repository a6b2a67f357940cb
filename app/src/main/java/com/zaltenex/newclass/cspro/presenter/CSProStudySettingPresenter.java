/*
 * Sends a learner's daily study settings to the CS Pro API and relays each outcome to the bound
 * view on the main thread. saveStudySetting uploads the settings as JSON and sorts the reply into
 * success, a task-deletion prompt or failure. isStudySettingEffective then polls the server until
 * a saved setting reports effective, retrying on a time-based schedule. getWeekEstimateLength asks
 * for a weekly length estimate from the same JSON form of the settings. Each request is added to
 * the presenter's composite subscription, and view callbacks are mostly wrapped in isActive()
 * checks so a detached view is left alone.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProBaseResponse;
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.edu24.data.server.cspro.response.CSProStudySettingEffectiveRes;
import com.edu24.data.server.cspro.response.DoubleRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 制定学习计划页面Presenter
 *
 */
public class CSProStudySettingPresenter extends BaseMvpPresenter<CSProStudySettingContract.View>
        implements CSProStudySettingContract.Presenter {

    private static final String TAG = "CSProStudySettingPresenter";
    /**
     * API client given to the constructor; all three requests in this presenter go through it.
     */
    private ICSProApi mApi;

    public CSProStudySettingPresenter(ICSProApi api) {
        this.mApi = api;
    }

    @Override
    public void saveStudySetting(DailyStudySettingV3UploadBean dailyStudySettingBean,
                                 int goodsId, int categoryId, long productId,
                                 String passport, int isCut) {
        // Settings travel as a Gson JSON string. An isCut of 0 or below is sent as null rather
        // than as a number, so only a positive value reaches the API: isCut 1 sends 1, while isCut
        // 0 or -1 sends null.
        getCompositeSubscription().add(mApi.saveStudySettingV5(passport, goodsId, categoryId, productId, new Gson().toJson(dailyStudySettingBean), isCut > 0 ? isCut : null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe sits after subscribeOn(io), so this runs on the thread
                        // that calls saveStudySetting, before the request is moved onto io.
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProBaseResponse<Long>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error clears the loading indicator and passes the
                        // raw throwable to the view.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onSaveStudySettingFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProBaseResponse<Long> uploadResultRes) {
                        getMvpView().hideLoading();
                        if (isActive()) {
                            // A successful reply still counts as a failure when the setting's
                            // effect type is 1 and the returned value is zero or negative. With
                            // effect type 1, data 0 fails and data 42 succeeds; with any other
                            // effect type the value is passed on as is.
                            if (uploadResultRes.isSuccessful()) {
                                if (dailyStudySettingBean.getEffectType() == 1 && uploadResultRes.getData() <= 0) {
                                    getMvpView().onSaveStudySettingFailure(new HqException(uploadResultRes.getMessageWithoutCode()));
                                } else {
                                    getMvpView().onSaveStudySettingSuccess(uploadResultRes.getData());
                                }
                            } else {
                                // Status code 40045 with attached data is not reported as a
                                // failure. The attached CSProCutTaskMsg goes to the view as a
                                // task-deletion prompt, and the method returns before the generic
                                // failure path.
                                if (uploadResultRes.mStatus != null && uploadResultRes.mStatus.code == 40045 && uploadResultRes.mStatus.data != null) {
                                    CSProCutTaskMsg csProCutTaskMsg = uploadResultRes.mStatus.data;
                                    if (csProCutTaskMsg != null) {
                                        // The message is split at each "<p>": the first part
                                        // becomes the message and the second the tips. "A<p>B<p>C"
                                        // gives message "A" and tips "B", with "C" dropped. "<p>B"
                                        // gives an empty message and tips "B". "A<p>" splits to
                                        // just "A", so tips stay unset.
                                        if (!TextUtils.isEmpty(csProCutTaskMsg.getMessage()) && csProCutTaskMsg.getMessage().contains("<p>")) {
                                            String[] split = csProCutTaskMsg.getMessage().split("<p>");
                                            if (split != null && split.length > 0) {
                                                String message = split[0];
                                                csProCutTaskMsg.setMessage(message);
                                                if (split.length > 1) {
                                                    String tips = split[1];
                                                    csProCutTaskMsg.setTips(tips);
                                                }
                                            }
                                        }
                                        getMvpView().onTriggerDeleteTaskWhenSaveStudySetting(csProCutTaskMsg);
                                    }
                                    return;
                                }
                                // Any other unsuccessful reply becomes an HqException built from
                                // the server message with its code removed.
                                getMvpView().onSaveStudySettingFailure(new HqException(uploadResultRes.getMessageWithoutCode()));
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void isStudySettingEffective(String passport, long settingId) {
        // Start of the polling window; the retry delays below are chosen by the time elapsed since
        // this moment.
        long beginTime = System.currentTimeMillis();
        // A one-element array lets the anonymous retry function increment a counter shared by all
        // retries of this call.
        final int[] retryCounter = new int[1];
        getCompositeSubscription().add(mApi.isStudySettingEffectiveV3(StudyCenterUserHelper.getAuthorization(), settingId)
                .map(new Func1<CSProStudySettingEffectiveRes, CSProStudySettingEffectiveRes>() {
                    @Override
                    public CSProStudySettingEffectiveRes call(CSProStudySettingEffectiveRes csProStudyScheduleEffectiveRes) {
                        // A reply that is missing, unsuccessful or not yet effective is turned
                        // into an exception, so retryWhen treats it like a network error and polls
                        // again.
                        if (csProStudyScheduleEffectiveRes == null || !csProStudyScheduleEffectiveRes.isSuccessful() || !csProStudyScheduleEffectiveRes.isEffective()) {
                            throw new RuntimeException("排课失败");
                        }
                        return csProStudyScheduleEffectiveRes;
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                int retryCount = ++retryCounter[0];

                                Log.e("TAG", "CSProStudySchedulePresenter 第" + retryCount + "次call:" + throwable);

                                // After ten retries the eleventh failure ends the stream with a
                                // new Throwable, which reaches onError; eleven requests are made
                                // at most.
                                if (retryCount > 10) {
                                    return Observable.error(new Throwable("排课失败"));
                                }
                                // Each delayed emission resubscribes upstream. Failures 1 and 2
                                // inside 20 s wait 8 s, later ones inside 20 s wait 4 s, those at
                                // 20–25 s wait 4 s, and later ones wait 2 s. Ignoring request
                                // time, a setting that never turns effective is retried at about
                                // 8, 16, 20, 24, 28, 30, 32, 34, 36 and 38 s.
                                if (System.currentTimeMillis() - beginTime < 20 * 1000L) {   //在 20秒内
                                    if (retryCount <= 2) {
                                        return Observable.just(1).delay(8, TimeUnit.SECONDS);
                                    } else {
                                        return Observable.just(1).delay(4, TimeUnit.SECONDS);
                                    }
                                } else if ((System.currentTimeMillis() - beginTime >= 20 * 1000L && System.currentTimeMillis() - beginTime < 25 * 1000L)) {
                                    return Observable.just(1).delay(4, TimeUnit.SECONDS);
                                }
                                return Observable.just(1).delay(2, TimeUnit.SECONDS);
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProStudySettingEffectiveRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when polling gives up or the stream fails; the view gets the
                        // throwable.
                        if (isActive()) {
                            getMvpView().onIsEffectiveFailure(e);
                        }
                    }

                    @Override
                    public void onNext(CSProStudySettingEffectiveRes csProStudyScheduleEffectiveRes) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // The id reported back is the settingId argument, not a value read
                            // from the reply.
                            if (csProStudyScheduleEffectiveRes.isSuccessful() && csProStudyScheduleEffectiveRes.isEffective()) {
                                getMvpView().onIsEffectiveSuccess(settingId);
                            } else {
                                getMvpView().onIsEffectiveFailure(new HqException(csProStudyScheduleEffectiveRes.getMessage()));
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void getWeekEstimateLength(DailyStudySettingV3UploadBean dailyStudySettingBean, int goodsId, int categoryId, long productId, String passport) {
        Gson gson = new Gson();
        // Uses the same JSON form of the settings as saveStudySetting; no loading indicator is
        // shown for this request.
        getCompositeSubscription().add(mApi.getWeekEstimateLength(passport, goodsId, categoryId, productId, gson.toJson(dailyStudySettingBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DoubleRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the isActive() check, so it is recorded even
                        // when no view is attached.
                        YLog.error(this, "getWeekEstimateLength failed", e);
                        if (isActive()) {
                            getMvpView().onGetWeekEstimateLengthFailure(e);
                        }
                    }

                    @Override
                    public void onNext(DoubleRes res) {
                        if (isActive()) {
                            // On success the estimate from res.getData() is forwarded unchanged;
                            // an unsuccessful reply becomes an HqException carrying the server
                            // message.
                            if (res.isSuccessful()) {
                                getMvpView().onGetWeekEstimateLengthSuccess(res.getData());
                            } else {
                                getMvpView().onGetWeekEstimateLengthFailure(new HqException(res.getMessage()));
                            }
                        }
                    }
                })
        );
    }

}
