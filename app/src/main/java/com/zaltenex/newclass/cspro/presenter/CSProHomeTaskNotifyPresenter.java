/*
 * Sends study-plan requests to the CSPro API and routes each reply either to the MVP view or to a
 * callback supplied by the caller. Every method builds one RxJava call that runs on the io
 * scheduler. Each call delivers its result on the Android main thread and is added to the
 * presenter's composite subscription. Most methods send the token from StudyCenterUserHelper, but
 * getStudySetting sends a passport argument instead. View calls are guarded by isActive() in most
 * paths. Both getDeleteUnCompleteDay and saveStudySetting reshape a CSProCutTaskMsg by splitting
 * its message on "<p>" into a message and a tips part before handing it on.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProBaseResponse;
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.edu24.data.server.cspro.response.CSProStudySettingRes;
import com.edu24.data.server.cspro.response.CSProUnCompleteDayRes;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.response.CSProKnowledgeMasterRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.zaltenex.newclass.cspro.controller.CSProGetStudySettingInfoCallback;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Declares no fields, and every method reads the API from DataApiFactory when it is called, so
 * calls carry no state between them and need no particular order.
 */
public class CSProHomeTaskNotifyPresenter extends BaseMvpPresenter<CSProTaskNotifyContract.View> implements CSProTaskNotifyContract.Presenter {

    /**
     * Requests the day's unfinished tasks for a category and product and passes the response's
     * data object to onGetDeleteUnCompleteTaskDay, after reshaping its plan check message.
     */
    @Override
    public void getDeleteUnCompleteDay(long categoryId,long productId) {
        // Of the two subscribeOn calls, the one nearer the source (io) decides where the request
        // runs. The later mainThread one only decides where the empty doOnSubscribe action runs.
        // observeOn then moves every Subscriber callback onto the main thread.
        getCompositeSubscription().add(
                DataApiFactory.getInstance().getCSProApi().getDeleteUnCompleteDay(StudyCenterUserHelper.getAuthorization(), categoryId,productId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProUnCompleteDayRes>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // If isActive() is false when the error arrives, the error is
                                // dropped without any log or callback.
                                if (isActive()) {
                                    getMvpView().onGetUnCompleteTaskDayFailure(e);
                                }
                            }

                            @Override
                            public void onNext(CSProUnCompleteDayRes res) {
                                if (isActive()) {
                                    // When data or its planCheckState is null, no reshaping
                                    // happens and the view still receives res.getData() as it is,
                                    // which may be null.
                                    if (res.getData()!=null&&res.getData().getPlanCheckState()!=null){
                                        CSProCutTaskMsg csProCutTaskMsg = res.getData().getPlanCheckState();
                                        if (!TextUtils.isEmpty(csProCutTaskMsg.getMessage())&&!TextUtils.isEmpty(csProCutTaskMsg.getMessage())&&
                                                csProCutTaskMsg.getMessage().contains("<p>")){
                                            // For example, "Remove tasks?<p>They cannot be
                                            // restored" becomes message "Remove tasks?" and tips
                                            // "They cannot be restored". A message that starts
                                            // with "<p>" leaves an empty first part as the
                                            // message.
                                            String[] splits = csProCutTaskMsg.getMessage().split("<p>");
                                            if (splits!=null&&splits.length>0){
                                                String message1 = splits[0];
                                                csProCutTaskMsg.setMessage(message1);

                                                // Only the first two parts are used, so any text
                                                // after a second "<p>" is discarded. With a single
                                                // part, the tips keep whatever value they already
                                                // had.
                                                if (splits.length>1){
                                                    String message2 = splits[1];
                                                    csProCutTaskMsg.setTips(message2);
                                                }
                                            }
                                        }
                                    }
                                    // Runs whether or not the message was split, so the view
                                    // always gets the same data object, possibly modified in
                                    // place.
                                    getMvpView().onGetDeleteUnCompleteTaskDay(res.getData());
                                }
                            }
                        }));
    }

    /**
     * Serialises the setting bean to JSON and saves it with goods, category and product ids. The
     * reply then fans out to a success, a failure, or a prompt about tasks that would be removed.
     */
    @Override
    public void saveStudySetting(DailyStudySettingV3UploadBean dailyStudySettingBean, int goodsId, int categoryId, long productId, int isCut) {
        // If Gson throws, the exception is logged and the request still goes out with this empty
        // string as the setting.
        String dailyStudySetting = "";
        try {
            Gson gson = new Gson();
            dailyStudySetting = gson.toJson(dailyStudySettingBean);
        } catch (Exception e) {
            YLog.error("", e);
            e.printStackTrace();
        }
        YLog.info("dailyStudySetting : ", dailyStudySetting);

        // isCut values of zero or below are passed as null instead of a number, so only positive
        // values reach the request. The int is boxed to Integer here.
        getCompositeSubscription().add(
                DataApiFactory.getInstance().getCSProApi().saveStudySettingV5(StudyCenterUserHelper.getAuthorization(), goodsId, categoryId, productId, dailyStudySetting,isCut>0?isCut:null)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProBaseResponse<Long>>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isActive()) {
                                    // Loading is hidden before any outcome is reported, on both
                                    // the error and the reply path.
                                    getMvpView().hideLoading();
                                    getMvpView().onSaveStudySettingFailure(e);
                                }
                            }

                            @Override
                            public void onNext(CSProBaseResponse<Long> uploadResultRes) {
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    if (uploadResultRes.isSuccessful()) {
                                        // For effectType 1, a successful response must also carry
                                        // a positive id. For example, data 0 or -1 is reported as
                                        // a failure using the server's message, while data 57
                                        // reaches onSaveStudySettingSuccess(57).
                                        if (dailyStudySettingBean.getEffectType() == 1) {
                                            if (uploadResultRes.getData()<=0) {
                                                getMvpView().onSaveStudySettingFailure(new HqException(uploadResultRes.getMessage()));
                                            }else {
                                                getMvpView().onSaveStudySettingSuccess(uploadResultRes.getData());
                                            }
                                        } else {
                                            // For any other effectType, the returned value is
                                            // passed on without checking its sign.
                                            getMvpView().onSaveStudySettingSuccess(uploadResultRes.getData());
                                        }
                                    } else {
                                        // Status code 40045 with an attached CSProCutTaskMsg is
                                        // not reported as a failure. The message is split the same
                                        // way as in getDeleteUnCompleteDay and handed to the view
                                        // together with the bean that was being saved.
                                        if (uploadResultRes.mStatus != null && uploadResultRes.mStatus.code == 40045 && uploadResultRes.mStatus.data != null) {
                                            CSProCutTaskMsg csProCutTaskMsg = uploadResultRes.mStatus.data;
                                            if (csProCutTaskMsg!=null){
                                                if (!TextUtils.isEmpty(csProCutTaskMsg.getMessage())&&
                                                        csProCutTaskMsg.getMessage().contains("<p>")){
                                                    String[] splits = csProCutTaskMsg.getMessage().split("<p>");
                                                    if (splits!=null&&splits.length>0){
                                                        String message1 = splits[0];
                                                        csProCutTaskMsg.setMessage(message1);

                                                        if (splits.length>1){
                                                            String message2 = splits[1];
                                                            csProCutTaskMsg.setTips(message2);
                                                        }
                                                    }
                                                }
                                                getMvpView().onTriggerDeleteTaskWhenSaveStudySetting(dailyStudySettingBean, csProCutTaskMsg);
                                            }
                                        } else {
                                            // Any other unsuccessful status, including 40045
                                            // without data, becomes an HqException carrying the
                                            // server's message.
                                            getMvpView().onSaveStudySettingFailure(new HqException(uploadResultRes.getMessage()));
                                        }
                                    }
                                }
                            }
                        }));
    }

    /**
     * Loads the study setting for a product using the caller's passport instead of the stored
     * authorization. Results go only to the callback and never to the MVP view.
     */
    @Override
    public void getStudySetting(long productId, String passport, CSProGetStudySettingInfoCallback callback) {
        ICSProApi api = DataApiFactory.getInstance().getCSProApi();
        getCompositeSubscription().add(
                api.getStudySettingV3(productId, passport)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProStudySettingRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, "getTeacherPlanDetailInfo failed", e);
                                // Errors reach the callback without an isActive() check, so they
                                // are delivered even after the presenter stops being active.
                                if (callback != null) {
                                    callback.onGetStudySettingInfoFailure(e);
                                }
                            }

                            @Override
                            public void onNext(CSProStudySettingRes res) {
                                // Replies are dropped when the presenter is inactive or no
                                // callback was given.
                                if (isActive() && callback != null) {
                                    // A successful status with null data counts as a failure and
                                    // is reported with the server's message.
                                    if (res.isSuccessful() && res.getData() != null) {
                                        callback.onGetStudySettingInfoSuccess(res.getData());
                                    } else {
                                        callback.onGetStudySettingInfoFailure(new HqException(res.getMessage()));
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Asks whether the knowledge-master popup applies to an order's goods. The view receives the
     * response data, or null.
     */
    @Override
    public void judgeOrderGoodsKnowledgeMasterPopup(int goodsId, int orderId) {
        ICSProApi api = DataApiFactory.getInstance().getCSProApi();
        getCompositeSubscription().add(
                api.judgeOrderGoodsKnowledgeMasterPopup(StudyCenterUserHelper.getAuthorization(), goodsId, orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SCBaseResponseRes<CSProKnowledgeMasterRes>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isActive()) {
                                    // Transport errors and unsuccessful statuses both produce
                                    // null, so the view cannot tell a failed call from an empty
                                    // answer.
                                    getMvpView().onGetKnowledgeMasterPopup(null);
                                }
                            }

                            @Override
                            public void onNext(SCBaseResponseRes<CSProKnowledgeMasterRes> masterResSCBaseResponseRes) {
                                if (isActive()) {
                                    if (masterResSCBaseResponseRes.isSuccessful()) {
                                        getMvpView().onGetKnowledgeMasterPopup(masterResSCBaseResponseRes.data);
                                    } else {
                                        getMvpView().onGetKnowledgeMasterPopup(null);
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Sends the user's choice for the knowledge-master popup, passing isSave through unchanged,
     * and reports the returned data, or null, to onGetSaveKnowledgeMaster.
     */
    @Override
    public void handleGoodsKnowledgeMasterPopup(int goodsId, int isSave) {
        ICSProApi api = DataApiFactory.getInstance().getCSProApi();
        getCompositeSubscription().add(
                api.handleGoodsKnowledgeMasterPopup(StudyCenterUserHelper.getAuthorization(), goodsId, isSave)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SCBaseResponseRes<CSProKnowledgeMasterRes>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().onGetSaveKnowledgeMaster(null);
                            }

                            @Override
                            public void onNext(SCBaseResponseRes<CSProKnowledgeMasterRes> masterResSCBaseResponseRes) {
                                if (isActive()) {
                                    if (masterResSCBaseResponseRes.isSuccessful()) {
                                        getMvpView().onGetSaveKnowledgeMaster(masterResSCBaseResponseRes.data);
                                    } else {
                                        getMvpView().onGetSaveKnowledgeMaster(null);
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Confirms the end of a remediation activity. The id is cast from long to int for the API
     * call, and the outcome is only written to the log, with no view callback.
     */
    @Override
    public void endRemediationActivityConfirmed(long remediationId) {
        ICSProApi api = DataApiFactory.getInstance().getCSProApi();
        getCompositeSubscription().add(
                api.endRemediationActivityConfirmed(StudyCenterUserHelper.getAuthorization(), (int) remediationId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BooleanRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                            }

                            @Override
                            public void onNext(BooleanRes booleanRes) {
                                YLog.info(this, booleanRes.data + "");
                            }
                        })
        );
    }
}
