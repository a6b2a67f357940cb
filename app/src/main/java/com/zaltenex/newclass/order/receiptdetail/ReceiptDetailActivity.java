/*
 * Shows the invoice request for one order as read-only fields. The launching intent carries the
 * order id and a flag saying whether the invoice was already issued. onCreate binds the views and
 * sets the status notice from that flag, then asks the server API for the invoice detail using the
 * account token. A successful response fills email, title, content, amount and request date. A
 * unit-type invoice also gets tax number, address, phone and a bank row split into bank name and
 * masked account; otherwise those rows are hidden. Errors and empty results show the loading
 * status view, and tapping it repeats the request.
 */
package com.zaltenex.newclass.order.receiptdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.ReceiptDetailBean;
import com.edu24.data.server.response.ReceiptDetailBeanRes;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 查看个人发票详情页
 */
public class ReceiptDetailActivity extends OrderBaseActivity {

    private View mReceiptDetailContentLayoutView;
    private ScrollView mReceiptDetailScrollView;
    private LoadingDataStatusView mLoadingDataStatusView;

    private TextView mReceiptDetailStatusView; //审核状态  注意

    private EditText mReceiptDetailEmailView; //发票邮箱
    private EditText mReceiptDetailTitleTypeEditView; //发票抬头
    private EditText mReceiptDetailContentEditView; //发票内容

    //税的纳税人识别号
    private View mReceiptDetailTexLayoutView;
    private EditText mReceiptDetailTexEditView;

    private EditText mReceiptDetailMoneyEditView; //发票金额   请求金额
    private EditText mReceiptDetailRequestTimeEditView; //申请时间

    //单位信息
    private View mReceiptDetailUnitAddressLayoutView; //注册地址
    private View mReceiptDetailUnitPhoneLayoutVIew; //注册电话
    private View mReceiptDetailOpenBankLayoutView; //开户银行
    private View mReceiptDetailBankNumberLayoutView; //银行账号
    private EditText mReceiptDetailUnitAddressEditView; //注册地址
    private EditText mReceiptDetailUnitPhoneEditView; //注册电话
    private EditText mReceiptDetailUnitOpenBankEditView; //开户银行
    private EditText mReceiptDetailUnitBankNumberEditView; //银行账号

    /**
     * Defaults to 0 when the intent has no order id extra, and that value is still sent to the
     * server.
     */
    private long mOrderId;
    /**
     * true selects the already-issued notice in initView, false the under-review notice.
     */
    private boolean mOrderReceiptStatus;
    //日期格式
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * The extra keys written here must match the ones initIntentData reads back.
     */
    public static void showActivity(Context activity, long orderId, boolean isAlreadyReceipt) {
        Intent intent = new Intent(activity, ReceiptDetailActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_receipt_status", isAlreadyReceipt);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_receipt_detail);
        mReceiptDetailScrollView = findViewById(R.id.receipt_detail_scroll_view);
        mReceiptDetailContentLayoutView = findViewById(R.id.receipt_detail_content_layout);
        mReceiptDetailStatusView = findViewById(R.id.receipt_detail_request_status_view);
        mReceiptDetailEmailView = findViewById(R.id.receipt_detail_email_edit_view);
        mReceiptDetailTitleTypeEditView = findViewById(R.id.receipt_detail_title_type_edit_view);
        mReceiptDetailContentEditView = findViewById(R.id.receipt_detail_category_type_edit_view);
        mReceiptDetailTexLayoutView = findViewById(R.id.receipt_detail_tax_layout_view);
        mReceiptDetailTexEditView = findViewById(R.id.receipt_detail_tax_number_edit_view);
        mReceiptDetailMoneyEditView = findViewById(R.id.receipt_detail_money_edit_view);
        mReceiptDetailRequestTimeEditView = findViewById(R.id.receipt_detail_request_time_edit_view);
        mReceiptDetailUnitAddressEditView = findViewById(R.id.receipt_detail_register_address_edit_view);
        mReceiptDetailUnitPhoneEditView = findViewById(R.id.receipt_detail_register_number_edit_view);
        mReceiptDetailUnitOpenBankEditView = findViewById(R.id.receipt_detail_open_bank_edit_view);
        mReceiptDetailUnitBankNumberEditView = findViewById(R.id.receipt_detail_bank_number_edit_view);
        mLoadingDataStatusView = findViewById(R.id.receipt_detail_loading_status_view);

        //信息布局
        mReceiptDetailUnitAddressLayoutView = findViewById(R.id.receipt_detail_unit_address_layout);
        mReceiptDetailUnitPhoneLayoutVIew = findViewById(R.id.receipt_detail_unit_phone_layout);
        mReceiptDetailOpenBankLayoutView = findViewById(R.id.receipt_detail_open_bank_layout);
        mReceiptDetailBankNumberLayoutView = findViewById(R.id.receipt_detail_bank_number_layout);


        // Order matters: initView reads mOrderReceiptStatus and getReceiptDetailInfo reads
        // mOrderId, so the intent must be parsed first.
        initIntentData();
        initView();

        //获得已申请发票的信息
        getReceiptDetailInfo();
        // The status view acts as a retry button once it is shown after a network error or an
        // empty result.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReceiptDetailInfo();
            }
        });

        // Keeps the soft keyboard closed on entry even though the fields are EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initIntentData() {
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        mOrderReceiptStatus = getIntent().getBooleanExtra("extra_receipt_status", false);
    }

    private void initView() {
        if (mOrderReceiptStatus) {
            mReceiptDetailStatusView.setText(getString(R.string.order_receipt_request_already_receipt_notice));
        } else {
            mReceiptDetailStatusView.setText(getString(R.string.order_receipt_request_verify_notice));
        }
    }

    /**
     * 获得发票详情信息
     */
    private void getReceiptDetailInfo() {
        IServerApi api = DataApiFactory.getInstance().getServerApi();

        // The first subscribeOn(io) is closest to the source, so the network call runs on an io
        // thread. The later subscribeOn(mainThread) applies to doOnSubscribe, so the progress
        // dialog is shown on the main thread. The subscription is added to the inherited
        // mCompositeSubscription.
        mCompositeSubscription.add(api.getReceiptDetailInfo(mOrderId, ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(ReceiptDetailActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReceiptDetailBeanRes>() {
                    @Override
                    public void onCompleted() {
                        // Reached only after onNext without error, so the scroll view is revealed
                        // even when the response was unsuccessful. In that case the empty view set
                        // in onNext is also visible.
                        mReceiptDetailScrollView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the scroll view is not made visible; only the net-error state
                        // of the status view is shown, and tapping it retries.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        mLoadingDataStatusView.showNetErrorView();
                        mLoadingDataStatusView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ReceiptDetailBeanRes receiptDetailBeanRes) {
                        // An unsuccessful response shows the server message as a toast and the
                        // empty state.
                        if (receiptDetailBeanRes.isSuccessful()) {
                            handleReceiptDetailInfo(receiptDetailBeanRes.data);
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), receiptDetailBeanRes.mStatus.msg);
                            mLoadingDataStatusView.showEmptyView("当前没有查询到相关发票");
                            mLoadingDataStatusView.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    private void handleReceiptDetailInfo(ReceiptDetailBean receiptDetailBean) {
        // A successful response with null data gets the same empty state as an unsuccessful one.
        if (receiptDetailBean != null) {
            mLoadingDataStatusView.setVisibility(View.GONE);
            mReceiptDetailEmailView.setText(receiptDetailBean.customerEmail);
            mReceiptDetailTitleTypeEditView.setText(receiptDetailBean.customerName);
            mReceiptDetailContentEditView.setText(receiptDetailBean.invoiceContent);
            // The amount is shown exactly as String.valueOf renders it, with no currency
            // formatting.
            mReceiptDetailMoneyEditView.setText(String.valueOf(receiptDetailBean.invoiceMoney));
            // Formatted with the pattern yyyy.MM.dd, so a date of the 5th of March 2021 shows as
            // 2021.03.05.
            mReceiptDetailRequestTimeEditView.setText(mSimpleDateFormat.format(receiptDetailBean.createDate));

            if (receiptDetailBean.isUnitType()) {
                mReceiptDetailTexEditView.setText(receiptDetailBean.customerTax);
                mReceiptDetailUnitAddressEditView.setText(receiptDetailBean.customerAddress);
                mReceiptDetailUnitPhoneEditView.setText(receiptDetailBean.customerTel);
                // The bank field holds the bank name and the account joined by "-". For example,
                // "BankA-6222000011112222" splits into "BankA" and the account. With no dash, or
                // with more than one dash, both bank fields stay empty.
                if (!TextUtils.isEmpty(receiptDetailBean.customerBankNumber)
                        && receiptDetailBean.customerBankNumber.contains("-")) {
                    String[] result = receiptDetailBean.customerBankNumber.split("-");
                    if (result.length == 2) {
                        mReceiptDetailUnitOpenBankEditView.setText(result[0]);
                        String bankNumberString = result[1];
                        // Accounts longer than 12 characters have their first 12 replaced by a
                        // mask. For example, "6222000011112222" becomes "**** **** **** 2222".
                        // Accounts of 12 or fewer characters are shown in full.
                        if (!TextUtils.isEmpty(bankNumberString) && bankNumberString.length() > 12) {
                            bankNumberString = "**** **** **** " + bankNumberString.substring(12);
                        }
                        mReceiptDetailUnitBankNumberEditView.setText(bankNumberString);
                    }
                }
            } else {
                // Non-unit invoices hide the tax row and all four unit rows; their EditTexts are
                // simply left unset.
                mReceiptDetailTexLayoutView.setVisibility(View.GONE);
                mReceiptDetailUnitAddressLayoutView.setVisibility(View.GONE);
                mReceiptDetailUnitPhoneLayoutVIew.setVisibility(View.GONE);
                mReceiptDetailOpenBankLayoutView.setVisibility(View.GONE);
                mReceiptDetailBankNumberLayoutView.setVisibility(View.GONE);
            }
        } else {
            mLoadingDataStatusView.showEmptyView("当前没有查询到相关发票");
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }
}
