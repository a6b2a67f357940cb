/*
 * Checks whether a user's trial course for a goods item is activated and, when it is not, fetches
 * sale code data to offer the user. The RxJava chain calls the study center activation API, then
 * flatMap makes a synchronous sale code request on the io scheduler. flatMap stores the outcome or
 * any error on a TrialCourseActiveModel instead of failing the stream. Results are delivered on
 * the main thread to the view's onCheckTrialCourseSuccess, and the subscription is added to the
 * presenter's composite subscription.
 */
package com.zaltenex.newclass.studycenter.courseschedule.presenter;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.response.BooleanRes;
import com.edu24.data.server.wechatsale.response.CrmSaleCodeRes;
import com.zaltenex.newclass.studycenter.home.entity.TrialCourseActiveModel;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CheckTrialCourseActivePresenter extends BaseMvpPresenter<ICheckTrialCourseActiveContract.View>
        implements ICheckTrialCourseActiveContract.Presenter {

    @Override
    public void checkTrialCourseIsActivate(String token, final int secondCategoryId, final int goodsId, final long orderId) {
        getCompositeSubscription().add(DataApiFactory.getInstance().getStudyCenterApi()
                .qryTrainUserIsActivate(token, goodsId)
                .flatMap(new Func1<BooleanRes, Observable<TrialCourseActiveModel>>() {
                    @Override
                    public Observable<TrialCourseActiveModel> call(BooleanRes booleanRes) {
                        // The model takes booleanRes.data as its active flag even when the
                        // response is not successful. The sale code lookup below runs only for a
                        // successful response whose data is false.
                        TrialCourseActiveModel trialCourseActiveModel = new TrialCourseActiveModel(booleanRes.data);
                        //未激活才进入查询二维码流程
                        if (booleanRes.isSuccessfulOnly() && !booleanRes.data) {
                            // These are fixed request values. terminalPage is also copied onto the
                            // returned bean, so the bean carries the page it was requested for.
                            int resourceType = 1;
                            int ruleType = 1;
                            int terminalType = 1;
                            String terminalPage = "6";
                            Exception exception = null;
                            try {
                                // This call blocks, but it runs inside flatMap after
                                // subscribeOn(Schedulers.io()), so it stays off the UI thread.
                                // orderId is sent only when it is positive; zero or a negative
                                // value goes as null.
                                CrmSaleCodeRes crmSaleCodeRes = DataApiFactory.getInstance().getOtherjApi().getWechatQrcodeSyn(
                                        token, resourceType, String.valueOf(goodsId), ruleType, terminalType, terminalPage, secondCategoryId, null,
                                        orderId > 0 ? Long.valueOf(orderId) : null
                                ).execute().body();
                                // A null body leaves both the exception and the sale bean unset.
                                // The view then receives a null bean and nothing is logged.
                                if (crmSaleCodeRes != null) {
                                    if (crmSaleCodeRes.isSuccessful() && crmSaleCodeRes.getData() != null) {
                                        crmSaleCodeRes.getData().setTerminalPage(terminalPage);
                                        trialCourseActiveModel.setISaleBean(crmSaleCodeRes.getData());
                                    } else {
                                        // A non-successful response, or one with null data,
                                        // becomes an HqException carrying the server message.
                                        // onNext then logs it instead of the stream failing.
                                        exception = new HqException(crmSaleCodeRes.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                exception = e;
                            }
                            trialCourseActiveModel.setException(exception);
                        }
                        return Observable.just(trialCourseActiveModel);
                    }
                })
                .subscribeOn(Schedulers.io()) //请求数据的事件发生在io线程
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()) //doOnSubscribe运行在UI线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在UI线程更新UI
                .subscribe(new Observer<TrialCourseActiveModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delivery is skipped whenever getMvpView() returns null, in both
                        // callbacks.
                        if (getMvpView() != null) {
                            YLog.error(this, "  onError ", e);
                            // Only failures of the activation request itself end up here. They are
                            // reported as not active with no sale bean.
                            getMvpView().onCheckTrialCourseSuccess(false, null);
                        }
                    }

                    @Override
                    public void onNext(TrialCourseActiveModel trialCourseActiveModel) {
                        if (getMvpView() != null) {
                            // Sale code failures are only logged. The activation flag and any bean
                            // are still passed to the view.
                            if (trialCourseActiveModel.getException() != null) {
                                YLog.error(this, "  onError ", trialCourseActiveModel.getException());
                            }
                            getMvpView().onCheckTrialCourseSuccess(trialCourseActiveModel.isActive(), trialCourseActiveModel.getISaleBean());
                        }
                    }
                }));
    }

}
