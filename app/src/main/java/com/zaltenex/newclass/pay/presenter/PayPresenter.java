/*
 * Drives the payment screen by turning pay API requests into calls on the attached view: order
 * details, a pay URL for a chosen channel, a combined model of pay methods and instalment offers,
 * and the final pay check. Each method builds one RxJava chain of the same shape. The request runs
 * on an I/O thread, the progress dialog is shown when the chain is subscribed, and results come
 * back on the main thread, where the dialog is dismissed and a success or failure callback is
 * made. The only state the methods share is the view reached through isActive and getMvpView, and
 * a callback that finds no active view does nothing.
 */
package com.zaltenex.newclass.pay.presenter;

import android.text.TextUtils;

import com.edu24.data.server.response.CheckPayRes;
import com.edu24.data.server.response.PayUrlRes;
import com.zaltenex.newclass.pay.PayConfig;
import com.zaltenex.newclass.pay.data.repository.PayApiFactory;
import com.zaltenex.newclass.pay.data.response.HBFQMoneyDescRes;
import com.zaltenex.newclass.pay.data.response.HBFQSingleStageMoneyDescRes;
import com.zaltenex.newclass.pay.data.response.JdIOURes;
import com.zaltenex.newclass.pay.data.response.OrderInfoRes;
import com.zaltenex.newclass.pay.data.response.PayDiscountActivityRes;
import com.zaltenex.newclass.pay.data.response.PayMethodListRes;
import com.zaltenex.newclass.pay.model.PayModel;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Presenter for the pay screen. It loads order info, available pay methods and pay URLs, and
 * checks the pay result, reporting each outcome to the view.
 */
public class PayPresenter extends BaseMvpPresenter<PayContract.View> implements PayContract
        .Presenter<PayContract.View> {

    /**
     * Channel ids sent to the pay API. The three Huabei ids are rewritten to the Alipay id when a
     * pay URL is requested.
     */
    public static final String CHID_ALIPAY = "Zfb";
    public static final String CHID_JD = "Jd";
    public static final String CHID_WECHAT = "Weixin";
    public static final String CHID_STUDYCARD = "Studycard";
    public static final String CHID_HBFQ = "HbFq";
    public static final String CHID_HBYYF = "Hbyyf";
    public static final String CHID_HBXX = "Hbxx";
    public static final String CHID_YINLIAN = "yinlian";

    @Override
    public void getOrderInfo(String token, String orderCode) {
        // The request comes from the shared PayApiFactory instance. In RxJava 1 the subscribeOn
        // nearest the source decides where the source runs, so the first subscribeOn puts the
        // network call on an I/O thread. The second, placed after doOnSubscribe, runs the
        // subscription, and so the show-dialog action, on the main thread. Swapping the two would
        // change which thread each part runs on.
        PayApiFactory.getInstance().getIPayApi().getOrderInfo(token, orderCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (isActive()) {
                        getMvpView().onShowProgressDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderInfoRes>() {
                    // Nothing happens on completion, because every outcome, including dismissing
                    // the dialog, is handled in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached while the request was in flight, so
                        // every callback checks isActive before touching it.
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDismissProgressDialog();
                        getMvpView().onGetOrderInfoFailure(e);
                    }

                    @Override
                    public void onNext(OrderInfoRes orderInfoRes) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDismissProgressDialog();
                        // A response that is not successful but reports the order as already paid
                        // is a distinct outcome: the order needs no payment. It is not treated as
                        // a failure.
                        if (orderInfoRes.isSuccessful()) {
                            getMvpView().onGetOrderInfoSuccess(orderInfoRes.data);
                        } else if (orderInfoRes.isPaySuccessful()) {
                            getMvpView().onOrderNoNeedPay();
                        } else {
                            // Wrapping the server's status message in a plain Exception gives the
                            // view the same onGetOrderInfoFailure callback whether the transport
                            // failed or the server rejected the request.
                            getMvpView().onGetOrderInfoFailure(new Exception(orderInfoRes.mStatus.msg));
                        }
                    }
                });
    }

    /**
     * 获取支付链接，花呗类渠道以支付宝渠道请求并标记为花呗
     */
    @Override
    public void getPayUrl(String token, long orderId, String chId, double money, String wxAppId, String orderCode, int stageCount, String hbType) {
        // All three Huabei channels are requested as the Alipay channel with the flag set to 1.
        // Any other channel is sent unchanged with flag 0. The success callback still gets the
        // caller's original chId.
        Observable<PayUrlRes> payUrl = PayApiFactory.getInstance().getIPayApi().getPayUrl(token, orderId
                , TextUtils.equals(CHID_HBFQ, chId) || TextUtils.equals(CHID_HBYYF, chId) || TextUtils.equals(CHID_HBXX, chId) ? CHID_ALIPAY : chId, TextUtils.equals(CHID_HBFQ, chId) || TextUtils.equals(CHID_HBYYF, chId) || TextUtils.equals(CHID_HBXX, chId) ? 1 : 0, money, wxAppId
                , stageCount, hbType);
        // Example: chId "Hbxx" makes the request with "Zfb" and flag 1, while onGetPayUrlSuccess
        // later receives "Hbxx". chId "Jd" is sent as "Jd" with flag 0.
        payUrl.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayUrlRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDismissProgressDialog();
                        getMvpView().onGetPayUrlFailure(e);
                    }

                    @Override
                    public void onNext(PayUrlRes payUrlRes) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDismissProgressDialog();
                        if (payUrlRes.isSuccessful()) {
                            getMvpView().onGetPayUrlSuccess(chId, payUrlRes.data);
                        } else {
                            // A response that arrived but is not successful goes through the same
                            // failure callback as a transport error, carrying the server's status
                            // message.
                            getMvpView().onGetPayUrlFailure(new Exception(payUrlRes.mStatus.msg));
                        }
                    }
                });
    }

    /**
     * Gathers what the pay-method screen needs in one round: the HBFQ fee description, the Jd IOU
     * activity, discount activities and the pay method list, plus up to two optional single-stage
     * quotes switched on in PayConfig. The results are merged into one PayModel and delivered
     * through a single onGetPayMethodDetailInfo call.
     */
    @Override
    public void getPayModel(String token, double money, int stage, String orderCode) {
        // Holds the sources for zip. Zip emits only once every source has emitted, so the progress
        // dialog stays up until the slowest call returns.
        List<Observable<?>> list = new ArrayList<>();
        // Each source uses onErrorResumeNext to swallow its error and emit an empty,
        // default-constructed response instead. One failing call then does not fail the whole zip,
        // and the PayModel holds that empty object for the failed part. Without it, any single
        // error would skip the combiner and go to onError.
        Observable<HBFQMoneyDescRes> hbfqInfo = PayApiFactory.getInstance().getIPayApi()
                .getHbfqMoneyDesc(token, money, "zfb", "3, 6, 12")
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new HBFQMoneyDescRes());
                }).subscribeOn(Schedulers.io());
        // Each source subscribes on its own I/O thread, so zip starts all the requests without
        // waiting for the previous one to return.
        Observable<JdIOURes> jdInfo = PayApiFactory.getInstance().getIPayApi()
                .getJdIouActivity(orderCode, money)
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new JdIOURes());
                }).subscribeOn(Schedulers.io());
        Observable<PayDiscountActivityRes> discountActivityInfo = PayApiFactory.getInstance().getIPayApi()
                .getFQActivityList(orderCode, 2, money, null)
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new PayDiscountActivityRes());
                }).subscribeOn(Schedulers.io());
        Observable<PayMethodListRes> payMethodList = PayApiFactory.getInstance().getIPayApi()
                .getPayMethodList(token)
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new PayMethodListRes());
                }).subscribeOn(Schedulers.io());
        list.add(hbfqInfo);
        list.add(jdInfo);
        list.add(discountActivityInfo);
        list.add(payMethodList);

        // The optional Huabei queries are appended only when enabled, so zip receives 4, 5 or 6
        // results.
        if (PayConfig.getConfig().isEnableHBYYF()) {
            // Both optional queries return the same response type. The map stamps each with its
            // pay type on success, and the fallback stamps its empty response the same way, so the
            // combiner can tell the two apart by that tag.
            Observable<HBFQSingleStageMoneyDescRes> HBYYF = PayApiFactory.getInstance().getIPayApi()
                    .getHbfqMoneyDesc(token, money, "month", 10)
                    .map(res -> {
                        res.setPayType("month");
                        return res;
                    }).onErrorResumeNext(throwable -> {
                        HBFQSingleStageMoneyDescRes res = new HBFQSingleStageMoneyDescRes();
                        res.setPayType("month");
                        return Observable.just(res);
                    }).subscribeOn(Schedulers.io());
            list.add(HBYYF);
        }

        // This flag is checked independently of the one above, so either optional query can be
        // present on its own.
        if (PayConfig.getConfig().isEnableHBXX()) {
            Observable<HBFQSingleStageMoneyDescRes> HBXX = PayApiFactory.getInstance().getIPayApi()
                    .getHbfqMoneyDesc(token, money, "huabeixianxiang", 10)
                    .map(res -> {
                        res.setPayType("huabeixianxiang");
                        return res;
                    }).onErrorResumeNext(throwable -> {
                        HBFQSingleStageMoneyDescRes res = new HBFQSingleStageMoneyDescRes();
                        res.setPayType("huabeixianxiang");
                        return Observable.just(res);
                    }).subscribeOn(Schedulers.io());
            list.add(HBXX);
        }

        // Zip reads results by position: indices 0–3 are always the four calls added above, in
        // that order, so the list order must not change. Any optional Huabei results come after
        // them and are told apart by their pay type, not their index.
        Observable.zip(list, new FuncN<PayModel>() {
            @Override
            public PayModel call(Object... args) {
                PayModel payModel = new PayModel();
                // Example: with only HBXX enabled, args has five entries. Indices 0 to 3 fill the
                // four fixed fields, and index 4, tagged "huabeixianxiang", goes to
                // setHBXXDescRes, leaving the HBYYF field unset.
                for (int i = 0; i < args.length; i++) {
                    if (i == 0) {
                        payModel.setHBFQMoneyDescRes((HBFQMoneyDescRes) args[i]);
                    } else if (i == 1) {
                        payModel.setJdIOURes((JdIOURes) args[i]);
                    } else if (i == 2) {
                        // Only the data lists of the discount and pay method responses are kept,
                        // not their response wrappers.
                        payModel.setPayFreeInterestInfoList(((PayDiscountActivityRes) args[i]).getData());
                    } else if (i == 3) {
                        payModel.setPayMethodInfoList(((PayMethodListRes) args[i]).getData());
                    } else if (args[i] instanceof HBFQSingleStageMoneyDescRes) {
                        HBFQSingleStageMoneyDescRes res = (HBFQSingleStageMoneyDescRes) args[i];
                        // The pay type is never null here because both paths of the optional
                        // sources set it.
                        if (res.getPayType().equals("month")) {
                            payModel.setHBYYFDescRes(res);
                        } else if (res.getPayType().equals("huabeixianxiang")) {
                            payModel.setHBXXDescRes(res);
                        }
                    }
                }
                return payModel;
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // The dialog is shown once for the whole zip and dismissed once in onNext or
                    // onError, however many sources were added.
                    if (isActive()) {
                        getMvpView().onShowProgressDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDismissProgressDialog();
                        // Because every source falls back on error, this path reports failures
                        // outside the individual requests, such as one thrown while combining. The
                        // view gets its generic onError, not a pay-method-specific callback.
                        getMvpView().onError(e);
                    }

                    @Override
                    public void onNext(PayModel res) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDismissProgressDialog();
                        getMvpView().onGetPayMethodDetailInfo(res);
                    }
                });


    }

    /**
     * 查询支付结果和处理订单
     */
    @Override
    public void queryPayResultAndProcessOrder(boolean isShowQueryPayResultDialog,String passport, String appOrderId, String payAppId, String orderCode, long orderId) {
        // Checks whether the order was paid and has the server process it, with the same thread
        // layout and dialog handling as the other requests. isShowQueryPayResultDialog plays no
        // part in the request itself.
        PayApiFactory.getInstance().getIPayApi()
                .queryPayResultAndProcessOrder(passport, appOrderId, payAppId, orderCode, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().onShowProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckPayRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDismissProgressDialog();
                        // The dialog flag is passed through unchanged so the view decides whether
                        // to show the query-result dialog.
                        getMvpView().onQueryPayResultAndProcessOrderFailure(isShowQueryPayResultDialog,e);
                    }

                    @Override
                    public void onNext(CheckPayRes checkPayRes) {
                        // Logged before the isActive check, so the result is recorded even if the
                        // view has gone.
                        YLog.info("","queryPayResultAndProcessOrder result : "+checkPayRes);
                        if (!isActive()) {
                            return;
                        }
                        getMvpView().onDismissProgressDialog();
                        // Only a successful response carrying data is inspected further. A null
                        // response falls through to "get data failed".
                        if (checkPayRes != null && checkPayRes.isSuccessful()  && checkPayRes.getData() != null) {
                            // The data outcomes are tried in order. checkPaySuccess comes first,
                            // then state 0 and state 100 each map to their own fixed message, and
                            // any other state reports the data's toString. Each non-success
                            // outcome is wrapped in HqException and sent through the same failure
                            // callback as a transport error.
                            if (checkPayRes.getData().checkPaySuccess()) {
                                getMvpView().onQueryPayResultAndProcessOrderSuccess(checkPayRes.getData());
                            } else if (checkPayRes.getData().getState() == 0) {
                                getMvpView().onQueryPayResultAndProcessOrderFailure(isShowQueryPayResultDialog,new HqException("订单还没支付哦~"));
                            } else if (checkPayRes.getData().getState() == 100) {
                                getMvpView().onQueryPayResultAndProcessOrderFailure(isShowQueryPayResultDialog,new HqException("订单部分支付"));
                            } else {
                                getMvpView().onQueryPayResultAndProcessOrderFailure(isShowQueryPayResultDialog,new HqException(checkPayRes.getData().toString()));
                            }
                        } else {
                            // A response that is unsuccessful or has no data is described by its
                            // own toString, and the fixed text is used only when the response
                            // itself is null.
                            getMvpView().onQueryPayResultAndProcessOrderFailure(isShowQueryPayResultDialog,new HqException(checkPayRes != null ? checkPayRes.toString() : "get data failed"));
                        }
                    }
                });

    }

}
