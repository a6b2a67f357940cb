/*
 * Loads and saves study-plan settings for a view by calling the CSPro API with the current user's
 * authorization. Each public method builds its own request chain, runs the network call on the io
 * scheduler, and hands results back on the Android main thread through the view contract's
 * callbacks. Every subscription is added to the composite subscription from
 * getCompositeSubscription, and that is the only state the methods share besides the view. The
 * methods do not depend on one another, and no call order is required. View callbacks are mostly
 * wrapped in an isActive check, so results that arrive after the view goes away are dropped.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProBaseResponse;
import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.edu24.data.server.cspro.response.CSProPlanInfoListRes;
import com.edu24.data.server.cspro.response.CSProTeacherPlanDetailRes;
import com.edu24.data.server.response.CSProPlanTipsRes;
import com.edu24.data.server.response.CommonRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The type parameter is bound to the contract's View, so getMvpView returns an object with the
 * success, failure and loading callbacks used below.
 */
public class CSProNewStudySettingPresenter<T extends CSProNewStudySettingContract.View> extends BaseMvpPresenter<T>
        implements CSProNewStudySettingContract.Presenter<T> {

    /**
     * 根据商品ID获取老师规划详情数据列表
     */
    @Override
    public void getPlanInfoListByGoodsId(long classtyle) {
        // Loads the teacher plan list for one goods ID. Results reach the view only while it is
        // active.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getPlanInfoListByGoodsId(StudyCenterUserHelper.getAuthorization(), classtyle)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The hook is empty, so this request starts without a loading state on the
                    // view.
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProPlanInfoListRes>() {                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that arrive while the view is inactive are dropped with no log.
                        if (isActive()) {
                            getMvpView().onGetPlanInfoListByGoodsIdFail(e);
                        }
                    }

                    @Override
                    public void onNext(CSProPlanInfoListRes res) {
                        if (isActive()) {
                            // No success flag is checked, so each response that arrives goes to
                            // the success callback with whatever data it holds.
                            getMvpView().onGetPlanInfoListByGoodsIdSuccess(res.getData());
                        }
                    }
                })
        );
    }

    /**
     * When isFirst is false, a second request for plan tips is chained on, so the view gets one
     * combined result.
     */
    @Override
    public void getRecommendPlanSetting(long goodsId, long categoryId, long productId, long secondCategoryId, boolean isFirst, int tipsType) {
        // The recommendation request runs first, and its response is the single item the view
        // finally receives, with or without tips.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getRecommendPlanSetting(StudyCenterUserHelper.getAuthorization(), goodsId, categoryId, productId, secondCategoryId)
                .flatMap(new Func1<CommonRes, Observable<CommonRes>>() {
                    @Override
                    public Observable<CommonRes> call(CommonRes res) {
                        // Tips are fetched only for a non-first request. A failed tips call ends
                        // the whole chain in onError, even if the recommendation itself succeeded.
                        if (!isFirst) {
                            // The tips request is keyed by category, product and tipsType only, so
                            // goodsId and secondCategoryId do not affect the tips returned.
                            return DataApiFactory.getInstance().getCSProApi().getSettingPlanTips(StudyCenterUserHelper.getAuthorization(),
                                    categoryId, productId, tipsType)
                                    .flatMap(new Func1<SCBaseResponseRes<CSProPlanTipsRes>, Observable<CommonRes>>() {
                                        @Override
                                        public Observable<CommonRes> call(SCBaseResponseRes<CSProPlanTipsRes> tips) {

                                            // Tips are attached only when the recommendation
                                            // succeeded and carries data. Otherwise the response
                                            // passes through unchanged and the tips are dropped.
                                            if (res.isSuccessful() && res.data != null) {
                                                // This writes into the same response object that
                                                // flows on to the subscriber. If the tips call
                                                // returned no data, tipsRes is set to null.
                                                res.data.tipsRes = tips.data;
                                            }
                                            // Wrapping the changed response keeps the chain's item
                                            // type as CommonRes, so one subscriber handles both
                                            // the first and the later requests.
                                            return Observable.just(res);
                                        }
                                    });
                        }
                        // On a first request the response passes through and tipsRes is not
                        // touched.
                        return Observable.just(res);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The hook is empty, so no loading indicator is shown while the one or two
                    // requests run.
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonRes>() {                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            // A failure of either the recommendation or the tips request lands
                            // here, and the view cannot tell which one failed.
                            getMvpView().onGetRecommendPlanSettingFail(e);
                        }
                    }

                    @Override
                    public void onNext(CommonRes res) {
                        if (isActive()) {
                            // Only the data part goes to the view. Because success is not checked
                            // here, this can be null when the server reports a failure.
                            getMvpView().onGetRecommendPlanSettingSuccess(res.data);
                        }
                    }
                })
        );
    }

    /**
     * 获取规划数据
     */
    @Override
    public void getPlanInfo(long categroyId, long productId, int classstyle) {
        // Failures are only logged here, and the view gets no callback for them.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .getPlanInfo(StudyCenterUserHelper.getAuthorization(), categroyId, productId, classstyle)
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
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log tag is the anonymous Subscriber instance, because this inside it
                        // refers to the subscriber and not the presenter.
                        YLog.error(this, "getPlanInfo fail: ", e);
                    }

                    @Override
                    public void onNext(CSProTeacherPlanDetailRes res) {
                        if (isActive()) {
                            // A response that arrives after the view is inactive is discarded. The
                            // view never learns that the plan was not loaded.
                            getMvpView().onGetPlanInfoSuccess(res.getData());
                        }
                    }
                })
        );
    }

    /**
     * 保存学习设置
     */
    @Override
    public void saveStudySetting(DailyStudySettingV3UploadBean settingBean, int categoryId, int goodsId, long productId, String passport, int usingOldTry) {
        // A usingOldTry of zero or less is sent as null instead of as the number.
        getCompositeSubscription().add(DataApiFactory.getInstance().getCSProApi()
                .saveStudySettingV5(passport, categoryId, goodsId, productId, new Gson().toJson(settingBean), usingOldTry > 0 ? usingOldTry : null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // No main-thread subscribeOn follows this hook, so showLoading runs on the
                    // thread that calls saveStudySetting.
                    @Override
                    public void call() {
                        // Loading is shown only if the view is active when subscribing. The
                        // hideLoading calls in onError and onNext are its counterparts.
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProBaseResponse<Long>>() {                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logging comes before the isActive check, so a failed save is recorded
                        // even after the view is gone.
                        YLog.error(this, "saveStudySetting fail: ", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // Only the message of the original throwable is kept. Its type and
                            // stack trace do not reach the view.
                            getMvpView().onSaveStudySettingFailure(new HqException(e.getMessage()));
                        }
                    }

                    @Override
                    public void onNext(CSProBaseResponse<Long> uploadResultRes) {
                        getMvpView().hideLoading();
                        if (isActive()) {
                            // The server's success flag decides between the normal result path and
                            // the special status handling below.
                            if (uploadResultRes.isSuccessful()) {
                                // A successful response still counts as a failure when effect type
                                // is 1 and the returned ID is not positive.
                                if (settingBean.getEffectType() == 1 && uploadResultRes.getData() <= 0) {
                                    // For example, with effect type 1 and a returned value of 0
                                    // the view gets a failure that carries the server message
                                    // without its code. With effect type 2 and the same 0 it gets
                                    // a success with 0.
                                    getMvpView().onSaveStudySettingFailure(new HqException(uploadResultRes.getMessageWithoutCode()));
                                } else {
                                    getMvpView().onSaveStudySettingSuccess(uploadResultRes.getData());
                                }
                            } else {
                                //只处理40045，其他直接走错误
                                if (uploadResultRes.mStatus == null || uploadResultRes.mStatus.code != 40045 || uploadResultRes.mStatus.data == null) {
                                    getMvpView().onSaveStudySettingFailure(new HqException(uploadResultRes.getMessageWithoutCode()));
                                    return;
                                }
                                CSProCutTaskMsg msgBean = uploadResultRes.mStatus.data;
                                if (msgBean != null) {
                                    // The message is split on "<p>". Text before the first marker
                                    // becomes the message and text after it becomes the tips. For
                                    // "A<p>B<p>C" the message is A, the tips are B, and C is
                                    // dropped. For "A<p>" the split yields one part, so the tips
                                    // keep their old value.
                                    if (!TextUtils.isEmpty(msgBean.getMessage()) && msgBean.getMessage().contains("<p>")) {
                                        // String.split drops trailing empty parts and treats the
                                        // marker as a regular expression with no special
                                        // characters. So "<p>B" gives an empty message and tips B,
                                        // and "A<p><p>C" gives message A and empty tips.
                                        String[] spilts = msgBean.getMessage().split("<p>");
                                        if (spilts != null && spilts.length > 0) {
                                            String message = spilts[0];
                                            msgBean.setMessage(message);
                                            if (spilts.length > 1) {
                                                String tips = spilts[1];
                                                msgBean.setTips(tips);
                                            }
                                        }
                                    }
                                    // The view receives the bean, which may be rewritten, through
                                    // its own callback instead of the failure callback. Loading
                                    // has already been hidden above.
                                    getMvpView().onTriggerDeleteTaskWhenSaveStudySetting(msgBean);
                                }
                            }
                        }
                    }
                })
        );
    }
}
