/*
 * Base activity for order payment screens. It builds the list of payment methods to offer from a
 * PayModel, turns a pay URL from the server into a call to the Alipay, WeChat, JD or UnionPay SDK,
 * and sends each SDK's result back into one common success path. Results arrive by three routes:
 * an Alipay worker thread posting to UIHandler, onActivityResult for JD and UnionPay, and EventBus
 * LogicMessage events. A success from an SDK leads to paySuccessFormThirdSDK or queryPayResult,
 * which ask mPresenter to confirm the payment on the server using mAppOrderId and mPayAppId saved
 * in onGetPayUrlSuccess. mPresenter and mPayTypeLayout are never assigned here and must be set
 * before the callbacks that use them run.
 */
package com.zaltenex.newclass.pay.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.edu24.data.server.response.CheckPayRes;
import com.edu24.data.server.response.PayUrlRes;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.pay.PayConfig;
import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.data.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.pay.data.entity.PayFreeInterestInfo;
import com.zaltenex.newclass.pay.data.entity.PayMethodInfo;
import com.zaltenex.newclass.pay.data.response.JdIOURes;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethod;
import com.zaltenex.newclass.pay.model.PayModel;
import com.zaltenex.newclass.pay.presenter.PayContract;
import com.zaltenex.newclass.pay.presenter.PayPresenter;
import com.zaltenex.newclass.pay.widget.PayTypeLayout;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.pay.PayResult;
import com.lorlanex.android.platform.pay.WXPay;
import com.lorlanex.android.platform.pay.WXPayReq;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.jdpaysdk.author.JDPayAuthor;
import com.unionpay.UPPayAssistEx;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePayActivity extends AppBasePermissionActivity implements PayContract.View {

    /**
     * Message code for the Alipay result string that doAlipay's worker thread posts to mHandler
     * and onHandleMessage reads.
     */
    private static final int MSG_ALIPAY_RESULT = 1;
    //判断是否具有学习卡支付能力
    protected boolean isSupportStudyCardPayMethod = false;

    //判断是否具有花呗分期的能力
    protected boolean isSupportHBFQ = false;

    //判断是否具有花呗先享的能力
    protected boolean isSupportHBXX = false;

    //判断是否具有花呗一月返的能力
    protected boolean isSupportHBYYF = false;

    protected String mPayChId;
    /**
     * Filled from the pay URL response in onGetPayUrlSuccess and sent to the server when
     * confirming payment, so they stay null until a pay URL has been fetched.
     */
    protected  String mAppOrderId;
    protected  String mPayAppId;

    /**
     * Order identity and name passed to the server query and to the enroll success screen; this
     * class reads them but never sets them.
     */
    protected long mOrderId;
    protected String mOrderName;
    protected String mOrderCode;
    /**
     * Amount to pay, used here only as the base for the local Huabei tip texts, where a tenth of
     * it is shown, e.g. 30.0 for 300.0.
     */
    protected double mPayPrice;
    protected PayTypeLayout mPayTypeLayout;
    /**
     * Installment stage count handed to the installment entry; any value above zero also makes
     * setPayMethods receive 3 instead of -1.
     */
    protected int mFQStageCount;
    protected PayPresenter mPresenter;

    /**
     * Created in onCreate without an explicit Looper, so it is bound to the main thread and Alipay
     * results posted from the worker thread are handled there.
     */
    private UIHandler mHandler;

    /**
     * Holds Rx subscriptions, exposed through getCompositeSubscription and cleared in onDestroy.
     */
    protected CompositeSubscription mCompositeSubscription;

    /**
     * Holds the activity only through a WeakReference, so a pending Alipay message does not keep
     * the activity alive; a message that arrives after the activity is collected is dropped.
     */
    protected static class UIHandler extends Handler {

        private WeakReference<BasePayActivity> mRef;

        public UIHandler(BasePayActivity act) {
            mRef = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            BasePayActivity act = mRef.get();
            if (act != null) {
                act.onHandleMessage(act, msg);
            }
        }
    }

    /**
     * Parses the Alipay result string with PayResult and reacts to its status; only
     * MSG_ALIPAY_RESULT is handled and other message codes are ignored. A success leads to the
     * server check in paySuccessFormThirdSDK rather than straight to the success screen.
     */
    protected void onHandleMessage(Activity act, Message msg) {
        switch (msg.what) {
            case MSG_ALIPAY_RESULT:
                String resultInfo = (String) msg.obj;

                PayResult payResult = new PayResult(resultInfo);
                String resultStatus = payResult.getResultStatus();

                Log.i("55555555555555", "alipay result: " + resultStatus);
                YLog.info("pay", "alipay result: " + resultStatus);

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccessFormThirdSDK();
                } else if (TextUtils.equals(resultStatus, "6001")){
                    //支付取消
                    ToastUtil.showMessage(act, R.string.order_pay_cancel);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    //支付结果确认中
                    Toast.makeText(act, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    //支付失败
                    ToastUtil.showMessage(act, R.string.order_pay_failure);
                }
                break;
        }
    }

    /**
     * A null data intent is ignored, so neither SDK branch runs. The JD branch keys on resultCode
     * 1024 whatever the requestCode is, and the UnionPay branch keys on requestCode 10.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (1024 == resultCode) {//京东支付回调
                String resultData = data.getStringExtra("jdpay_Result");
                YLog.info(this, "jdpay result: " + resultData);
                // Any exception while reading the result, such as null or malformed JSON or a
                // missing payStatus field, is logged and shown as a failure.
                try {
                    JSONObject jsonObject = new JSONObject(resultData);
                    String payStatus = jsonObject.getString("payStatus");
                    if ("JDP_PAY_CANCEL".equals(payStatus)) {// 支付取消
                        ToastUtil.showMessage(this, "支付取消");
                    } else if ("JDP_PAY_SUCCESS".equals(payStatus)) {// 成功
                        paySuccessFormThirdSDK();
                    } else {// 失败
                        ToastUtil.showMessageWithFail(this, "支付失败");
                    }
                } catch (Exception e) {
                    YLog.error(this, e);
                    ToastUtil.showMessageWithFail(this, "支付失败");
                }
            } else if (requestCode == 10) {// 银联支付回调
                onYinLianPayCallback(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The pay_result extra is compared case-insensitively: success opens the confirmation dialog,
     * fail shows a toast, and cancel or an empty value does nothing.
     */
    protected void onYinLianPayCallback(int requestCode, int resultCode, Intent data) {
        String str = data.getExtras().getString("pay_result");
        YLog.info("", "银联支付 onActivityResult " + requestCode + " / " + resultCode
                +" / " + str + " / " + data.getExtras().toString());
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("success")) {
                // 结果result_data为成功时，去商户后台查询一下再展示成功
                queryPayResult();
            } else if(str.equalsIgnoreCase("fail")) {
                ToastUtil.showMessage(this, "云闪付支付失败，请重新支付或者使用其他支付方式");
            } else if(str.equalsIgnoreCase("cancel")) {

            }
        }
    }

    /**
     * Registering with EventBus here is what lets onEventMainThread receive LogicMessage events;
     * the handler and the subscription holder are also created here because later callbacks use
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mHandler = new UIHandler(this);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter only if one was set, then unregisters from EventBus and clears
        // the Rx subscriptions.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        EventBus.getDefault().unregister(this);
        mCompositeSubscription.clear();
    }

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /**
     * Hook called with a pay channel id once payment is confirmed, either from the server result
     * or with Studycard after a study card event; the base version only logs, so a subclass can
     * override it to move on.
     */
    protected void onPaySuccess(String payChId) {
        YLog.info(this, "onPaySuccess: " + payChId);
    }

    /**
     * PayTask.pay blocks, so it runs on a new thread and its result string is posted to mHandler
     * to be handled on the main thread.
     */
    protected void doAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Log.i("55555555555555", "doAlipay " + payInfo);
                PayTask alipay = new PayTask(BasePayActivity.this);
                String result = alipay.pay(payInfo, true);
                mHandler.sendMessage(Message.obtain(mHandler, MSG_ALIPAY_RESULT, result));
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Throws a RuntimeException when no WeChat app id is configured, before any WXPay object is
     * built.
     */
    protected void doWeChatPay(WXPayReq payInfo) {
        if(TextUtils.isEmpty(PayConfig.getConfig().getWxPayAppId())){
            throw new RuntimeException("wxpay appid is null");
        }

        WXPay wxPay = new WXPay(this, PayConfig.getConfig().getWxPayAppId());
        wxPay.pay(payInfo);
    }

    /**
     * Fills a missing JD merchant or app id from PayConfig: with no merchant, the configured
     * merchant is used and, if needed, the default app id; with a merchant but no app id, the app
     * id is looked up for that merchant. E.g. merchant null and appId "a" keeps "a" with the
     * configured merchant.
     */
    protected void doJdPay(String orderId, String signData, String merchant, String appId) {
        JDPayAuthor author = new JDPayAuthor();
        if (TextUtils.isEmpty(merchant)) {
            merchant = PayConfig.getConfig().getJdMerchant();
            if (TextUtils.isEmpty(appId)) {
                appId = PayConfig.getConfig().getJdAppId();
            }
        } else {
            if (TextUtils.isEmpty(appId)) {
                appId = PayConfig.getConfig().getJdAppIdByMerchant(merchant);
            }
        }
        author.author(this, orderId, merchant, appId, signData, null);
    }

    /**
     * EventBus delivers LogicMessage here on the main thread. An SDK success goes through the
     * server check, while a study card success goes straight to onPaySuccess without any server
     * query.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(LogicMessage logicMessage) {
        switch (logicMessage.type) {
            case ON_PAY_SUCCESS:
                paySuccessFormThirdSDK();
                break;
            case ON_PAY_FAILURE:
                ToastUtil.showMessage(this, R.string.order_pay_failure);
                break;
            case ON_PAY_CANCEL:
                ToastUtil.showMessage(this, R.string.order_pay_cancel);
                break;
            case ON_STUDY_CARD_PAY_SUCCESS:
                onPaySuccess("Studycard");
                break;
        }
    }

    /**
     * Fallback used when the server sends no method list. Entries carry only a channel id and an
     * optional Huabei type, so onGetPayMethodDetailInfo still decides from its flags and PayConfig
     * which of them become visible.
     */
    protected List<PayMethodInfo> getDefaultPayMethodList() {
        List<PayMethodInfo> list = new ArrayList<>();
        PayMethodInfo payMethodInfo = new PayMethodInfo();
        payMethodInfo.setChId("Zfb");
        list.add(payMethodInfo);

        payMethodInfo = new PayMethodInfo();
        payMethodInfo.setChId("Weixin");
        list.add(payMethodInfo);

        payMethodInfo = new PayMethodInfo();
        payMethodInfo.setChId("Zfb");
        payMethodInfo.setHbType("normal");
        list.add(payMethodInfo);

        payMethodInfo = new PayMethodInfo();
        payMethodInfo.setChId("Zfb");
        payMethodInfo.setHbType("month");

        payMethodInfo = new PayMethodInfo();
        payMethodInfo.setChId("Jd");
        list.add(payMethodInfo);

        payMethodInfo = new PayMethodInfo();
        payMethodInfo.setChId("Studycard");
        list.add(payMethodInfo);

        return list;
    }

    /**
     * Analytics properties that hold only the exam intent id taken from the app service.
     */
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("examinationID", ServiceFactory.getAppService().getIntentIdString(getApplicationContext()));
        return properties;
    }

    /**
     * Saves the app order id and pay app id first, because the later server check needs them, then
     * dispatches on chId and the URI host. Only URLs with the expected scheme prefix are handled,
     * and the host must match the channel, e.g. chId Weixin with host wechatPay; otherwise nothing
     * happens and no message is shown.
     */
    @Override
    public void onGetPayUrlSuccess(String chId, PayUrlRes.PayUrlBean data) {
        String payUrl = data.getPayUrl();
        mAppOrderId = data.getAppOrderId();
        mPayAppId = data.getPayAppId();
        if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("edu24app")) {
            Uri uri = Uri.parse(payUrl);
            String host = uri.getHost();
            if (TextUtils.equals(chId, "Jd")) {
                if (TextUtils.equals(host, "jdPay")) {
                    StatAgent.onEvent(getApplicationContext(), "Order_PayJD");
                    String orderId = uri.getQueryParameter("orderId");
                    String signData = uri.getQueryParameter("signData");
                    doJdPay(orderId, signData, data.getMerchant(), data.getAppId());
                }
            } else if (TextUtils.equals(chId, "Zfb")
                    || TextUtils.equals(chId, "HbFq")
                    || TextUtils.equals(chId, "Hbyyf")
                    || TextUtils.equals(chId, "Hbxx")) {
                // All four Alipay-based channels, plain Alipay and the Huabei variants, share this
                // host and pass the whole query string unchanged to the Alipay SDK.
                if (TextUtils.equals(host, "aliPay")) {
                    StatAgent.onEvent(getApplicationContext(), "Pay_Alipay");
                    String payInfo = uri.getQuery();
                    doAlipay(payInfo);
                }
            } else if (TextUtils.equals(chId, "Weixin")) {
                if (TextUtils.equals(host, "wechatPay")) {
                    StatAgent.onEvent(getApplicationContext(), "Pay_Wechat");
                    // Builds the WeChat request field by field from the query parameters; a
                    // missing parameter leaves its field null.
                    WXPayReq payInfo = new WXPayReq();
                    payInfo.appid = uri.getQueryParameter("appId");
                    payInfo.noncestr = uri.getQueryParameter("nonceStr");
                    payInfo.packageValue = uri.getQueryParameter("package");
                    payInfo.partnerid = uri.getQueryParameter("partnerId");
                    payInfo.prepayid = uri.getQueryParameter("prepayId");
                    payInfo.timestamp = uri.getQueryParameter("timeStamp");
                    payInfo.sign = uri.getQueryParameter("sign");
                    doWeChatPay(payInfo);
                }
            } else if (TextUtils.equals(chId, "yinlian")) {
                if (TextUtils.equals(host, "yinlian")) {
                    // The UnionPay request is a JSON string in the appPayRequest parameter;
                    // payCloudQuickPay parses it.
                    String payInfo = uri.getQueryParameter("appPayRequest");
                    payCloudQuickPay(payInfo);
                }
            }
        }
    }

    /**
     * Errors from the pay URL request are logged and shown to the user with the throwable's
     * message.
     */
    @Override
    public void onGetPayUrlFailure(Throwable throwable) {
        YLog.error(this, throwable);
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    /**
     * The order needs no payment, so this goes straight to the enroll success screen with a price
     * of 0.00 and closes the current screen.
     */
    @Override
    public void onOrderNoNeedPay() {
        AppRouter.startEnrollSuccessActivity(this, 0.00, mOrderId, mOrderCode, mOrderName);
        finish();
    }

    @Override
    public void onGetOrderInfoFailure(Throwable throwable) {
        YLog.error(this, throwable);
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    @Override
    public void onShowProgressDialog() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void onDismissProgressDialog() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        YLog.error(this, "onError: ", throwable);
    }

    /**
     * Maps each pay method entry to a PayMethod view from mPayTypeLayout, using the detail
     * responses in the PayModel. An entry whose conditions fail yields null and is skipped, so the
     * shown order follows the source list.
     */
    @Override
    public void onGetPayMethodDetailInfo(PayModel data) {
        List<PayMethodInfo> payMethodList;
        if (data.getPayMethodInfoList() != null) {
            payMethodList = data.getPayMethodInfoList();
        } else {
            payMethodList = getDefaultPayMethodList();
        }

        List<PayMethod> payMethods = new ArrayList<>(payMethodList.size());
        for (int i = 0; i < payMethodList.size(); i++) {
            PayMethodInfo payMethodInfo = payMethodList.get(i);
            PayMethod payMethod = null;
            // Alipay entries split on hbType: none is plain Alipay, normal is installments, and
            // month and huabeixianxiang are the other Huabei options.
            if (payMethodInfo.getChId().equals("Zfb")) {
                if (TextUtils.isEmpty(payMethodInfo.getHbType())) {
                    if (TextUtils.isEmpty(payMethodInfo.getInfo())) {
                        payMethod = mPayTypeLayout.getAliPlay();
                    } else {
                        payMethod = mPayTypeLayout.getAliPlay(payMethodInfo.getInfo());
                    }
                } else {
                    if (payMethodInfo.getHbType().equals("normal")) {
                        // Installments are shown only when the installment description request
                        // succeeded, and the outcome is also stored in isSupportHBFQ.
                        if (data.getHBFQMoneyDescRes().isSuccessful()) {
                            payMethod = mPayTypeLayout.getHBFQPay(data.getPayFreeInterestInfoList(), mFQStageCount,
                                    data.getHBFQMoneyDescRes().getData().getPayInfoList());
                            isSupportHBFQ = true;
                        } else {
                            YLog.error(this, "onGetHbfqMoneyDescFailure: ", data.getHBFQMoneyDescRes().getMessage());
                            isSupportHBFQ = false;
                        }
                    } else if (payMethodInfo.getHbType().equals("month")) {
                        // Needs both the config switch and isSupportHBYYF, which starts false and
                        // is not set in this class; a failed description request hides the entry.
                        if (PayConfig.getConfig().isEnableHBYYF() && isSupportHBYYF)
                            if (data.getHBYYFDescRes().isSuccessful()) {
                                HBFQPayUnitInfo resultData = null;
                                if (data.getHBYYFDescRes().getData() != null) {
                                    resultData = data.getHBYYFDescRes().getData();
                                }

                                String monthPayDescription = "";
                                if (resultData != null) {
                                    monthPayDescription = resultData.getResult();
                                } else {
                                    // Without a server description the tip is built locally from a
                                    // tenth of the price: for 300.0 it receives 30.0, 270.0, 9,
                                    // 30.0 and 9.
                                    double momeyMonth = mPayPrice / 10;
                                    monthPayDescription = getString(R.string.order_hbyyf_tips,
                                            momeyMonth,
                                            mPayPrice - momeyMonth,
                                            9,
                                            momeyMonth,
                                            9);
                                }
                                payMethod = mPayTypeLayout.getHBMonthPay(monthPayDescription);
                            }
                    } else if (payMethodInfo.getHbType().equals("huabeixianxiang")) {
                        if (PayConfig.getConfig().isEnableHBXX() && isSupportHBXX)
                            if (data.getHBXXDescRes().isSuccessful()) {
                                HBFQPayUnitInfo resultData = null;
                                if (data.getHBXXDescRes().getData() != null) {
                                    resultData = data.getHBXXDescRes().getData();
                                }

                                String monthPayDescription = "";
                                if (resultData != null) {
                                    monthPayDescription = resultData.getResult();
                                } else {
                                    // The local tip uses 10 and a tenth of the price, e.g. 10 and
                                    // 50.0 for 500.0.
                                    double momeyMonth = mPayPrice / 10;
                                    monthPayDescription = getString(R.string.order_hbxx_tips, 10, momeyMonth);
                                }

                                payMethod = mPayTypeLayout.getHBXXPay(monthPayDescription);
                            }
                    }
                }
            } else if (payMethodInfo.getChId().equals("Jd")) {
                // JD appears only when enabled in PayConfig. The IOU response sets a first
                // description, then each free-interest entry of type 1 replaces it, so the last
                // such entry wins; if the IOU call failed and no entry replaced it, the plain JD
                // tip stays.
                if (PayConfig.getConfig().isEnableJDPay()) {
                    if (data.getJdIOURes().isSuccessful()) {
                        JdIOURes.JdIOUData iouData = data.getJdIOURes().getData();
                        // The discount is rounded down to an int, so 9.8 is shown as 9.
                        String description = getString(R.string.order_jdiou_activity_description,
                                iouData.getMaxPeriod(), (int)Math.floor(iouData.getDiscount()));
                        payMethod = mPayTypeLayout.getJDPay(payMethodInfo.getFreeInfo(), description);
                    } else {
                        YLog.error(this, "onGetJdIOUFailure: ", data.getJdIOURes().getMessage());
                        payMethod = mPayTypeLayout.getJDPay(payMethodInfo.getInfo(), getResources().getString(R.string.order_jd_tips));
                    }

                    if (data.getPayFreeInterestInfoList() != null) {
                        for (PayFreeInterestInfo payFreeInterestInfo : data.getPayFreeInterestInfoList()) {
                            if (payFreeInterestInfo.getType() == 1) {
                                String description = getString(R.string.order_jdiou_activity_description,
                                        payFreeInterestInfo.getMaxPeriod(), (int) Math.floor(payFreeInterestInfo.getDiscount()));
                                payMethod = mPayTypeLayout.getJDPay(payMethodInfo.getFreeInfo(), description);
                            }
                        }
                    }

                    if (payMethod == null) {
                        payMethod = mPayTypeLayout.getJDPay(payMethodInfo.getInfo(), getResources().getString(R.string.order_jd_tips));
                    }
                }
            } else if (payMethodInfo.getChId().equals("Weixin")) {
                payMethod = mPayTypeLayout.getWXPay();
            } else if (payMethodInfo.getChId().equals("Studycard")) {
                // The study card appears only when isSupportStudyCardPayMethod has been set to
                // true; it starts false.
                if (isSupportStudyCardPayMethod)
                    payMethod = mPayTypeLayout.getStudyCardPay();
            } else if (payMethodInfo.getChId().equals("yinlian")) {
                if (PayConfig.getConfig().isEnableYinLianPay())
                    payMethod = mPayTypeLayout.getYinLianPay(payMethodInfo.getInfo());
            }
            if (payMethod != null) {
                payMethods.add(payMethod);
            }
        }

        // Replaces the layout's whole list with the methods built above.
        mPayTypeLayout.setPayMethods(payMethods, mFQStageCount > 0 ? 3 : -1);
    }

    //第三方sdk支付成功后（支付宝，微信，京东）都要调用这个方法，用来检查我们的服务器支付是否回流
    protected void paySuccessFormThirdSDK() {
        // true marks this query as coming from an SDK success, so if the presenter passes the flag
        // back on failure, onQueryPayResultAndProcessOrderFailure reopens the confirmation dialog
        // instead of only showing a toast.
        mPresenter.queryPayResultAndProcessOrder(true,
                ServiceFactory.getAccountService().getHqToken(),
                mAppOrderId,
                mPayAppId,
                mOrderCode,
                mOrderId);
    }

    //弹窗让用户确认是否已支付，确认后查询支付结果
    protected void queryPayResult() {

        // The dialog can't be dismissed with the back key. The right button queries the server
        // again with false, so a further failure only shows a toast, while the left button just
        // closes the dialog so another method can be chosen.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(getString(R.string.check_if_pay_success));
        dialog.setCancelable(false);
        dialog.setRightBtnText("已支付");
        dialog.setRightButtonClickListener((dialog1, which) -> {
            mPresenter.queryPayResultAndProcessOrder(false,
                    ServiceFactory.getAccountService().getHqToken(),
                    mAppOrderId,
                    mPayAppId,
                    mOrderCode,
                    mOrderId);
        });
        dialog.setLeftBtnText("更换支付方式");
        dialog.setLeftButtonClickListener((dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.show();
    }

    /**
     * Payment is confirmed by the server: shows the success toast and passes the pay method the
     * server reported to onPaySuccess.
     */
    @Override
    public void onQueryPayResultAndProcessOrderSuccess(CheckPayRes.CheckPayBean data) {
        ToastUtil.showMessage(this, R.string.order_pay_success);
        onPaySuccess(data.getPayMethod());
    }

    /**
     * isShowQueryPayResultDialog chooses between reopening the confirmation dialog and a failure
     * toast with the error message.
     */
    @Override
    public void onQueryPayResultAndProcessOrderFailure(boolean isShowQueryPayResultDialog,Throwable e) {
        YLog.error("", "onQueryPayResultAndProcessOrderFailure: ", e);
        if(!isShowQueryPayResultDialog) {
            ToastUtil.showMessageWithFail(this, e.getMessage());
        } else {
            queryPayResult();
        }
    }

    /**
     * Rejects an empty value and the BAD_REQUEST marker with a toast, then starts UnionPay with
     * the tn field of the JSON. Invalid JSON or a missing tn only logs an error and shows nothing
     * to the user.
     */
    private void payCloudQuickPay(String payInfo) {
        if (TextUtils.isEmpty(payInfo)) {
            ToastUtil.showMessage(this, "银联支付参数有误");
            return;
        } else if (TextUtils.equals(payInfo, "BAD_REQUEST")) {
            ToastUtil.showMessage(this, "不支持银联支付");
            return;
        }
        String tn = "空";
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(payInfo);
            if (jsonObject.has("tn")) {
                tn = jsonObject.getString("tn");
                UPPayAssistEx.startPay(this, null, null, tn, "00");
                Log.d("test", "云闪付支付 tn = " + tn);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YLog.error("", "银联支付错误： " + payInfo);
    }

    /**
     * Opens the enroll success screen with the given order data; unlike onOrderNoNeedPay, it does
     * not finish this activity.
     */
    protected void toEnrollSuccessActivity(double price, long orderID, String orderCode, String orderName) {
        AppRouter.startEnrollSuccessActivity(this, price, orderID, orderCode, orderName);
    }
}
