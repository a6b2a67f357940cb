/*
 * Shows the page that follows a purchase: it reads the paid amount, order id, order code and order
 * name from the launching intent, asks a presenter to confirm the payment, and then picks one of
 * three layouts. With no order code, or no order info returned, it shows a plain success message
 * with a start-learning button. When the check returns a sales teacher, it switches to the
 * WSPaySuccessLayout for adding that teacher. Otherwise it shows the plain message and also
 * reports the payment and awards credits. The presenter answers through onPaySuccess and
 * onPayFailure, and a failure offers a retry that repeats the same check. Category names and order
 * info saved during the check are read later by the start and add-teacher actions.
 */
package com.zaltenex.newclass.order.paysuccess;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.integration.IntegrationApi;
import com.edu24.data.server.integration.response.CreditRatioRes;
import com.edu24.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.data.repository.OrderApiFactory;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.zaltenex.newclass.pay.data.entity.OrderDetail;
import com.zaltenex.newclass.pay.data.entity.OrderInfo;
import com.zaltenex.newclass.pay.data.response.OrderDetailRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.ReceiveCreditToast;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;
import com.lorlanex.android.wechatsale.widget.WSPaySuccessLayout;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * @description 报名成功
 *
 */
@RouterUri(path = {"/enrollSuccess"})
public class EnrollSuccessActivity extends OrderBaseActivity implements View.OnClickListener,
        IEnrollSuccessContract.IEnrollSuccessMvpView {
    // Intent keys shared by showActivity and onCreate; a value absent from the intent reads back
    // as 0 or null.
    private static final String EXTRA_PAY_MONEY = "extra_pay_money";
    private static final String EXTRA_ORDER_ID = "extra_order_id";
    private static final String EXTRA_ORDER_CODE = "extra_order_code";
    private static final String EXTRA_ORDER_NAME = "extra_order_name";
    // Root of the plain success layout, hidden when the teacher layout takes over.
    View mEnrollSuccessLayout;
    WSPaySuccessLayout mWSPaySuccessLayout;
    private Button mStudyBtn;
    private Button mDownloadTikuBtn;
    private TextView mSuccessMsgTv;

    private double mPayMoney;
    private long mOrderId;
    private String mOrderCode;
    private String mOrderName;
    // Order returned by the payment check; while it is null, startStudy falls back to the home
    // page.
    private OrderInfo mOrderInfo;
    // Teacher shown in the WeChat sales layout; only showTeacherConsultLayout sets it, and the add
    // button does nothing while it is null.
    ISaleBean mConsultTeacher;

    private IEnrollSuccessContract.IEnrollSuccessMvpPresenter<IEnrollSuccessContract.IEnrollSuccessMvpView> mPresenter;

    // Starts the page with no extras, so the order code is null and onCreate goes straight to the
    // plain success message without a payment check, report or credits.
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, EnrollSuccessActivity.class);
        context.startActivity(intent);
    }

    public static void showActivity(Context context, double payMoney, long orderId, String orderCode, String orderName) {
        Intent intent = new Intent(context, EnrollSuccessActivity.class);
        intent.putExtra(EXTRA_PAY_MONEY, payMoney);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_ORDER_CODE, orderCode);
        intent.putExtra(EXTRA_ORDER_NAME, orderName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_enroll_success);

        mWSPaySuccessLayout = findViewById(R.id.ws_layout);
        mWSPaySuccessLayout.setWsPaySuccessLayoutListener(new WSPaySuccessLayout.WSPaySuccessLayoutListener() {
            @Override
            public void onBackClicked(@NotNull WSPaySuccessLayout wsPaySuccessLayout, @NotNull View btnBack) {
                EnrollSuccessActivity.this.finish();
            }

            @Override
            public void onStartClicked(@NotNull WSPaySuccessLayout wsPaySuccessLayout, @NotNull View btnStart) {
                // Same event and navigation as the plain layout's start button, after which the
                // page closes.
                StatAgent.onEvent(EnrollSuccessActivity.this.getApplicationContext(), "CourseDetail_clickBeginLearn");
                startStudy(btnStart);
                EnrollSuccessActivity.this.finish();
            }

            @Override
            public void onAddClicked(@NotNull WSPaySuccessLayout wsPaySuccessLayout, @NotNull View btnAdd) {
                if (mConsultTeacher == null) {
                    return;
                }
                shareWeChat();
            }

            @Override
            public void onAddFailClicked(@NotNull WSPaySuccessLayout wsPaySuccessLayout, @NotNull View btnCheckPic) {
                showFailedDialog();
            }
        });
        mEnrollSuccessLayout = findViewById(R.id.constraint_layout_enroll_success);
        mStudyBtn = findViewById(R.id.start_to_learn_view);
        mDownloadTikuBtn = findViewById(R.id.btn_download_tiku);
        mSuccessMsgTv = findViewById(R.id.tv_success_message);

        // The buttons and success info stay hidden until the order check decides which layout to
        // show, so nothing reports success before the check returns.
        mStudyBtn.setVisibility(View.GONE);
        mDownloadTikuBtn.setVisibility(View.GONE);
        findViewById(R.id.g_pay_success_info).setVisibility(View.GONE);

        mStudyBtn.setOnClickListener(this);
        mDownloadTikuBtn.setOnClickListener(this);

        // Missing extras default to 0 and null; a 0 id or amount later skips the payment report or
        // the credit lookup.
        mPayMoney = getIntent().getDoubleExtra(EXTRA_PAY_MONEY, 0);
        mOrderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        mOrderCode = getIntent().getStringExtra(EXTRA_ORDER_CODE);
        mOrderName = getIntent().getStringExtra(EXTRA_ORDER_NAME);

        // The presenter takes the three data APIs and must be attached before checkOrderState,
        // because the check answers through this view's onPaySuccess and onPayFailure.
        mPresenter = new IEnrollSuccessMvpPresenterImpl<>(
                DataApiFactory.getInstance().getServerApi(),
                DataApiFactory.getInstance().getOtherjApi(),
                DataApiFactory.getInstance().getRetrofitKjApi());

        mPresenter.onAttach(this);

        checkOrderState();


    }

    @Override
    protected void onDestroy() {
        // Detaches the view attached in onCreate before the base class tears down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    private void checkOrderState() {
        // Without an order code there is nothing to verify, so the null pair selects the plain
        // success path directly.
        if (TextUtils.isEmpty(mOrderCode)) {
            onCheckOrderStateComplete(null);
        } else {
            mPresenter.checkPayResult(ServiceFactory.getAccountService().getHqToken(), mOrderCode,
                    WechatSaleUtil.getTerminalType(this)
            );
        }

    }

    // Cached from the checked order's group info and used by shareWeChat to fill categories the
    // teacher bean lacks; both stay null when the order has no group info.
    private String courseCategoryName = null;
    private String goodsCategoryName = null;

    /**
     * 检测订单状态回调
     *
     * @param second
     */
    private void onCheckOrderStateComplete(@Nullable Pair<OrderInfo, ISaleBean> second) {
        // Null means no order was checked: show the plain message and start button only, with no
        // report or credits.
        if (second == null) {
            findViewById(R.id.g_pay_success_info).setVisibility(View.VISIBLE);
            mSuccessMsgTv.setText(getTipsString());
            mStudyBtn.setVisibility(View.VISIBLE);
            return;
        }

        //微信销售话术
        if (second.first != null) {
            mOrderInfo = second.first;
            if (second.first.getGroupInfo() != null) {
                courseCategoryName = second.first.getGroupInfo().getCourseTypeDesc();
                // Only the first goods group entry supplies the goods category; an empty list
                // leaves goodsCategoryName null.
                if (second.first.getGroupInfo().getGoodsGroupContentList() != null && second.first.getGroupInfo().getGoodsGroupContentList().size() > 0) {
                    CartGroupInfo.GroupInfoBean.GoodsGroupContentListBean bean = second.first.getGroupInfo().getGoodsGroupContentList().get(0);
                    if (bean.getGoods() != null) {
                        goodsCategoryName = bean.getGoods().getGoodsCategoryName();
                    }
                }
            }
        }

        // Three outcomes follow: no order info gives the plain message; a teacher gives the sales
        // layout; order info without a teacher gives the plain message plus the payment report and
        // credit toast.
        if (second.first == null) {
            findViewById(R.id.g_pay_success_info).setVisibility(View.VISIBLE);
            mSuccessMsgTv.setText(getTipsString());
            mStudyBtn.setVisibility(View.VISIBLE);
        } else if (second.second != null) {
            // 微信话术老师信息对象
            showTeacherConsultLayout(second.second);
            // The sales layout needs an enrollment title; when the checked order has no name,
            // getOrderDetails fetches it by mOrderId and sets it later, or leaves it unset on
            // failure.
            if (second.first.orderInfo != null && !TextUtils.isEmpty(second.first.orderInfo.name)) {
                mWSPaySuccessLayout.setEnrollMsg(second.first.orderInfo.name);
            }else {
                //订单名称为空时，走老接口重新获取商品报名信息
                getOrderDetails();
            }
        } else {
            // 没有微信老师话术的场景
            findViewById(R.id.g_pay_success_info).setVisibility(View.VISIBLE);
            mSuccessMsgTv.setText(getTipsString());
            mStudyBtn.setVisibility(View.VISIBLE);
            // Each call is skipped when its value is missing, e.g. after the no-extras
            // showActivity where both are 0.
            if (mOrderId > 0) {
                reportPaySuccess(mOrderId);
            }
            if (mPayMoney > 0) {
                getCreditRadio(mPayMoney);
            }
        }
    }

    /**
     * 支付成功的提示语
     */
    public String getTipsString() {
        // The order name from the intent wins; an empty or null name falls back to the default
        // notice string.
        if (!TextUtils.isEmpty(mOrderName)) {
            return mOrderName;
        } else {
            return getResources().getString(R.string.order_enroll_success_notice_string);
        }

    }

    /**
     * 获取订单状态失败，联系客服提示
     */
    private void showSyncOrderDialog() {
        // Retry reruns the whole check, which can bring this dialog back on another failure; close
        // opens home and ends this page.
        new CommonDialog.Builder(this)
                .setMessage("订单状态同步失败（若多次重试无效，请联系客服）")
                .setRightButton("重试", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        checkOrderState();
                    }
                })
                .setLeftButton("关闭", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        AppRouter.startHome(dialog.getContext(), true);
                        EnrollSuccessActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * 上报支付成功
     *
     * @param orderId
     */
    private void reportPaySuccess(long orderId) {
        // The report is sent only for a positive id; its result is only logged, and nothing on the
        // page waits for it.
        if (orderId > 0) {
            // Added to the inherited subscription container, like the other requests here.
            mCompositeSubscription.add(OrderApiFactory.getInstance().getIOrderApi()
                    .reportPaySuccess(ServiceFactory.getAccountService().getHqToken(), orderId,
                            "terminal_app_android")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, "reportPaySuccess: ", e);
                        }

                        @Override
                        public void onNext(BaseRes baseRes) {
                            YLog.info(this, "reportPaySuccess: " + baseRes.isSuccessful());
                        }
                    }));
        }
    }

    /**
     * 购课完成弹出积分
     *
     * @param payMoney
     */
    private void getCreditRadio(final double payMoney) {
        IntegrationApi integrationApi = DataApiFactory.getInstance().getIntegrationApi();
        // The ratio is fetched on each call; the progress dialog opens when the request is
        // subscribed, and both onError and onNext close it.
        mCompositeSubscription.add(integrationApi.getCreditRatio()
                // 积分换算比率
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(EnrollSuccessActivity.this);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreditRatioRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                        YLog.error(this, "get credit radio error!", e);
                    }

                    @Override
                    public void onNext(CreditRatioRes creditRatioRes) {
                        ProgressDialogUtil.dismiss();
                        if (creditRatioRes.isSuccessful()) {
                            double creditRatio = creditRatioRes.data.getRatio();
                            if (creditRatio > 0) {
                                // Credits are the amount times the ratio, truncated: 99.5 at ratio
                                // 0.5 gives 49.75 and so 49 credits, while 1.5 at 0.5 gives 0 and
                                // shows no toast.
                                int credit = (int) (payMoney * creditRatio);
                                if (credit >= 1) {
                                    ReceiveCreditToast toast = new ReceiveCreditToast(EnrollSuccessActivity.this,
                                            "报名成功", credit);
                                    toast.show();
                                    // Tells listeners to reload the user's credit once credits
                                    // were granted.
                                    EventBus.getDefault().post(new
                                            LogicMessage(LogicType.ON_REFRESH_USER_CREDIT));
                                }
                                // 保存积分兑换比率
                                ServiceFactory.getAppPrefService().savePref(EnrollSuccessActivity.this.getApplicationContext(),
                                        "key_credit_ratio",
                                        creditRatio);
                            }
                        }
                    }
                }));
    }

    /**
     * 展示微信销售话术顾问信息
     *
     * @param teacher
     */
    private void showTeacherConsultLayout(ISaleBean teacher) {
        // Makes the status bar transparent with light mode off, then swaps the plain layout for
        // the teacher layout and stores the teacher for the add action.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.setStatusBarLightMode(this, false);
        mConsultTeacher = teacher;
        mEnrollSuccessLayout.setVisibility(View.GONE);
        mWSPaySuccessLayout.setVisibility(View.VISIBLE);
        mWSPaySuccessLayout.setSaleBean(mConsultTeacher);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.start_to_learn_view) {
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickBeginLearn");
            startStudy(view);
            this.finish();
        } else if (id == R.id.btn_download_tiku) {
            AppRouter.startTikuAppList(view.getContext());
            finish();
        }
    }

    private void startStudy(View btnStart) {
        // Needs the checked order and at least one buy detail; the first detail's goods id, buy
        // type and second category open the study page, and anything missing falls back to home.
        if (mOrderInfo != null && mOrderInfo.orderInfo != null && mOrderInfo.orderInfo.getBuyOrderDetailList() != null && mOrderInfo.orderInfo.getBuyOrderDetailList().size() > 0) {
            OrderDetail.BuyOrderDetailListBean buyOrderDetailListBean = mOrderInfo.orderInfo.getBuyOrderDetailList().get(0);
            AppRouter.startStudyGoodsDetailActivity(btnStart.getContext(), buyOrderDetailListBean.goodsId,
                    mOrderId, buyOrderDetailListBean.buyType, buyOrderDetailListBean.secondCategory);
        } else {
            AppRouter.startHome(btnStart.getContext(), true);
        }
    }

    private void shareWeChat() {
        //为老师信息对象添加 业务线，类型
        if (TextUtils.isEmpty(mConsultTeacher.getCourseCategory())) {
            mConsultTeacher.setCourseCategory(courseCategoryName);
        }

        if (TextUtils.isEmpty(mConsultTeacher.getGoodsCategory())) {
            mConsultTeacher.setGoodsCategory(goodsCategoryName);
        }
        WechatSaleUtil.handleAddWechatButtonClick(this, "报名成功页",
                mConsultTeacher, mOrderId);
    }

    private OrderCommonDialog mOrderCommonDialog;

    /**
     * 提示微信客服二维码拷贝失败
     */
    private void showFailedDialog() {
        // Built once and reused, so the span setup runs only on the first failure.
        if (mOrderCommonDialog == null) {
            String mContent = "截图保存二维码页面，\n打开微信扫一扫或者咨询客服";
            SpannableStringBuilder builder = new SpannableStringBuilder(mContent);
            // The fixed color covers all but the last four characters; those four get the
            // underlined clickable span below, which posts an event to open the customer-service
            // helper.
            builder.setSpan(new ForegroundColorSpan(0xFF333333), 0, mContent.length() - 4, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFF366DE8);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    EventBus.getDefault().post(new LogicMessage(LogicType.ON_JUMP_KFHELPER));
                }
            };
            builder.setSpan(clickableSpan, mContent.length() - 4, mContent.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            // Null plain content leaves the styled builder as the dialog body, and the dialog
            // makes its clickable span respond.
            mOrderCommonDialog = new OrderCommonDialog(this, "添加失败？您可以", null, builder);
        }
        mOrderCommonDialog.show();
    }

    /**
     * 请求订单详情接口，获取订单名称
     */
    private void getOrderDetails() {

        mCompositeSubscription.add(OrderApiFactory.getInstance().getIOrderApi()
                .getOrderDetail(ServiceFactory.getAccountService().getHqToken(), mOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //获取失败时忽略
                    }

                    @Override
                    public void onNext(OrderDetailRes orderDetailRes) {
                        // Errors and unsuccessful replies leave the enrollment title unset.
                        if (orderDetailRes.isSuccessful() && orderDetailRes.data != null) {
                            mWSPaySuccessLayout.setEnrollMsg(orderDetailRes.data.name);
                        }
                    }
                }));

    }

    @Override
    public void onPayFailure(@NotNull Throwable throwable) {
        // Offers a retry of the check or an exit to home; the error is only logged.
        showSyncOrderDialog();
        YLog.error(this, "  onPayFailure ", throwable);
    }

    @Override
    public void onPaySuccess(@NotNull Pair<OrderInfo, ISaleBean> second) {
        // A positive group-buy id opens the group-buy page in a browser and closes this page
        // instead of showing any success layout.
        if (second.first != null && second.first.getPintuanId() > 0) {
            String url = getString(R.string.order_pintuan_url, second.first.getPintuanId());
            AppRouter.startBrowser(getApplicationContext(), url);
            finish();
        } else {

            onCheckOrderStateComplete(second);
        }
        // Posted after every successful check, including the group-buy redirect, so listeners can
        // react to the purchase.
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_BUY_GOODS));
    }
}
