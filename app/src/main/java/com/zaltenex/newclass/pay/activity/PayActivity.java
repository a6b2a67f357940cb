/*
 * Runs the payment page for one order. It reads the order id, code, price, back-navigation flag
 * and optional installment count from the launching Intent, then asks PayPresenter for the order
 * info and uses the reply to fill in the name and amounts and to request the pay options. Each
 * PayTypeLayout selection stores a channel id string. The pay button checks that id and the
 * fund-supervision protocol consent, then doPay sends it to the study card web page, the Huabei
 * month-pay chain, or a pay URL request. The month-pay chain moves through MonthPayPresenter
 * callbacks: authorization query, optional Alipay sign and AuthTask, authorize, usability check,
 * then pay URL. catgids, mPayPrice and mOrderName hold order values only after
 * onGetOrderInfoSuccess has run, and the later pay requests read them.
 */
package com.zaltenex.newclass.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.alipay.sdk.app.AuthTask;
import com.zaltenex.newclass.pay.PayConfig;
import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.base.BasePayActivity;
import com.zaltenex.newclass.pay.data.entity.HBMiniProAuthorResult;
import com.zaltenex.newclass.pay.data.entity.HBMiniProSign;
import com.zaltenex.newclass.pay.data.entity.HBMonthPayInfo;
import com.zaltenex.newclass.pay.data.entity.OrderInfo;
import com.zaltenex.newclass.pay.entity.AuthResult;
import com.zaltenex.newclass.pay.entity.paymethod.HBFQPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethodType;
import com.zaltenex.newclass.pay.presenter.MonthPayContract;
import com.zaltenex.newclass.pay.presenter.MonthPayPresenter;
import com.zaltenex.newclass.pay.presenter.PayPresenter;
import com.zaltenex.newclass.pay.widget.PayTypeLayout;
import com.zaltenex.newclass.protocol.funsupervision.FunSupervisionDelegateInPay;
import com.zaltenex.newclass.protocol.funsupervision.IFundSupervisionDelegate;
import com.zaltenex.newclass.protocol.funsupervision.ProtocolDetailView;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.Utils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 精简版支付页
 *
 * @see MultiplePayActivity 可以使用多种支付的支付页
 */
public class PayActivity extends BasePayActivity implements MonthPayContract.MonthPayMvpView {
    private static final String TAG = "PayActivity";

    TextView mGoodsName;
    TextView mPrice;
    Button mPayBtn;
    TitleBar mTitleBar;
    View mJdPayTip;
    TextView mTvPayed;
    TextView mTvNopay;

    /**
     * Holds the paid and unpaid rows; onCreate hides it and the order info callback shows it only
     * when something is already paid.
     */
    Group mGPay;

    /**
     * 为true时，支付页 Activity 会拦截返回事件返回到订单详情页，此值为false不拦截
     */
    private boolean mJumpOrderDetail;

    /**
     * 从orderId 开始支付
     *
     * @param context
     * @param orderId
     * @param orderCode
     */
    public static void start(Context context, long orderId, String orderCode, double payPrice) {
        // Passes jumpOrderDetail false and, through the next overload, a stage count of -1, so no
        // installment extra is written.
        start(context, orderId, orderCode, false, payPrice);
    }

    /**
     * 从orderId 开始支付
     *
     * @param context
     * @param orderId
     * @param orderCode
     */
    public static void start(Context context, long orderId, String orderCode, boolean jumpOrderDetail, double payPrice) {
        start(context, orderId, orderCode, jumpOrderDetail, payPrice, -1);
    }

    /**
     * 从orderId 开始支付
     *
     * @param context
     * @param orderId
     * @param orderCode
     * @param jumpOrderDetail
     * @param payPrice
     * @param fqStageCount    直接使用分期数
     */
    public static void start(Context context, long orderId, String orderCode, boolean jumpOrderDetail, double payPrice, int fqStageCount) {
        Intent starter = new Intent(context, PayActivity.class);
        starter.putExtra("extra_order_id", orderId);
        starter.putExtra("extra_order_code", orderCode);
        starter.putExtra("extra_jump_order_detail", jumpOrderDetail);
        starter.putExtra("extra_pay_price", payPrice);
        // The stage extra is written only for counts of 0 or more, so a negative count reads back
        // as onCreate's default of -1. A count of 0 is written but does not preselect Huabei
        // installments, because onCreate tests for greater than 0.
        if (fqStageCount >= 0) {
            starter.putExtra("extra_fq_stage", fqStageCount);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the pay method list is built, because a positive stage count decides which
        // method is preselected below.
        mFQStageCount = getIntent().getIntExtra("extra_fq_stage", -1);

        setContentView(R.layout.order_activity_pay);

        mGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        mPrice = (TextView) findViewById(R.id.tv_price);
        mPayBtn = (Button) findViewById(R.id.btn_pay);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mJdPayTip = findViewById(R.id.jdpay_tips);
        mPayTypeLayout = (PayTypeLayout) findViewById(R.id.pay_type_layout);

        mTvPayed = (TextView) findViewById(R.id.tv_payed);
        mTvNopay = (TextView) findViewById(R.id.tv_nopay);
        mGPay = (Group) findViewById(R.id.g_pay);

        //走花呗享学支付是否显示
        isSupportHBXX = true;
        // The JD tip starts hidden; among the listener callbacks below, only the JD selection
        // shows it.
        mJdPayTip.setVisibility(View.GONE);

        // Each callback stores the channel id string that the pay button and doPay later compare
        // against, so these literals must match the ones used there.
        mPayTypeLayout.setOnPayTypeSelectedListener(new PayTypeLayout.OnPayTypeSelectedListener() {
            @Override
            public void onWeChatPaySelected() {
                mPayChId = "Weixin";
                mJdPayTip.setVisibility(View.GONE);
            }

            @Override
            public void onAliPaySelected() {
                mPayChId = "Zfb";
                mJdPayTip.setVisibility(View.GONE);
            }

            @Override
            public void onHBFQPaySelected() {
                mPayChId = "HbFq";
                mJdPayTip.setVisibility(View.GONE);
            }

            @Override
            public void onJDPaySelected() {
                mPayChId = "Jd";
                mJdPayTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStudyCardPaySelected() {
                mPayChId = "Studycard";
                mJdPayTip.setVisibility(View.GONE);
            }

            @Override
            public void onHBMontyPaySelected() {
                mPayChId = "Hbyyf";
                mJdPayTip.setVisibility(View.GONE);
            }

            @Override
            public void onHBXXPaySelected() {
                mPayChId = "Hbxx";
                mJdPayTip.setVisibility(View.GONE);
            }

            @Override
            public void onYinLianPaySelected() {
                mPayChId = "yinlian";
                mJdPayTip.setVisibility(View.GONE);
            }
        });

        // -1 means no preselection. For example, a launch with stage count 6 sets TYPE_HBFQ here,
        // so the Huabei installment method starts selected.
        int defaultSelectPayMethod = -1;
        List<Integer> payMethodTypeList = new ArrayList<>();
        payMethodTypeList.add(PayMethodType.TYPE_ALIPAY);
        payMethodTypeList.add(PayMethodType.TYPE_WECHAT);
        payMethodTypeList.add(PayMethodType.TYPE_YINLIAN);
        payMethodTypeList.add(PayMethodType.TYPE_HBFQ);
        if (mFQStageCount > 0) {
            defaultSelectPayMethod = PayMethodType.TYPE_HBFQ;
        }
        // JD is appended last and only when the config enables it.
        if (PayConfig.getConfig().isEnableJDPay()) {
            payMethodTypeList.add(PayMethodType.TYPE_JD);
        }
        mPayTypeLayout.addDefaultPayMethod(payMethodTypeList, defaultSelectPayMethod);
        mPayBtn.setOnClickListener(v -> {
            StatAgent.onEvent(v.getContext(), "Order_clickImmediatelyPay");
            String chid = mPayChId;
            // The channel id stays empty until one of the selection callbacks above has fired, so
            // the user gets a prompt instead of a pay request.
            if (TextUtils.isEmpty(chid)){
                ToastUtil.showMessage(v.getContext(), "请选择支付方式");
                return;
            }
            if (TextUtils.equals("HbFq", chid) && !isSupportHBFQ) {
                ToastUtil.showMessage(v.getContext(), "目前金额不支持花呗支付，请更换支付方式");
                return;
            }

            // For fund-supervised goods, consent is needed first. If the box is unchecked, a
            // dialog asks for it, and "agree" only checks and saves the consent; payment does not
            // start, so the user must tap pay again. If the box is checked but not yet saved, it
            // is saved here before paying.
            if (fundSupervisionDelegate.isFundSuperVisionGoods()) {
                if (!fundSupervisionDelegate.isUserCheckProtocol()) {
                    CommonDialog dialog = new CommonDialog.Builder(this)
                            .setCancelable(true)
                            .setMessage("您未同意课程服务协议，无法创建订单，是否同意课程服务协议？")
                            .setLeftButton("取消", null)
                            .setRightButton("同意", (commonDialog, which) -> {
                                fundSupervisionDelegate.checkedAgreeProtocol();
                                fundSupervisionDelegate.saveAgreeProtocol(mOrderId);
                            }).create();
                    dialog.show();
                    return;
                }

                if (!fundSupervisionDelegate.hasAgreeProtocol()) {
                    fundSupervisionDelegate.saveAgreeProtocol(mOrderId);
                }
            }

            doPay(chid);
        });

        // 从我的订单过来的，点击返回的时候要跳转回我的订单
        mPayPrice = getIntent().getDoubleExtra("extra_pay_price", 0);
        // Falls back to the field's current value when the extra is missing, not to 0.
        mOrderId = getIntent().getLongExtra("extra_order_id", mOrderId);
        mOrderCode = getIntent().getStringExtra("extra_order_code");
        // Controls both the title-bar back button and the hardware back key below.
        mJumpOrderDetail = getIntent().getBooleanExtra("extra_jump_order_detail", false);

        mPresenter = new PayPresenter();
        mPresenter.onAttach(this);
        // The reply arrives in onGetOrderInfoSuccess, which fills the page and sets the values the
        // pay calls depend on.
        mPresenter.getOrderInfo(ServiceFactory.getAccountService().getHqToken(), mOrderCode);

        // Opens the order detail page first when the flag is set, and finishes this page in both
        // cases.
        mTitleBar.setOnLeftClickListener((v, titleBar) -> {
            if (mJumpOrderDetail) {
                AppRouter.startOrderDetailActivity(v.getContext(), mOrderId);
            }
            finish();
        });
        mTitleBar.setOnRightClickListener((v, titleBar) -> {
            // 取免息分期期数并传过去,默认为0
            int freeInterestStageCount = 0;
            // Type code 3 is used to look up the Huabei installment method. The result is null
            // when that method is not in the layout, and the free-interest count then stays 0.
            HBFQPayMethod hbfqPayMethod = (HBFQPayMethod) mPayTypeLayout.getPayMethodByType(3);
            if (hbfqPayMethod != null) {
                freeInterestStageCount = hbfqPayMethod.getMaxFreePayUnitInfo() != null
                        ? hbfqPayMethod.getMaxFreePayUnitInfo().getStageCount()
                        : 0;
            }

            // Hands the order and both stage counts to the multi-payment page and closes this one.
            MultiplePayActivity.start(v.getContext(), mOrderId, mOrderCode, mFQStageCount, freeInterestStageCount);
            finish();
        });
        // Kept hidden until the order info reports that several payments are possible.
        mTitleBar.setRightVisibility(View.GONE);
        mGPay.setVisibility(View.GONE);
        // Without this config flag the month-pay presenter stays null, and every month-pay step
        // below is guarded by a null check, so choosing "Hbyyf" then sends no request.
        if (PayConfig.getConfig().isEnableHBYYF()) {
            mMonthPayPresenter = new MonthPayPresenter();
            mMonthPayPresenter.onAttach(this);
        }

        // Called after mOrderId has been read from the Intent, because the delegate's check is
        // started with that id.
        handleFundSupervisionRelation();
    }

    /**
     * Created in handleFundSupervisionRelation and read by the pay button and
     * onGetOrderInfoSuccess to decide consent and study card support.
     */
    IFundSupervisionDelegate fundSupervisionDelegate;

    private void handleFundSupervisionRelation() {
        fundSupervisionDelegate = new FunSupervisionDelegateInPay(this);
        fundSupervisionDelegate.setOnEventListener(new IFundSupervisionDelegate.OnEventListener() {
            public void onGetFundOverseeGoodsResult(boolean isFundGoods) {
                // Fund-supervised goods cannot be paid with a study card, so the flag is cleared.
                if (isFundGoods) {
                    isSupportStudyCardPayMethod = false;
                }
            }

            public void onLoadError() {

            }

            public void onAddProtocolView(@NonNull ProtocolDetailView protocolView) {
                // The protocol view is added only if the layout has this container, with 10dp
                // above and 20dp below it.
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.main_content_view);
                if (linearLayout != null) {
                    protocolView.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DisplayUtils.dip2px(getApplicationContext(), 10);
                    layoutParams.bottomMargin = DisplayUtils.dip2px(getApplicationContext(), 20);

                    linearLayout.addView(protocolView, layoutParams);
                }
            }
        });
        // Starts the fund-supervision check for this order id.
        fundSupervisionDelegate.checkIsFundOverseeGoods(null, mOrderId);
    }

    /**
     * Routes the chosen channel: "Studycard" opens a web page, "Hbyyf" enters the month-pay chain,
     * "Hbxx" requests a fixed 10-stage URL, and every other channel requests a pay URL with the
     * selected installment count.
     */
    private void doPay(String chid) {
        // Both inherited ids are cleared before each attempt, so nothing from a previous attempt
        // is carried into this one.
        mAppOrderId = ""; // 发起支付前置空
        mPayAppId = ""; // 发起支付前置空

        // 学习卡支付
        if (TextUtils.equals(chid, "Studycard")) {
            StatAgent.onEvent(getApplicationContext(), "Order_PayXuexika");
            // The URL is built from the token, the order id, the app version and the current time
            // in milliseconds.
            String url = getString(R.string.order_study_card_pay_url,
                    ServiceFactory.getAccountService().getHqToken(),
                    mOrderId,
                    Utils.getVersionName(getApplicationContext()),
                    System.currentTimeMillis());
            AppRouter.startBrowser(this, url);
            // 花呗月月付
        } else if (chid.equals("Hbyyf")) {
            // Until month-pay support has been verified, a tap starts the authorization query
            // instead of paying. Once verified, the stored support flag decides between requesting
            // the URL and showing a toast.
            if (!mHasVerifyHBMonthPay) {
                if (mMonthPayPresenter != null) {
                    mMonthPayPresenter.getMonthPayAuthorizationResult(ServiceFactory.getAccountService().getHqToken(), mOrderId, catgids);
                }
            } else {
                if (mIsSupportHBMonthPay) {
                    // Month pay always asks for 10 stages with the type string "month".
                    mPresenter.getPayUrl(ServiceFactory.getAccountService().getHqToken(), mOrderId, chid, mPayPrice, null, mOrderCode, 10, "month");
                } else {
                    ToastUtil.showMessage(this, "支付宝授权失败，无法使用月月付进行支付");
                }
            }
        } else if (chid.equals("Hbxx")) {
            mPresenter.getPayUrl(ServiceFactory.getAccountService().getHqToken(), mOrderId, chid, mPayPrice, null, mOrderCode, 10, "huabeixianxiang");
        } else {
            // Only WeChat sends an app id; the other channels send null.
            String AppId = null;
            if (chid.equals("Weixin")) {
                AppId = PayConfig.getConfig().getWxPayAppId();
            }
            // The stage count comes from the selected Huabei installment info, or 0 when none is
            // selected, for example when paying by Alipay.
            mPresenter.getPayUrl(ServiceFactory.getAccountService().getHqToken(), mOrderId, chid, mPayPrice, AppId, mOrderCode, mPayTypeLayout.getSelectedHBFQPayInfo() != null ? mPayTypeLayout.getSelectedHBFQPayInfo().getStageCount() : 0, null);
        }
    }


    /**
     * Set to true only when onGetMonthPayUseResult gets a positive result.
     */
    private boolean mIsSupportHBMonthPay = false;//是否支持花呗月付
    private boolean mHasVerifyHBMonthPay = false; //是否已经验证过是否支持花呗月付


    //花呗月付相关接口
    private MonthPayContract.Presenter mMonthPayPresenter;
    /**
     * Filled from the order's category list in onGetOrderInfoSuccess and sent with every month-pay
     * request; it stays null if the order has no such list.
     */
    private Integer[] catgids;

    /**
     * Detaches the month-pay presenter and the fund-supervision delegate, each only if it was
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMonthPayPresenter != null) {
            mMonthPayPresenter.onDetach();
        }

        if (fundSupervisionDelegate != null) {
            fundSupervisionDelegate.onDetach();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is taken over only when the page must return to the order detail; otherwise
        // normal back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mJumpOrderDetail){
                AppRouter.startOrderDetailActivity(PayActivity.this, mOrderId);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetOrderInfoSuccess(OrderInfo orderInfo) {
        // State 200 sends the user straight to the success page without building the pay UI.
        if (orderInfo.orderInfo.state == 200) {
            toEnrollSuccessActivity(orderInfo.orderInfo.money, mOrderId, mOrderCode, orderInfo.orderInfo.name);
            finish();
            return;
        }

        if (orderInfo.orderInfo.catgIdList != null) {
            catgids = orderInfo.orderInfo.catgIdList.toArray(new Integer[orderInfo.orderInfo.catgIdList.size()]);
        }

        // Study card pay is enabled only when the left balance is above 0, the order allows study
        // card pay, and the goods are not fund-supervised.
        if (orderInfo.leftBalPayed > 0
                && orderInfo.orderInfo.canUseStudyCardPay()
                && !fundSupervisionDelegate.isFundSuperVisionGoods()) { // 资金监管:资金监管的商品不支持学习卡支付
            isSupportStudyCardPayMethod = true;
        }

        mOrderName = orderInfo.orderInfo.name;
        mGoodsName.setText(orderInfo.orderInfo.name);
        // The price used by later pay requests is replaced by the unpaid amount, overriding the
        // Intent value. For example, money 100, payed 30 and noPayed 70 show ¥100.00, ¥30.00 and
        // ¥70.00, and payment uses 70. The "##0.00" pattern renders 5 as "5.00" and 0.5 as "0.50".
        mPayPrice = orderInfo.orderInfo.noPayed;
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        mPrice.setText("¥" + decimalFormat.format(orderInfo.orderInfo.money));
        mTvNopay.setText("¥" + decimalFormat.format(orderInfo.orderInfo.noPayed));
        mTvPayed.setText("¥" + decimalFormat.format(orderInfo.orderInfo.payed));
        mTitleBar.setRightVisibility(orderInfo.isManyPay() ? View.VISIBLE : View.GONE);
        // The paid and unpaid rows appear only after a partial payment, that is, when payed is
        // above 0.
        mGPay.setVisibility(orderInfo.orderInfo.payed > 0 ? View.VISIBLE : View.GONE);
        // 查询支付选项
        mPresenter.getPayModel(ServiceFactory.getAccountService().getHqToken(), orderInfo.orderInfo.noPayed, 6, mOrderCode);
    }

    @Override
    public void onGetPayUrlFailure(Throwable err) {
        super.onGetPayUrlFailure(err);
    }

    @Override
    public void onGetMonthPayAuthorizationResult(HBMiniProAuthorResult result) {
        // An existing authorization moves straight to the usability check. Otherwise a dialog
        // offers to fetch a sign and start authorization.
        if (result.getResult()) {
            if (mMonthPayPresenter != null) {
                mMonthPayPresenter.getMonthPayCanUse(ServiceFactory.getAccountService().getHqToken(), mOrderId, catgids, mPayPrice, 10);
            }
        } else {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage(getString(R.string.order_hbyyf_tips1));
            dialog.setRightBtnText("去授权");
            dialog.setRightButtonClickListener((dialog1, which) -> {
                if (mMonthPayPresenter != null) {
                    mMonthPayPresenter.getMonthPaySing(ServiceFactory.getAccountService().getHqToken(), mOrderId, catgids);
                }
            });
            dialog.setLeftBtnText("取消");
            dialog.setLeftButtonClickListener((dialog12, which) -> {
                dialog12.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    public void onGetMonthPayAuthorizationResultError() {
        ToastUtil.showMessage(this, "获取支付宝授权失败，请重试");
    }

    @Override
    public void onGetMonthPayUseResult(HBMonthPayInfo result) {
        // A positive result records support, so a later pay tap skips straight to the URL request,
        // and this result also requests the month-pay URL at once.
        if (result.isResult()) {
            mIsSupportHBMonthPay = true;
            mPresenter.getPayUrl(ServiceFactory.getAccountService().getHqToken(), mOrderId, "Hbyyf",
                    mPayPrice, PayConfig.getConfig().getWxPayAppId(), mOrderCode, 10, "month");
        } else {
            ToastUtil.showMessage(this, "无使用月月付权限或支付金额超过花呗额度");
        }
    }

    @Override
    public void onGetMonthPayUseResultError() {
        ToastUtil.showMessage(this, "获取花呗月月付使用权限失败，请重试");
    }

    @Override
    public void onGetMonthSign(final HBMiniProSign signResult) {

        // An empty sign cannot start Alipay authorization, so the failure dialog is shown
        // directly.
        if (!TextUtils.isEmpty(signResult.getSign())) {
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {

                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(PayActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(signResult.getSign(), true);

                    AuthResult authResult = new AuthResult(result, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        if (mMonthPayPresenter != null) {
                            // The auth code is sent to the server, and its reply arrives in
                            // onAuthorizeAliPayResult.
                            mMonthPayPresenter.authorizeAliPay(ServiceFactory.getAccountService().getHqToken(), catgids, authResult.getAuthCode());
                        }
                    } else {
                        // This runs on the background thread, so the dialog is posted through a
                        // view to run on the UI thread.
                        mGoodsName.post(new Runnable() {
                            @Override
                            public void run() {
                                showAuthorizeFail();
                            }
                        });

                    }
                }
            };

            // 必须异步调用
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } else {
            showAuthorizeFail();
        }
    }

    /**
     * The "retry" button asks for a new sign, which restarts the authorization from
     * onGetMonthSign.
     */
    private void showAuthorizeFail() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(getString(R.string.order_hbyyf_tips2));
        dialog.setRightBtnText("重新授权");
        dialog.setRightButtonClickListener((dialog1, which) -> {
            if (mMonthPayPresenter != null) {
                mMonthPayPresenter.getMonthPaySing(ServiceFactory.getAccountService().getHqToken(), mOrderId, catgids);

            }
        });
        dialog.setLeftBtnText("取消");
        dialog.setLeftButtonClickListener((dialog12, which) -> {
            dialog12.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onGetMonthSignError() {
        showAuthorizeFail();
    }

    @Override
    public void onAuthorizeAliPayResult(HBMiniProAuthorResult result) {
        // After a successful authorization, the same usability check runs as when the user was
        // already authorized.
        if (result.getResult()) {
            if (mMonthPayPresenter != null) {
                mMonthPayPresenter.getMonthPayCanUse(ServiceFactory.getAccountService().getHqToken(), mOrderId, catgids, mPayPrice, 10);
            }
        } else {
            showAuthorizeFail();
        }
    }

    @Override
    public void onAuthorizeAliPayError() {
        ToastUtil.showMessage(this, "支付宝授权失败，请重试");
    }

    /**
     * Active means the activity is not finishing.
     */
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    protected void onPaySuccess(String chid) {
        super.onPaySuccess(chid);
        StatAgent.onEvent(getApplicationContext(), "Count_Pay_success");
        // Passes the unpaid amount and order name taken from the order info to the success page,
        // then closes this page.
        toEnrollSuccessActivity(mPayPrice, mOrderId, mOrderCode, mOrderName);
        finish();
    }
}
