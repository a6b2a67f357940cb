/*
 * Lets the user pay part of an order's unpaid balance. onCreate reads the order and stage counts
 * from the intent, asks the presenter for order info, and builds the pay-method list; typed
 * amounts are debounced, checked against the unpaid total, and passed to the presenter, with the
 * pay button enabled only after that. A pay click checks the channel and fund-supervision consent
 * before doPay requests a pay URL or opens the study-card page. After onPaySuccess,
 * checkOrderState re-reads the order until the paid amount rises, then opens the enroll-success
 * screen or returns to PayActivity; both back paths also return to PayActivity.
 */
package com.zaltenex.newclass.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.pay.PayConfig;
import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.base.BasePayActivity;
import com.zaltenex.newclass.pay.data.entity.OrderInfo;
import com.zaltenex.newclass.pay.data.repository.PayApiFactory;
import com.zaltenex.newclass.pay.data.response.OrderInfoRes;
import com.zaltenex.newclass.pay.entity.paymethod.HBFQPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethodType;
import com.zaltenex.newclass.pay.presenter.PayContract;
import com.zaltenex.newclass.pay.presenter.PayPresenter;
import com.zaltenex.newclass.pay.widget.PayTypeLayout;
import com.zaltenex.newclass.protocol.funsupervision.FunSupervisionDelegateInPay;
import com.zaltenex.newclass.protocol.funsupervision.IFundSupervisionDelegate;
import com.zaltenex.newclass.protocol.funsupervision.ProtocolDetailView;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.yy.android.educommon.log.YLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MultiplePayActivity extends BasePayActivity implements PayContract.View {

    private static final String TAG = "MultiplePayActivity";

    //是否开启支付调试
    public static boolean multiplePayDebug = false;

    TextView mTvGoodsName;
    TextView mTvPrice;
    TextView mTvPayed;
    TextView mTvNopay;
    EditText mEtPayMoney;
    Button mBtnPay;
    TextView mPayTips;
    TextView mJdpayTips;
    TitleBar mTitleBar;

    /**
     * Unpaid balance from the order info and the upper bound for a typed amount; it is 0 until
     * order info arrives, so any positive entry is rejected before then.
     */
    private double mNoPay;
    private int maxFreeStageCount; // 最多免息期数
    /**
     * Baseline for checkOrderState: the server's paid amount must exceed it for a payment to count
     * as made.
     */
    private double mOriginalPayedMoney; //进入页面时订单已支付的金额

    IFundSupervisionDelegate fundSupervisionDelegate;

    /**
     * A negative fqStageCount is left out of the intent, so onCreate falls back to -1 and
     * preselects no method; e.g. 3 leads to the HBFQ method being preselected.
     */
    public static void start(Context context, long orderId, String orderCode, int fqStageCount, int maxFreeStageCount) {
        Intent starter = new Intent(context, MultiplePayActivity.class);
        starter.putExtra("extra_order_id", orderId);
        starter.putExtra("extra_order_code", orderCode);
        if (fqStageCount >= 0) {
            starter.putExtra("extra_fq_stage", fqStageCount);
        }
        starter.putExtra("extra_max_stage_count", maxFreeStageCount);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_multiple_pay);

        mFQStageCount = getIntent().getIntExtra("extra_fq_stage", -1);
        maxFreeStageCount = getIntent().getIntExtra("extra_max_stage_count", 0);

        mTvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvPayed = (TextView) findViewById(R.id.tv_payed);
        mTvNopay = (TextView) findViewById(R.id.tv_nopay);
        mEtPayMoney = (EditText) findViewById(R.id.et_pay_money);
        mPayTypeLayout = (PayTypeLayout) this.findViewById(R.id.pay_type_layout);
        mBtnPay = (Button) findViewById(R.id.btn_pay);
        mPayTips = (TextView) findViewById(R.id.pay_tips);
        mJdpayTips = (TextView) findViewById(R.id.jdpay_tips);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);

        // Maps each selection to the channel id that the pay click passes to doPay; the HBXX
        // callback leaves the previous id in place.
        mPayTypeLayout.setOnPayTypeSelectedListener(new PayTypeLayout.OnPayTypeSelectedListener() {
            @Override
            public void onWeChatPaySelected() {
                mPayChId = "Weixin";
            }

            @Override
            public void onAliPaySelected() {
                mPayChId = "Zfb";
            }

            @Override
            public void onHBFQPaySelected() {
                mPayChId = "HbFq";
            }

            @Override
            public void onJDPaySelected() {
                mPayChId = "Jd";
            }

            @Override
            public void onStudyCardPaySelected() {
                mPayChId = "Studycard";
            }

            @Override
            public void onHBMontyPaySelected() {
                mPayChId = "Hbyyf";
            }


            @Override
            public void onHBXXPaySelected() {
            }

            @Override
            public void onYinLianPaySelected() {
                mPayChId = "yinlian";
            }
        });

        mBtnPay.setOnClickListener(v -> {
            StatAgent.onEvent(v.getContext(), "Order_clickImmediatelyPay");
            final String chid = mPayChId;
            if (TextUtils.isEmpty(chid)) {
                ToastUtil.showMessage(v.getContext(), "请选择支付方式");
                return;
            }

            // Checks run in order: a channel must be chosen, HBFQ must be supported for the
            // current amount, then fund-supervision consent.
            if (TextUtils.equals("HbFq", chid) && !isSupportHBFQ){
                ToastUtil.showMessage(v.getContext(), "目前金额不支持花呗支付，请更换支付方式");
                return;
            }

            // 是否需要处理基金监管
            if (fundSupervisionDelegate.isFundSuperVisionGoods()) {
                // Agreeing in the dialog only records and saves consent; no payment starts, so the
                // user has to tap pay again.
                if (!fundSupervisionDelegate.isUserCheckProtocol()) { // 是否未同意
                    CommonDialog dialog = new CommonDialog.Builder(this)
                            .setCancelable(true)
                            .setMessage("您未同意课程服务协议，无法创建订单，是否同意课程服务协议？")
                            .setLeftButton("取消", null)
                            .setRightButton("同意", (dialog1, which) -> {
                                fundSupervisionDelegate.checkedAgreeProtocol(); // 记录用户同意了协议
                                fundSupervisionDelegate.saveAgreeProtocol(mOrderId);
                            }).create();
                    dialog.show();
                    return;
                } else {
                    // 用户已勾选协议，但尚未保存同意记录
                    if (!fundSupervisionDelegate.hasAgreeProtocol()) {
                        fundSupervisionDelegate.saveAgreeProtocol(mOrderId);
                    }
                }
            }

            doPay(chid);
        });

        // Falls back to the current mOrderId when the extra is absent.
        mOrderId = getIntent().getLongExtra("extra_order_id", mOrderId);
        mOrderCode = getIntent().getStringExtra("extra_order_code");

        mPresenter = new PayPresenter();
        mPresenter.onAttach(this);
        // Async; onGetOrderInfoSuccess later fills the name, price and unpaid balance this screen
        // depends on.
        mPresenter.getOrderInfo(ServiceFactory.getAccountService().getHqToken(), mOrderCode);

        int defaultSelectPayMethod = -1;
        List<Integer> payMethodTypeList = new ArrayList<>();
        payMethodTypeList.add(PayMethodType.TYPE_ALIPAY);
        payMethodTypeList.add(PayMethodType.TYPE_WECHAT);
        payMethodTypeList.add(PayMethodType.TYPE_YINLIAN);
        payMethodTypeList.add(PayMethodType.TYPE_HBFQ);
        // HBFQ is preselected only for a positive stage count; 0 or the missing-extra value -1
        // select nothing.
        defaultSelectPayMethod = mFQStageCount > 0 ? PayMethodType.TYPE_HBFQ : -1;

        // Dereferences the shared config, so PayConfig.setConfig must have been called before this
        // screen opens.
        if (PayConfig.getConfig().isEnableJDPay()) {
            payMethodTypeList.add(PayMethodType.TYPE_JD);
        }
        mPayTypeLayout.addDefaultPayMethod(payMethodTypeList, defaultSelectPayMethod);
        updateHBFQTips();

        mBtnPay.setEnabled(false); //监听输入框更改"支付金额"时才会允许重新点击

        if (MultiplePayActivity.multiplePayDebug) {
            mEtPayMoney.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
        }
        // Only the text left after a 500 ms pause is handled, on the main thread, so each burst of
        // typing yields one check and at most one pay-model request.
        RxTextView.textChanges(mEtPayMoney).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    mBtnPay.setEnabled(false); //输入新金额后不支持之前的支付链接支付
                    if (s.length() > 0) {
                        double pay;
                        try {
                            // Unparsable text such as "." is ignored and the button stays
                            // disabled.
                            pay = Double.valueOf(s);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (!MultiplePayActivity.multiplePayDebug) {
                            if (TextUtils.equals(s, "0")) {
                                mEtPayMoney.setText(null);
                                return;
                            }
                            pay = Double.valueOf(s);
                            // Example: "05" parses to 5.0, is rewritten as "5.0" with the cursor
                            // at the end, and that edit comes back through this handler as a
                            // normal amount.
                            if (s.startsWith("0") && !s.startsWith("0.")) { //去掉数字开头的无效0，比如：05元 变为 5元
                                String money = String.valueOf(pay);
                                mEtPayMoney.setText(money);
                                mEtPayMoney.setSelection(money.length());
                                return;
                            }
                        }
                        // Example with mNoPay 300: "350" shows the toast and keeps the button
                        // disabled; "100" sets mPayPrice to 100, requests the pay model and
                        // enables the button; "0.0" matches neither branch, so nothing happens.
                        if (pay > mNoPay) { //付款金额不能超过需付款总额
                            ToastUtil.showMessage(this, "输入金额不能大于还需支付的总金额");
                            return;
                        } else if (pay > 0){
                            mPayPrice = pay;
                            mPresenter.getPayModel(ServiceFactory.getAccountService().getHqToken(), pay, 6, mOrderCode);
                            mBtnPay.setEnabled(true);
                        }
                    } else {
                        // Cleared input restores the default HBFQ tip text.
                        updateHBFQTips();
                    }

                }, throwable -> {
                    YLog.error(MultiplePayActivity.this, "onCreate: ", throwable);
                });

        // Returns to PayActivity with an amount of 0 and closes this screen.
        mTitleBar.setOnLeftClickListener((view, titleBar) -> {
            PayActivity.start(this, mOrderId, mOrderCode, 0);
            finish();
        });
        // Runs last in onCreate; the pay click uses fundSupervisionDelegate without a null check
        // and relies on it being set here.
        handleFundSupervisionRelation();
    }

    /**
     * 基金监管处理：查询商品是否为基金监管商品，并添加协议视图
     */
    private void handleFundSupervisionRelation() {
        // The listener is attached before the check starts, so the result and protocol view reach
        // it.
        fundSupervisionDelegate = new FunSupervisionDelegateInPay(this);
        fundSupervisionDelegate.setOnEventListener(new IFundSupervisionDelegate.OnEventListener() {
            @Override
            public void onLoadError() {
            }

            @Override
            public void onGetFundOverseeGoodsResult(boolean isSuperVisionGoods) {
                if (isSuperVisionGoods) {
                    // 基金监管商品不支持学习卡支付
                    isSupportStudyCardPayMethod = false;
                }
            }

            @Override
            public void onAddProtocolView(@NonNull ProtocolDetailView protocolView) {
                // The protocol view is appended to the main content with 10dp top and 20dp bottom
                // margins; nothing is added if the container is missing.
                LinearLayout containerLayout = findViewById(R.id.main_content_view);
                if (containerLayout != null) {
                    protocolView.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = DisplayUtils.dip2px(getApplicationContext(), 10);
                    lp.bottomMargin = DisplayUtils.dip2px(getApplicationContext(), 20);
                    containerLayout.addView(protocolView, lp);
                }
            }
        });
        fundSupervisionDelegate.checkIsFundOverseeGoods(null, mOrderId);
    }

    /**
     * Clears mAppOrderId and mPayAppId before each attempt. Studycard opens a browser URL built
     * from the token, order id, app version and current time; every other channel asks the
     * presenter for a pay URL for mPayPrice, with the HBFQ stage count from the selected HBFQ info
     * or 0 when none is selected.
     */
    private void doPay(String chid) {
        mAppOrderId = "";
        mPayAppId = "";
        if (TextUtils.equals(chid, "Studycard")) {
            //学习卡支付，跳转到H5进行支付
            StatAgent.onEvent(getApplication(), "Order_PayXuexika");
            String paylUrl = getString(R.string.order_study_card_pay_url
                , ServiceFactory.getAccountService().getHqToken(), mOrderId, Utils.getVersionName(getApplicationContext())
                , System.currentTimeMillis());
            AppRouter.startBrowser(this, paylUrl);
        } else {
            if (chid.equals("Hbxx")) {
                // The "Hbxx" channel uses a fixed stage count of 10 and an extra tag instead of
                // the selected HBFQ info.
                mPresenter.getPayUrl(ServiceFactory.getAccountService().getHqToken(), mOrderId, chid, mPayPrice, PayConfig.getConfig().getWxPayAppId(),
                        mOrderCode, 10, "huabeixianxiang");
            } else {
                mPresenter.getPayUrl(ServiceFactory.getAccountService().getHqToken(), mOrderId, chid, mPayPrice, PayConfig.getConfig().getWxPayAppId(),
                        mOrderCode, mPayTypeLayout.getSelectedHBFQPayInfo() != null ?
                                mPayTypeLayout.getSelectedHBFQPayInfo().getStageCount() : 0, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the delegate created in handleFundSupervisionRelation when the activity is
        // destroyed.
        if (fundSupervisionDelegate != null) {
            fundSupervisionDelegate.onDetach();
        }
    }

    @Override
    public void onGetOrderInfoSuccess(OrderInfo orderInfo) {
        // State 200 is handled as already paid: it goes straight to the success screen and skips
        // filling in the fields.
        if (orderInfo.orderInfo.state == 200) { //已付款，直接跳转并关闭本页面
            toEnrollSuccessActivity(orderInfo.orderInfo.money, mOrderId, mOrderCode, orderInfo.orderInfo.name);
            finish();
            return;
        }

        mOrderName = orderInfo.orderInfo.name;
        mTvGoodsName.setText(orderInfo.orderInfo.name);
        // Until a valid amount is typed, mPayPrice holds the whole order amount.
        mPayPrice = orderInfo.orderInfo.money;
        mNoPay = orderInfo.orderInfo.noPayed;

        // Two fixed decimals, e.g. 5 shows "5.00" and 1234.5 shows "1234.50".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        mTvPrice.setText("¥" + decimalFormat.format(orderInfo.orderInfo.money));
        mTvNopay.setText("¥" + decimalFormat.format(mNoPay));
        mOriginalPayedMoney = orderInfo.orderInfo.payed;
        mTvPayed.setText("¥" + decimalFormat.format(mOriginalPayedMoney));
    }

    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    protected void onPaySuccess(String payChid) {
        super.onPaySuccess(payChid);
        // After the base class handling, the new payment is confirmed against the server before
        // leaving this screen.
        checkOrderState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to PayActivity with an amount of 0 instead of just closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PayActivity.start(this, mOrderId, mOrderCode, 0);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void checkOrderState() {
        mCompositeSubscription.add(PayApiFactory.getInstance().getIPayApi()
                .getOrderInfo(ServiceFactory.getAccountService().getHqToken(), mOrderCode)
                .flatMap(orderInfoRes -> {
                    // An unchanged, unsuccessful order is turned into an error so retry(5)
                    // re-requests at once, for up to six requests; e.g. a baseline of 100 and a
                    // server paid amount of 100 counts as a failed attempt.
                    if (orderInfoRes.data.orderInfo.payed > mOriginalPayedMoney || orderInfoRes.isPaySuccessful()) {
                        return Observable.just(orderInfoRes);
                    } else {
                        return Observable.error(new Exception("order nopayed"));
                    }
                })
                .retry(5)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressDialogUtil.show(this, false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderInfoRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only after every attempt failed; the user chooses between
                        // checking again and going back.
                        ProgressDialogUtil.dismiss();
                        showSyncOrderDialog();
                    }

                    @Override
                    public void onNext(OrderInfoRes orderInfoRes) {
                        ProgressDialogUtil.dismiss();
                        // A fully paid order goes to the success screen; a partly paid one returns
                        // to PayActivity with the amount just paid.
                        if (orderInfoRes.isPaySuccessful()) {
                            toEnrollSuccessActivity(mPayPrice, mOrderId, mOrderCode, mOrderName);
                        } else {
                            PayActivity.start(MultiplePayActivity.this, mOrderId, mOrderCode, mPayPrice);
                        }
                        finish();
                    }
                }));
    }

    private void showSyncOrderDialog() {
        new CommonDialog.Builder(this)
                .setMessage("订单状态同步失败（若多次重试无效，请联系客服）")
                .setRightButton("重试", (dialog1, which) -> checkOrderState())
                .setLeftButton("关闭", (dialog1, which) -> {
                    PayActivity.start(MultiplePayActivity.this, mOrderId, mOrderCode, mPayPrice);
                    finish();
                }).show();
    }

    /**
     * Looks up the pay method registered under type 3 as an HBFQPayMethod; a positive
     * maxFreeStageCount sets the free-stage tip with the count and "0", while 0 clears the tip.
     */
    private void updateHBFQTips() {
        // 更新花呗分期的文案
        HBFQPayMethod hbfqPayMethod = (HBFQPayMethod) mPayTypeLayout.getPayMethodByType(3);
        if (hbfqPayMethod != null) {
            if (maxFreeStageCount > 0) {
                hbfqPayMethod.setInterestFreeTips(getString(R.string.order_hbfq_free_tips, maxFreeStageCount, String.valueOf((new DecimalFormat("##.##").format(0)))));
            } else {
                hbfqPayMethod.setInterestFreeTips(null);
            }

            // Refreshes the list so the changed tip is redrawn.
            mPayTypeLayout.notifyDataSetChanged();
        }
    }
}
