/*
 * Shows the detail screen for one order, whose id comes in the launch intent. That id drives two
 * presenters: one fetches the order detail and one fetches its delivery records. Their callbacks
 * fill the status header, goods, price and invoice area, address block and logistics list. The
 * loaded detail is kept in mOrderDetail, so a later address change can be merged into it and the
 * address block redrawn through handleAddress. Cancel, address-change and hot-problem requests go
 * through the same detail presenter, and their callbacks update the views in place, some also
 * posting EventBus messages.
 */
package com.zaltenex.newclass.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.edu24.data.server.entity.UserBuyDelivery;
import com.edu24.data.server.helpcenter.response.HotProblemListRes;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.delivery.presenter.GetDeliveryPageDataPresenter;
import com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity;
import com.zaltenex.newclass.order.presenter.OrderDetailContract;
import com.zaltenex.newclass.order.presenter.OrderDetailPresenter;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayoutNew;
import com.zaltenex.newclass.order.widget.OrderLogisticsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderMemberGoodsWindow;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.zaltenex.newclass.order.widget.OrderSimplePackageLayout;
import com.zaltenex.newclass.pay.activity.PayActivity;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.zaltenex.newclass.pay.data.entity.OrderDetail;
import com.zaltenex.newclass.pay.data.entity.OrderPintuanInfo;
import com.zaltenex.newclass.pay.data.entity.UserOrderBean;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Route-based starts to "/orderDetail" pass through the login interceptor before the screen opens.
 * The class is both the order-detail contract view and the paged-data view for UserBuyDelivery,
 * and the delivery presenter feeds it through the paged-data callbacks.
 */
@RouterUri(path = {"/orderDetail"}, interceptors = {LoginInterceptor.class})
public class OrderDetailActivity extends OrderBaseActivity implements OrderDetailContract.View, IGetPageDataMvpView<UserBuyDelivery> {
    private TextView mPayStatus;
    private TextView mPayBalance;
    private OrderGoodsInfoLayoutNew mGoodsInfoLayout;
    private TextView mOrderNo;
    private TextView mConfirmTime;
    private OrderPriceInfoLayout mPriceInfoLayout;
    private OrderSimplePackageLayout mPackageLayout;
    private OrderContactsLayout mContactsLayout;
    private OrderLogisticsInfoLayout mOrderLogisticsInfoLayout;

    private View mPintuanInfoView;
    private TextView mPintuanStateTv;
    private TextView mShowPintuanDetailTv;

    // Created only when the intent carries a positive order id. Every later use (cancel, hot
    // problems, address change) relies on onCreate having created and attached it.
    private OrderDetailPresenter mPresenter;
    // Delivery presenter for the same order id; its results arrive in onRefreshListData.
    private BaseGetPageDataPresenter mLogisticsPresenter;
    // Read from the "extra_order_id" extra and is 0 when the extra is missing; it is reused for
    // the address-change request and the posted events.
    private long mOrderId;
    // Null until the first onGetOrderDetailSuccess; handleAddress and
    // onChangeDeliveryAddressSuccess check it before use.
    private OrderDetail mOrderDetail;
    private View mOrderConsultLayout;
    private TagFlowLayout mProblemFlowLayout;
    // Address picked on the address list screen, held until the change-address call returns so its
    // fields can be copied into the order.
    private UserAddressDetailBean mAddressDetailBean;

    // Both branches use the router, so the login interceptor applies, and both put the id under
    // "extra_order_id", the key onCreate reads. FLAG_ACTIVITY_NEW_TASK is added only for
    // non-Activity contexts, because Android requires a new task when an activity is started from
    // outside an activity.
    public static void start(Context context, long orderId) {
        if (!(context instanceof Activity)) {
            new DefaultUriRequest(context, "/orderDetail")
                    .putExtra("extra_order_id", orderId)
                    .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        } else {
            new DefaultUriRequest(context, "/orderDetail")
                    .putExtra("extra_order_id", orderId)
                    .start();
        }
    }

    // Builds a plain explicit intent instead of a router request and leaves starting it to the
    // caller; the id goes under the same key that start uses.
    public static Intent newIntent(Context context, long orderId) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("extra_order_id", orderId);
        return starter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view lookup below depends on this layout being set first; with it, findViewById
        // would return null.
        setContentView(R.layout.order_activity_order_detail);

        mPayStatus = (TextView) findViewById(R.id.tv_pay_status);
        mPayBalance = (TextView) findViewById(R.id.tv_pay_balance);
        mGoodsInfoLayout = (OrderGoodsInfoLayoutNew) findViewById(R.id.order_goods_info_layout);
        mOrderNo = (TextView) findViewById(R.id.tv_order_no);
        mConfirmTime = (TextView) findViewById(R.id.tv_order_confirm_time);
        mPriceInfoLayout = (OrderPriceInfoLayout) findViewById(R.id.order_price_info_layout);
        mContactsLayout = (OrderContactsLayout) findViewById(R.id.order_contacts_layout);
        mOrderLogisticsInfoLayout = findViewById(R.id.order_logistics_info_layout);

        mPintuanInfoView = findViewById(R.id.pintuan_info);
        mPintuanStateTv = findViewById(R.id.tv_pintuan_state);
        mShowPintuanDetailTv = findViewById(R.id.tv_show_pintuan_detail);


        mPackageLayout = findViewById(R.id.order_goods_package_layout);
        TextView helpCenterTv = (TextView) findViewById(R.id.tv_help_center);
        helpCenterTv.setOnClickListener(v -> AppRouter.startHelpCenter(v.getContext()));
        mOrderConsultLayout = findViewById(R.id.order_consult_layout);
        // The hot-problem area stays hidden until onGetHotProblemSuccess receives a non-empty
        // list.
        mOrderConsultLayout.setVisibility(View.GONE);
        mProblemFlowLayout = findViewById(R.id.problem_flow_layout);

        // Group-buy info is shown only later, when a paid order carries pintuan data.
        mPintuanInfoView.setVisibility(View.GONE);

        mContactsLayout.hideArrow();

        // The contacts block stays hidden until handleAddress decides, from the loaded order,
        // whether it should appear.
        mContactsLayout.setVisibility(View.GONE);
        // A missing extra gives 0, which fails the positive check and closes the screen without
        // creating either presenter.
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        if (mOrderId > 0) {
            mPresenter = new OrderDetailPresenter();
            mPresenter.onAttach(this);
            // The detail request is sent with the account token; its results come back in
            // onGetOrderDetailSuccess or onGetOrderDetailFailure.
            mPresenter.getOrderDetail(ServiceFactory.getAccountService().getHqToken(), mOrderId);

            // The logistics request runs independently of the detail request and reports to
            // onRefreshListData.
            mLogisticsPresenter = new GetDeliveryPageDataPresenter(mOrderId);
            mLogisticsPresenter.onAttach(this);
            mLogisticsPresenter.getRefreshDataList();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters are null-checked because onCreate skips creating them when the order id
        // is not positive.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        if (mLogisticsPresenter != null) {
            mLogisticsPresenter.onDetach();
        }
    }

    // Builds "¥" followed by the money and a status word. Cancellation is checked before unpaid,
    // so a cancelled unpaid order reads as cancelled; for example, money 99 and cancelled gives
    // "¥99 已取消".
    private String getNote(@NonNull OrderDetail detail) {
        StringBuilder builder = new StringBuilder("¥");
        builder.append(detail.money).append(" ");
        if (detail.isCancel()) {
            builder.append("已取消");
        } else if (detail.isUnPay()) {
            builder.append("待付款");
        } else {
            builder.append("已付款");
        }
        return builder.toString();
    }

    // Stores the detail before rendering because handleAddress reads its flags from mOrderDetail,
    // not from its argument. The method picks one of three states (cancelled, unpaid, otherwise
    // paid), then renders the parts shared by all orders.
    @Override
    public void onGetOrderDetailSuccess(OrderDetail orderDetail) {
        mOrderDetail = orderDetail;
        if (orderDetail.isCancel()) {
            mPriceInfoLayout.getPayBtn().setVisibility(View.GONE);
            mPriceInfoLayout.getCancelBtn().setVisibility(View.GONE);
            mPayStatus.setText("已取消");
            mPayBalance.setVisibility(View.GONE);
        } else if (orderDetail.isUnPay()) {
            mPayStatus.setText("待付款");
            // The remaining amount is money minus payed. For example, money 500 with 200 already
            // paid gives 300, shown as "需要支付 300元" and passed to the payment screen.
            final double payMoney = orderDetail.money - orderDetail.payed;
            mPayBalance.setText("需要支付 " + StringUtils.formatPrice(payMoney) + "元");
            mPriceInfoLayout.getPayBtn().setVisibility(View.VISIBLE);
            mPriceInfoLayout.getPayBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatAgent.onEvent(getApplicationContext(), "My_MyOrderList_OrderDetail_clickPayment");
                    // A group-buy order goes to payment only while its activity info exists and
                    // reports valid; otherwise a toast says the activity has ended. Orders without
                    // group-buy info always go straight to payment.
                    if (orderDetail.getOrderPintuanInfo() != null) {
                        if (orderDetail.getOrderPintuanInfo().getActivityInfo() != null && orderDetail.getOrderPintuanInfo().getActivityInfo().isValid()) {
                            PayActivity.start(v.getContext(), orderDetail.id, orderDetail.buyOrderCode, payMoney);
                        } else {
                            ToastUtil.showMessage(v.getContext(), "活动已结束");
                        }
                    } else {
                        PayActivity.start(v.getContext(), orderDetail.id, orderDetail.buyOrderCode, payMoney);
                    }
                }
            });
            // Cancel is offered only when nothing has been paid, so a partly paid order shows the
            // pay button alone.
            if (orderDetail.payed == 0) {
                mPriceInfoLayout.getCancelBtn().setVisibility(View.VISIBLE);
                mPriceInfoLayout.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatAgent.onEvent(getApplicationContext(), "My_MyOrderList_OrderDetail_clickCancelOrder");
                        new CommonDialog.Builder(OrderDetailActivity.this)
                                .setMessage("确定取消订单吗？")
                                .setLeftButton("暂不取消", null)
                                .setRightButton("确定取消", new CommonDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(CommonDialog dialog, int which) {
                                        // Cancellation runs only after the dialog's confirm
                                        // button; its result arrives in onCancelOrderSuccess or
                                        // onCancelOrderFailure.
                                        mPresenter.cancelOrder(ServiceFactory.getAccountService().getHqToken(), orderDetail.id);
                                    }
                                })
                                .show();
                    }
                });
            }
            // Unpaid orders show what is already paid, the study-card part and the same remaining
            // difference used by the pay button.
            mPriceInfoLayout.setActualPay(orderDetail.payed, false);
            mPriceInfoLayout.setStudyCard(orderDetail.studyCardPayed);
            mPriceInfoLayout.setNeedPay(orderDetail.money - orderDetail.payed);

            // The unpaid branch asks for hot problems with 0 and the paid branch with 1. The
            // cancelled branch asks for none, so the consult area stays hidden for cancelled
            // orders.
            mPresenter.getHotProblem(0);
        } else {
            mPayStatus.setText("已付款");
            mPayBalance.setVisibility(View.INVISIBLE);
            // The invoice button appears only when invoice info exists and the invoice amount is
            // at least 10; for example, 9.99 shows no button.
            final double freshMoney = orderDetail.getInvoiceMoney();
            if (orderDetail.invoiceInfo != null && freshMoney >= 10) {
                mPriceInfoLayout.getInvoiceBtn().setVisibility(View.VISIBLE);

                // The default dark text and border are set first, because only the submitted and
                // verifying states switch the button to grey.
                mPriceInfoLayout.getInvoiceBtn().setTextColor(0xFF333333);
                mPriceInfoLayout.getInvoiceBtn().setBackgroundResource(R.drawable.order_bg_border_black);
                switch (orderDetail.invoiceInfo.invoiceState) {
                    case UserOrderBean.OrderInvoiceInfo.STATE_NO_RECEIPT:
                        mPriceInfoLayout.getInvoiceBtn().setText("申请发票");
                        break;
                    case UserOrderBean.OrderInvoiceInfo.STATE_SUBMIT_RECEIPT:
                    case UserOrderBean.OrderInvoiceInfo.STATE_RECEIPT_VERIFY:
                        mPriceInfoLayout.getInvoiceBtn().setText(orderDetail.invoiceInfo.getStateMsg());
                        mPriceInfoLayout.getInvoiceBtn().setTextColor(0xFF999999);
                        mPriceInfoLayout.getInvoiceBtn().setBackgroundResource(R.drawable.order_bg_cancel_order);
                        break;
                    case UserOrderBean.OrderInvoiceInfo.STATE_RECEIPT_VERIFY_REFUSE:
                    case UserOrderBean.OrderInvoiceInfo.STATE_FAILURE:
                    case UserOrderBean.OrderInvoiceInfo.STATE_FIRST_REVERSAL:
                    case UserOrderBean.OrderInvoiceInfo.STATE_REVERSAL_FAILURE:
                        // These rejected or failed states show the state message in the price area
                        // and relabel the button so the user can apply again.
                        mPriceInfoLayout.setInvoiceState(orderDetail.invoiceInfo.getStateMsg());
                        mPriceInfoLayout.getInvoiceBtn().setText("申请发票");
                        break;
                    case UserOrderBean.OrderInvoiceInfo.STATE_ALREADY_RECEIPT:
                        mPriceInfoLayout.getInvoiceBtn().setText(orderDetail.invoiceInfo.getStateMsg());
                        break;
                    // After a second reversal the state message is shown and the button is hidden,
                    // so no further action is offered.
                    case UserOrderBean.OrderInvoiceInfo.STATE_SECOND_REVERSAL:
                        mPriceInfoLayout.setInvoiceState(orderDetail.invoiceInfo.getStateMsg());
                        mPriceInfoLayout.getInvoiceBtn().setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                mPriceInfoLayout.getInvoiceBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is read again at click time. The cases mirror the labels:
                        // states that allow reapplying open the invoice form, submitted or
                        // verifying open the invoice detail with false, and issued opens it with
                        // true. Other states do nothing.
                        switch (orderDetail.invoiceInfo.invoiceState) {
                            case UserOrderBean.OrderInvoiceInfo.STATE_NO_RECEIPT:
                            case UserOrderBean.OrderInvoiceInfo.STATE_RECEIPT_VERIFY_REFUSE:
                            case UserOrderBean.OrderInvoiceInfo.STATE_FAILURE:
                            case UserOrderBean.OrderInvoiceInfo.STATE_FIRST_REVERSAL:
                            case UserOrderBean.OrderInvoiceInfo.STATE_REVERSAL_FAILURE:
                                StatAgent.onEvent(getApplicationContext(), "My_MyOrderList_OrderDetail_clickInvoiceApplication");
                                // The invoice amount is passed in two argument positions, with the
                                // order money and study-card amount between them.
                                MakeReceiptActivity.showActivity(v.getContext(), orderDetail.id, orderDetail.money, freshMoney,
                                        orderDetail.studyCardPayed, freshMoney);
                                break;
                            case UserOrderBean.OrderInvoiceInfo.STATE_SUBMIT_RECEIPT:
                            case UserOrderBean.OrderInvoiceInfo.STATE_RECEIPT_VERIFY:
                                ReceiptDetailActivity.showActivity(v.getContext(), orderDetail.id, false);
                                break;
                            case UserOrderBean.OrderInvoiceInfo.STATE_ALREADY_RECEIPT:
                                ReceiptDetailActivity.showActivity(v.getContext(), orderDetail.id, true);
                                break;
                            default:
                                break;
                        }
                    }
                });

            }
            // Only order states 190 and 200 show the study button, which opens the home screen.
            if (orderDetail.state == 190 || orderDetail.state == 200) {
                mPriceInfoLayout.getStudyBtn().setVisibility(View.VISIBLE);
                mPriceInfoLayout.getStudyBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRouter.startHome(v.getContext(), true);
                    }
                });
            }
            // The paid branch passes true here, where the unpaid branch passes false.
            mPriceInfoLayout.setActualPay(orderDetail.payed, true);

            OrderPintuanInfo pintuanInfo = orderDetail.getOrderPintuanInfo();
            if (pintuanInfo != null) {
                mPintuanInfoView.setVisibility(View.VISIBLE);
                mPintuanStateTv.setText(pintuanInfo.getMsg());
                mShowPintuanDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatAgent.onEvent(v.getContext(), "MyOrderList_OrderDetail_clickCheckGroup");
                        // The group-buy page URL comes from a string resource formatted with the
                        // group-buy id.
                        String url = getString(R.string.order_pintuan_url, pintuanInfo.getId());
                        AppRouter.startBrowser(v.getContext(), url);
                    }
                });
            }

            mPresenter.getHotProblem(1);
        }


        // Delivery-time tips are handled only for orders that are not cancelled. The tips show
        // only when the order needs delivery and the tip text is non-empty; otherwise the row is
        // hidden.
        if (!orderDetail.isCancel()) {
            String deliverTips = orderDetail.getDeliverTips();
            if (orderDetail.isNeedtoDeliver() && !TextUtils.isEmpty(deliverTips)) {
                mGoodsInfoLayout.setDeliverTimeTips(deliverTips);
            } else {
                mGoodsInfoLayout.hideDeliverTimeLayout();
            }
        }
        // Called after mOrderDetail is set, because handleAddress returns early on null.
        handleAddress(orderDetail.address);
        mGoodsInfoLayout.setGoodsName(orderDetail.name);
        // Gifts with source 1 go to the activity list and all others to the common list; for
        // example, sources 1, 0 and 2 give one activity gift and two common gifts.
        if (orderDetail.giftDetailList != null && orderDetail.giftDetailList.size() > 0) {
            List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> activityGiftList = new ArrayList<>();
            List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> commonGiftList = new ArrayList<>();

            for (OrderDetail.GiftGoodsInfo giftGoodsInfo : orderDetail.giftDetailList) {
                CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = new CartGroupInfo.CartInfoBean.CartListBean.GoodsBean();
                goodsBean.name = giftGoodsInfo.name;
                goodsBean.id = giftGoodsInfo.id;
                goodsBean.source = giftGoodsInfo.source;
                if (giftGoodsInfo.source == 1) {
                    activityGiftList.add(goodsBean);
                } else {
                    commonGiftList.add(goodsBean);
                }
            }
            mGoodsInfoLayout.setGiftList(commonGiftList, activityGiftList);
        }
        // Collects at most three non-empty aliases; empty ones are skipped and do not count. For
        // example, aliases "", A, B, "", C, D give A, B, C.
        if (orderDetail.buyOrderDetailList != null && orderDetail.buyOrderDetailList.size() > 0) {
            int addGoodsNickCount = 0;
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < orderDetail.buyOrderDetailList.size(); i++) {
                // The limit is checked at the top of each pass, so the loop stops as soon as the
                // third tag is added.
                if (addGoodsNickCount >= 3) {
                    break;
                }
                String aliasName = orderDetail.buyOrderDetailList.get(i).alias;
                if (!TextUtils.isEmpty(aliasName)) {
                    tags.add(aliasName);
                    addGoodsNickCount++;
                }
            }
            mGoodsInfoLayout.setTags(tags);
        }
        mOrderNo.setText(getString(R.string.order_order_no, orderDetail.buyOrderCode));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The Date constructor reads createDate as epoch milliseconds, which are then formatted in
        // the device's default locale and time zone.
        mConfirmTime.setText(getString(R.string.order_confirm_time, simpleDateFormat.format(new Date(orderDetail.createDate))));
        mPriceInfoLayout.setOriginalPrice(orderDetail.oriMoney);

        // With member info, the discount line shows the member label and member discount price
        // instead of the plain discount. The level name is taken from the order, falling back to
        // the member service when the order has none.
        if (orderDetail.memberInfo != null){
            final String discountStr = orderDetail.memberInfo.memberDiscount;
            String userLevelName = "";
            if (orderDetail.memberInfo.memberLevel != null){
                userLevelName = orderDetail.memberInfo.memberLevel.getName();
            } else {
                userLevelName = ServiceFactory.getMemberService().getMemberLevelName(this);
            }

            // The label joins the level name and "尊享…折", leaving out whichever part is empty; for
            // example, level "Gold" and discount "9.5" give "Gold尊享9.5折".
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(userLevelName)) {
                stringBuilder.append(userLevelName);
            }
            if (!TextUtils.isEmpty(discountStr)) {
                stringBuilder.append("尊享" + discountStr + "折");
            }
            mPriceInfoLayout.setMemberDiscount(stringBuilder.toString(), orderDetail.memberInfo.memberDiscountPrice);
            mPriceInfoLayout.enableMemberDiscountTips(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects the order lines whose goodsId appears in the member goods id list.
                    // The popup opens only when at least one line matches.
                    List<OrderMemberGoodsWindow.MemberGoodsInfo> memberGoodsInfos = new ArrayList<>();
                    if (orderDetail != null && orderDetail.buyOrderDetailList != null && orderDetail.buyOrderDetailList.size() > 0){
                        for (OrderDetail.BuyOrderDetailListBean buyOrderDetailListBean : orderDetail.buyOrderDetailList){
                            if (buyOrderDetailListBean != null){
                                boolean isMemberSales = false;
                                for (Integer goodsId: orderDetail.memberInfo.memberGoodsIdList){
                                    if (goodsId == buyOrderDetailListBean.goodsId){
                                        isMemberSales = true;
                                        break;
                                    }
                                }
                                if (isMemberSales){
                                    OrderMemberGoodsWindow.MemberGoodsInfo memberGoodsInfo = new OrderMemberGoodsWindow.MemberGoodsInfo(buyOrderDetailListBean.goodsId, buyOrderDetailListBean.goodsName, buyOrderDetailListBean.alias);
                                    memberGoodsInfos.add(memberGoodsInfo);
                                }
                            }
                        }
                    }
                    if (memberGoodsInfos.size() > 0){
                        OrderMemberGoodsWindow memberGoodsWindow = new OrderMemberGoodsWindow(OrderDetailActivity.this, memberGoodsInfos);
                        memberGoodsWindow.show();
                    }
                }
            });
        }else {
            // Orders without member info show the plain order discount.
            mPriceInfoLayout.setDiscount(orderDetail.discMoney);
        }

        // A null or empty package list hides the package block, so orders without main items show
        // none.
        List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsPairsList = getPackageGoodsList(orderDetail);
        if (goodsPairsList != null && goodsPairsList.size() > 0) {
            mPackageLayout.setVisibility(View.VISIBLE);
            mPackageLayout.setGoodsList(goodsPairsList);
        } else {
            mPackageLayout.setVisibility(View.GONE);
        }
    }

    // The contact block appears only for orders that need delivery. isAllNoDeliver becomes true
    // only when the delivery list is non-empty and every entry has status 0; a null or empty list
    // leaves it false. For example, statuses 0, 0 and 1 give a count of 2, which is not 3, so the
    // result is false. The field values come from the argument, while the flags come from
    // mOrderDetail.
    private void handleAddress(OrderDetail.AddressBean addressBean) {
        if (mOrderDetail == null) return;
        if (mOrderDetail.isNeedtoDeliver()) {
            boolean isAllNoDeliver = false;

            if (mOrderDetail.deliveryList != null && mOrderDetail.deliveryList.size() > 0) {
                int noDeliverCount = 0;
                for (int i = 0; i < mOrderDetail.deliveryList.size(); i++) {
                    OrderDetail.DeliveryListBean deliveryListBean = mOrderDetail.deliveryList.get(i);
                    if (deliveryListBean.status == 0) {
                        noDeliverCount++;
                    }
                }
                isAllNoDeliver = (noDeliverCount == mOrderDetail.deliveryList.size());
                Log.e("TAG", "OrderDetailActivity handleAddress isAllNoDeliver:" + isAllNoDeliver + " noDeliverCount=" + noDeliverCount);

            }

            // Opens the address list with the order-detail request code; the picked address comes
            // back in onActivityResult.
            mContactsLayout.setAddAndModifyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserAddressManListActivity.showActivity(OrderDetailActivity.this, UserAddressManListActivity.REQUEST_FROM_ORDER_DETAIL);
                }
            });

            // With no valid address, the add entry is shown only for a paid, non-cancelled order
            // with nothing shipped; in every other case the block is hidden.
            if (mOrderDetail.isInvalidOrEmptyAddress()) {
                //try to add address to empty
                if (mOrderDetail.isUnPay() || mOrderDetail.isCancel() || !isAllNoDeliver) {
                    mContactsLayout.setVisibility(View.GONE);
                } else {
                    mContactsLayout.setVisibility(View.VISIBLE);
                    mContactsLayout.showAddOrModify(false);
                }
            } else {
                // A valid address is always shown, but the modify entry appears only while nothing
                // has shipped.
                mContactsLayout.setVisibility(View.VISIBLE);
                mContactsLayout.setName(addressBean.name);
                mContactsLayout.setAddress(addressBean.getFullAddress());
                mContactsLayout.setPhone(addressBean.mobile);
                if (isAllNoDeliver) {
                    //全部都没有发货才可以修改收货地址
                    mContactsLayout.showAddOrModify(true);
                } else {
                    mContactsLayout.hideAddOrModify();
                }
            }
        } else {
            mContactsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetOrderDetailFailure(Throwable throwable) {
        // Logs the error and toasts its message; the screen keeps whatever it already shows.
        YLog.error(this, throwable);
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    @Override
    public void onCancelOrderSuccess() {
        // Updates the same views as the cancelled branch of the detail render, without reloading
        // the order. The invoice, address and other parts stay as they were.
        mPriceInfoLayout.getPayBtn().setVisibility(View.GONE);
        mPriceInfoLayout.getCancelBtn().setVisibility(View.GONE);
        mPayStatus.setText("已取消");
        mPayBalance.setVisibility(View.GONE);
        // Posts a message so EventBus subscribers can refresh the unpaid order count.
        EventBus.getDefault().post(LogicMessage.newMessage(LogicType.ON_REFRESH_UNPAY_ORDER_COUNT));
        ToastUtil.showMessage(this, "订单已取消");
    }

    @Override
    public void onCancelOrderFailure(Throwable throwable) {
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
    public void onGetHotProblemSuccess(List<HotProblemListRes.DataBean.HotProblemVo> problemList) {
        // A null or empty list leaves the consult area hidden. Otherwise each problem title
        // becomes a tag.
        if (problemList != null && problemList.size() > 0) {
            mOrderConsultLayout.setVisibility(View.VISIBLE);

            mProblemFlowLayout.setAdapter(new TagAdapter<HotProblemListRes.DataBean.HotProblemVo>(problemList) {
                @Override
                public View getView(FlowLayout parent, int position, HotProblemListRes.DataBean.HotProblemVo o) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_hot_problem_item, null);
                    TextView textView = (TextView) view;
                    textView.setText(o.getTitle());
                    return view;
                }

                public boolean isEnable(int position) {
                    return true;
                }
            });
            mProblemFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    TagFlowLayout tagFlowLayout = (TagFlowLayout) parent;
                    // The tapped problem is looked up through the adapter by position, and its id
                    // opens that problem's solution page.
                    HotProblemListRes.DataBean.HotProblemVo hotProblemVo = (HotProblemListRes.DataBean.HotProblemVo) (tagFlowLayout.getAdapter()).getItem(position);
                    AppRouter.startHelpCenterQuestionSolution(getApplicationContext(), hotProblemVo.getId());
                    return true;
                }
            });
        }
    }

    @Override
    public void onGetHotProblemFailure(Throwable throwable) {
        // Only logs the error; the consult area stays hidden.
        YLog.error(this, "onGetHotProblemFailure: ", throwable);
    }

    public boolean isActive() {
        // The screen counts as active until it starts finishing.
        return !isFinishing();
    }

    @Override
    public void onChangeDeliveryAddressSuccess() {
        // Needs both the picked address and the loaded order. The five picked fields are copied
        // into the order's address, which is created if missing, and the block is redrawn through
        // handleAddress. An event is then posted with the order id and the new name. The success
        // toast shows even when the copy is skipped.
        if (mAddressDetailBean != null && mOrderDetail != null) {
            if (mOrderDetail.address == null) {
                mOrderDetail.address = new OrderDetail.AddressBean();
            }
            mOrderDetail.address.address = mAddressDetailBean.address;
            mOrderDetail.address.addressDetail = mAddressDetailBean.addressDetail;
            mOrderDetail.address.name = mAddressDetailBean.name;
            mOrderDetail.address.email = mAddressDetailBean.email;
            mOrderDetail.address.mobile = mAddressDetailBean.mobile;
            handleAddress(mOrderDetail.address);

            LogicMessage logicMessage = LogicMessage.newMessage(LogicType.ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS);
            logicMessage.put("orderId", mOrderId);
            logicMessage.put("address_name", mAddressDetailBean.name);
            EventBus.getDefault().post(logicMessage);
        }
        ToastUtil.showMessage(this, "修改地址成功");
    }

    @Override
    public void onChangeDeliveryAddressFailure(Throwable throwable) {
        // The order's address is left unchanged, so the block keeps showing the old one.
        YLog.error(this, throwable);
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with data and the order-detail request code. The picked address
        // is stored first so the success callback can copy it, and its id is sent as the new
        // delivery address.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == UserAddressManListActivity.REQUEST_FROM_ORDER_DETAIL) {
                mAddressDetailBean = (UserAddressDetailBean) data.getSerializableExtra("extra_address_detail");
                mPresenter.changeDeliveryAddress(ServiceFactory.getAccountService().getHqToken(),
                        mOrderId,
                        mAddressDetailBean.id);
            }
        }
    }

    // The logistics block is visible only when the first refresh returns at least one record.
    public void onRefreshListData(List<UserBuyDelivery> list, boolean isNoMore) {
        if (list != null && list.size() > 0) {
            mOrderLogisticsInfoLayout.setVisibility(View.VISIBLE);
            mOrderLogisticsInfoLayout.setDataList(mOrderId, list);
        } else {
            mOrderLogisticsInfoLayout.setVisibility(View.GONE);
        }
    }

    // Left empty: only the first refresh of logistics data is shown, so paging, no-data and error
    // callbacks leave the logistics block as it was.
    public void onGetMoreListData(List<UserBuyDelivery> data, boolean isNoMore) {

    }

    public void onNoData() {

    }

    public void onNoMoreData() {

    }

    // On error the logistics block keeps its current visibility.
    @Override
    public void onError(boolean isRefresh, Throwable e) {

    }

    // Works in two passes over the order lines. The first copies main items, which are buyType 1,
    // or buyType 3 with source 1, into goods beans. Returns null for a null or empty order list,
    // and an empty list when no line is a main item.
    public List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> getPackageGoodsList(OrderDetail orderDetail) {
        if (orderDetail == null || orderDetail.buyOrderDetailList == null || orderDetail.buyOrderDetailList.isEmpty()) {
            return null;
        }
        // 1.找出主商品
        List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> packageList = new ArrayList<>(0);
        for (OrderDetail.BuyOrderDetailListBean buyOrderDetailListBean : orderDetail.buyOrderDetailList) {
            // 主商品
            if (buyOrderDetailListBean.buyType == 1 ||
                    (buyOrderDetailListBean.buyType == 3 && buyOrderDetailListBean.source == 1)) {
                CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean = new CartGroupInfo.CartInfoBean.CartListBean.GoodsBean();
                goodsBean.name = buyOrderDetailListBean.goodsName;
                goodsBean.price = buyOrderDetailListBean.price;
                goodsBean.disprice = buyOrderDetailListBean.discPrice;
                goodsBean.oldPrice = buyOrderDetailListBean.oriPrice;
                goodsBean.id = buyOrderDetailListBean.goodsId;
                goodsBean.parentGoodsId = buyOrderDetailListBean.parentGoodsId;
                packageList.add(goodsBean);
            }
        }
        // 2. 找出配套数据
        for (OrderDetail.BuyOrderDetailListBean buyOrderDetailListBean : orderDetail.buyOrderDetailList) {
            // Each buyType 4 line whose goodsId and parentGoodsId both match a main item
            // overwrites that item's price and oldPrice, leaving disprice as set. For example, a
            // main row (id 7, parent 2, price 100) and a type-4 row (id 7, parent 2, price 80,
            // oriPrice 120) give one bean with price 80 and oldPrice 120.
            if (buyOrderDetailListBean.buyType == 4) {
                for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsInfo : packageList) {
                    if (goodsInfo.id == buyOrderDetailListBean.goodsId && goodsInfo.parentGoodsId == buyOrderDetailListBean.parentGoodsId) {
                        goodsInfo.price = buyOrderDetailListBean.price;
                        goodsInfo.oldPrice = buyOrderDetailListBean.oriPrice;
                    }
                }
            }
        }
        return packageList;
    }
}
