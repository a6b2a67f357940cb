/*
 * Collects invoice details for one order and submits them to the server as a receipt request. The
 * caller passes the order id and four amounts as intent extras. onCreate binds the views, settles
 * and formats those amounts, and requests the invoice content categories that fill a selection
 * dialog. The person/company radio group switches which inputs are shown and the name length cap,
 * while a popup gathers company bank details into cached string fields. submitReceipt validates
 * the form in a fixed order, copies the values into a ReceiptSubmitBean and, on a successful
 * response, returns MAKE_RECEIPT_SUCCESS to the caller and finishes.
 */
package com.zaltenex.newclass.order.makereceipt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.ReceiptSubmitBean;
import com.edu24.data.server.response.InvoiceDictTypeBean;
import com.edu24.data.server.response.InvoiceDictTypeRes;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SelectListDialog;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yy.android.educommon.log.YLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opened through the router path "/makeReceiptAct" with MakeReceiptInterceptor registered as its
 * interceptor; the order id and amounts arrive only through the extras written by showActivity or
 * through the saved-state fallback in onCreate.
 */
@RouterUri(
        path = {"/makeReceiptAct"},
        interceptors = {MakeReceiptInterceptor.class}
)
public class MakeReceiptActivity extends OrderBaseActivity implements View.OnClickListener {

    private View mRootView;
    // Label beside the name input; its text and left margin change with the selected title type.
    private TextView mUserNameNoticeView;//收票人名字
    private EditText mUserNameEditView;//收票人输入名字view
    private EditText mUserReceiptMailEditView;//收票人输入邮箱地址view
    // Taxpayer number input; it is required, and checked for letters, digits and CJK characters,
    // only when the company type is selected.
    private EditText mUserUnitNumberEditView;//收票单位的纳税人编号
    private View mReceiptUnitNumberLayout, mReceiptMoreInfoLayout;//收票单位需要填写的单位编号容器view,单位的更多信息容器view
    private RadioGroup mReceiptRadioGroupView;
    private RadioButton mPersonTypeRtn, mUnitTypeRtn;//收票类型

    private TextView mTvReceiptType;//发票内容
    private ImageView mIvArrow;//发票箭头
    private View mTvNotSupportStudyCardTips;//不支持学习卡退款提示
    private View mLlStudyCard;//是否显示学习卡的信息

    // These four inputs belong to the popup, not the main layout, and are rebound each time the
    // popup is inflated.
    private EditText mUnitRegisterAddressEditView, mUnitRegisterPhoneEditView;//单位更多信息—注册地址，注册电话
    private EditText mUnitOpenBankTypeEditView, mUnitBankNumberEditView;//单位更多信息-开户银行，银行账号
    // Cached popup values that outlive each popup instance; they refill the popup when it reopens
    // and are copied into the submit bean by getUnitInfoView. They stay null until the popup's
    // confirm button is first pressed.
    private String mUnitRegisterAddress, mUnitRegisterPhone, mUnitOpenBankType, mUnitBankNumber;//单位注册地址，注册电话，开户银行，银行账号

    private TextView mReceiptOrderMoneyView;//此笔订单实付
    private TextView mReceiptFreshMoneyView, mReceiptStudyCardMoneyView, mReceiptRealMoneyView;//现金支付，学习卡支付，可开发票金额
    private View mSubmitReceiptView;//提交发票申请
    private long mOrderId;//进入发票申请页的orderId
    // Set from intent extras or saved state in onCreate and only displayed; none of these amounts
    // is sent with the submission, only mOrderId is.
    public double mOrderMoney, mFreshMoney, mStudyCardMoney, mReceiptMoney;//订单实付，现金支付，学习卡支付，可开发票金额

    // Always two decimals and at least one integer digit: 5 becomes "5.00", 1234.5 becomes
    // "1234.50", and 0.125 becomes "0.12" under the default half-even rounding.
    private DecimalFormat mDecimalFormat = new DecimalFormat("##0.00");//保留两位小数
    public static final String REGEX_EMAIL = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";//邮箱匹配
    // Result code passed to setResult after a successful submission; it equals
    // Activity.RESULT_FIRST_USER.
    public static final int MAKE_RECEIPT_SUCCESS = 1;

    // Starts the page without a request code, so the caller gets no result back; the extra keys
    // must match the ones read in onCreate.
    public static void showActivity(Context context, long orderId, double orderMoney, double freshMoney, double studyCardMoney, double receiptMoney) {
        new DefaultUriRequest(context, "/makeReceiptAct")
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_order_money", orderMoney)
                .putExtra("extra_fresh_money", freshMoney)
                .putExtra("extra_study_card_money", studyCardMoney)
                .putExtra("extra_receipt_money", receiptMoney)
                .start();
    }

    // Same extras as the other overload, plus a request code so the calling activity receives
    // MAKE_RECEIPT_SUCCESS in onActivityResult after a successful submit.
    public static void showActivity(Activity activity, long orderId, double orderMoney, double freshMoney, double studyCardMoney, double receiptMoney, int requestCode) {
        new DefaultUriRequest(activity, "/makeReceiptAct")
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_order_money", orderMoney)
                .putExtra("extra_fresh_money", freshMoney)
                .putExtra("extra_study_card_money", studyCardMoney)
                .putExtra("extra_receipt_money", receiptMoney)
                .activityRequestCode(requestCode)
                .start();
    }

    // Only the order id and the four amounts are saved here; onCreate reads them back only when
    // the intent carries no order id.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存信息
        outState.putLong("save_order_id", mOrderId);
        outState.putDouble("save_order_money", mOrderMoney);
        outState.putDouble("save_fresh_money", mFreshMoney);
        outState.putDouble("save_study_card_money", mStudyCardMoney);
        outState.putDouble("save_receipt_money", mReceiptMoney);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_make_receipt);
        mRootView = findViewById(R.id.make_receipt_root_view);
        mUserNameNoticeView = (TextView) findViewById(R.id.make_receipt_user_name_notice_view);
        mUserNameEditView = (EditText) findViewById(R.id.make_receipt_user_name_edit_view);
        mUserReceiptMailEditView = (EditText) findViewById(R.id.make_receipt_mail_edit_view);
        /*发票内容开始*/
        mUserUnitNumberEditView = (EditText) findViewById(R.id.make_receipt_unit_number_edit_view);
        mReceiptUnitNumberLayout = findViewById(R.id.make_receipt_unit_number_layout);
        mReceiptMoreInfoLayout = findViewById(R.id.make_receipt_unit_more_info_layout);
        /*发票内容结束*/
        mReceiptRadioGroupView = (RadioGroup) findViewById(R.id.make_receipt_radio_group_view);
        mPersonTypeRtn = (RadioButton) findViewById(R.id.make_receipt_person_type);
        mUnitTypeRtn = (RadioButton) findViewById(R.id.make_receipt_unit_type);

        mSubmitReceiptView = findViewById(R.id.make_receipt_submit_view);

        //发票内容
        mTvReceiptType = findViewById(R.id.tv_receipt_type);
        mIvArrow = findViewById(R.id.iv_arrow);

        mReceiptOrderMoneyView = (TextView) findViewById(R.id.make_receipt_order_money_view);
        mReceiptFreshMoneyView = (TextView) findViewById(R.id.make_receipt_cash_pay_view);
        mReceiptStudyCardMoneyView = (TextView) findViewById(R.id.make_receipt_learn_card_view);

        mReceiptRealMoneyView = (TextView) findViewById(R.id.make_receipt_real_money_view);

        //学习卡相关
        mTvNotSupportStudyCardTips = findViewById(R.id.tv_not_support_study_card_tips);
        mLlStudyCard = findViewById(R.id.ll_study_card);
        // Both are made visible first; initView later hides the tips again when there is no study
        // card amount.
        mTvNotSupportStudyCardTips.setVisibility(View.VISIBLE);
        mLlStudyCard.setVisibility(View.VISIBLE);

        // The radio listener fires only on later check changes, so the initial visibility of the
        // company rows comes from the layout XML.
        initListener();

        // A missing extra yields 0, which is also what triggers the saved-state fallback below.
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        mOrderMoney = getIntent().getDoubleExtra("extra_order_money", 0);
        mFreshMoney = getIntent().getDoubleExtra("extra_fresh_money", 0);
        mStudyCardMoney = getIntent().getDoubleExtra("extra_study_card_money", 0);
        mReceiptMoney = getIntent().getDoubleExtra("extra_receipt_money", 0);
        // The fallback applies only when the order id extra is 0 and a saved bundle exists; a
        // nonzero id in the intent always wins, and the amounts are then taken from the intent
        // too.
        if (mOrderId == 0 && savedInstanceState != null) {
            mOrderId = savedInstanceState.getLong("save_order_id");
            mOrderMoney = savedInstanceState.getDouble("save_order_money");
            mFreshMoney = savedInstanceState.getDouble("save_fresh_money");
            mStudyCardMoney = savedInstanceState.getDouble("save_study_card_money");
            mReceiptMoney = savedInstanceState.getDouble("save_receipt_money");
        }
        // Must run after the amounts are settled, because it formats them into the views and uses
        // mStudyCardMoney for the tips visibility.
        initView();
        // Keeps the soft keyboard from opening by itself when the page appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //开发票类型
        initInvoiceType();
    }

    // Created only after a non-empty category response; it stays null otherwise, and the content
    // click listener then does nothing.
    private SelectListDialog mSelectListDialog;
    // Backing list for the dialog; it is changed in place when the "其他" entry expands, so the
    // expansion persists across later showings.
    private ArrayList<ListItemBean> mInvoiceDictTypeDatas;
    private InvoiceDictTypeBean mInvoiceDictTypeBean;

    private void initInvoiceType() {
        // Fetches categories for this order with the account token. On error the source is
        // resubscribed up to three more times before onError runs, and results are delivered on
        // the main thread, where the views are touched.
        mCompositeSubscription.add(DataApiFactory.getInstance().getServerApi().getInvoiceDictType(ServiceFactory.getAccountService().getHqToken(), mOrderId)
                .retry(3).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressDialogUtil.show(MakeReceiptActivity.this, false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvoiceDictTypeRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                        // Failure is only logged; the content text keeps its layout value and
                        // mSelectListDialog stays null, so no category can be chosen.
                        YLog.error(this, "onError: ", e);
                    }

                    @Override
                    public void onNext(InvoiceDictTypeRes invoiceDictTypeRes) {
                        ProgressDialogUtil.dismiss();
                        mInvoiceDictTypeDatas = new ArrayList<>();
                        //正常赋值
                        mInvoiceDictTypeBean = invoiceDictTypeRes.getData();

                        // With no data or an empty normal list, no dialog is built and
                        // mTvReceiptType is left unchanged.
                        if (mInvoiceDictTypeBean == null) {
                            return;
                        }

                        List<String> normal = mInvoiceDictTypeBean.getNormal();
                        List<String> other = mInvoiceDictTypeBean.getOther();

                        if (normal == null || normal.size() == 0) {
                            return;
                        }

                        for (int i = 0; i < normal.size(); i++) {
                            String item = normal.get(i);

                            // The first normal category is preselected, so a submission made
                            // without opening the dialog still carries a category.
                            if (i == 0) {
                                mTvReceiptType.setText(item);
                            }

                            mInvoiceDictTypeDatas.add(new ListItemBean(item));
                        }

                        //添加第一项其他
                        if (other != null && other.size() > 0) {
                            // The "其他" placeholder is appended only when other categories exist,
                            // which guarantees getOther() is non-empty when it is tapped below.
                            // Example: normal [A, B] and other [C, D] give [A, B, 其他].
                            mInvoiceDictTypeDatas.add(new ListItemBean("其他"));
                        }

                        mSelectListDialog = new SelectListDialog(MakeReceiptActivity.this);
                        mSelectListDialog.setData(mInvoiceDictTypeDatas);
                        // 点击条目后不自动关闭对话框
                        mSelectListDialog.setClickItemDiss(false);
                        // Items do not close the dialog by themselves, so each branch decides:
                        // expanding keeps it open, and picking a category closes it.
                        mSelectListDialog.setOnItemClickListener(new SelectListDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(ListItemBean itemBean, int position) {
                                if (itemBean == null) {
                                    return;
                                }
                                if ("其他".equals(itemBean.getName())) {
                                    // Removing the last element works because the placeholder was
                                    // appended at the end. Continuing the example, [A, B, 其他]
                                    // becomes [A, B, C, D] and the adapter is refreshed in place.
                                    if (mInvoiceDictTypeDatas != null && mInvoiceDictTypeBean != null) {
                                        //移除最后一项其他
                                        mInvoiceDictTypeDatas.remove(mInvoiceDictTypeDatas.size() - 1);
                                        //添加其他子项
                                        for (String item : mInvoiceDictTypeBean.getOther()) {
                                            mInvoiceDictTypeDatas.add(new ListItemBean(item));
                                        }
                                        mSelectListDialog.getAdapter().setData(mInvoiceDictTypeDatas);
                                        mSelectListDialog.getAdapter().notifyDataSetChanged();
                                    }
                                } else {
                                    // Any concrete category, from either list, becomes the content
                                    // text that submitReceipt sends as categoryType.
                                    mTvReceiptType.setText(itemBean.getName());
                                    mSelectListDialog.dismiss();
                                }
                            }
                        });
                    }
                }));
    }

    //设置名字输入框最大长度
    public void setEditCustomLength(int length) {
        // Replaces every filter on the name field with a single length cap; a non-positive length
        // leaves the current filters untouched. The cap only limits new input, so text that is
        // already longer stays until submitReceipt rejects it.
        if (length > 0) {
            mUserNameEditView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    private void initView() {
        final TextView tips = (TextView) findViewById(R.id.tv_tips);
        final String tipsContent = getString(R.string.order_make_receipt_tips);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tipsContent);
        // Precondition: the tips string has at least 12 characters, otherwise start is negative
        // and substring throws. The last 12 characters are underlined, coloured, made clickable
        // and used as the number passed on.
        int start = tipsContent.length() - 12;
        final String phoneNumber = tipsContent.substring(start, tipsContent.length());
        spannableString.setSpan(new UnderlineSpan(), start, tipsContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes the styled tail of the tips text to callPhoneByCheckPermission.
                callPhoneByCheckPermission(phoneNumber);
            }
        }, start, tipsContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_tab_selected_text_color)), start, tipsContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        tips.setText(spannableString);

        mReceiptOrderMoneyView.setText(mDecimalFormat.format(mOrderMoney));

        mReceiptFreshMoneyView.setText(mDecimalFormat.format(mFreshMoney));
        mReceiptStudyCardMoneyView.setText(mDecimalFormat.format(mStudyCardMoney));
        mReceiptRealMoneyView.setText(mDecimalFormat.format(mReceiptMoney));

        //添加发票申请抬头名字输入框最大长度（10个）
        setEditCustomLength(10);

        // Only warns; the length filter does the actual capping. It reads the field rather than s
        // and fires once the text reaches 10 characters for a person title or 50 for a company
        // title, so the toast appears when the user hits the cap.
        mUserNameEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameInput = mUserNameEditView.getText().toString();
                int inputLength = TextUtils.isEmpty(nameInput) ? 0 : nameInput.length();
                if (inputLength < 10){
                    return;
                }else {
                    if (mPersonTypeRtn.isChecked()) {
                        ToastUtil.showMessage(getApplicationContext(), "姓名不超过10个字！");
                    } else if (mUnitTypeRtn.isChecked() && inputLength >= 50) {
                        ToastUtil.showMessage(getApplicationContext(), "单位名称不超过50个字！");
                    }
                }
            }
        });

        // Warns at 25 characters or more but installs no filter, so longer taxpayer numbers can
        // still be typed and submitted.
        mUserUnitNumberEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = mUserUnitNumberEditView.getText().toString();
                int inputLength = TextUtils.isEmpty(inputText) ? 0 : inputText.length();
                if (inputLength >= 25){
                    ToastUtil.showMessage(getApplicationContext(), "纳税人识别号不超过25个字符！");
                }
            }
        });

        // One listener shared by the text and the arrow; it has no effect until initInvoiceType
        // has built the dialog.
        View.OnClickListener receiptContentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectListDialog != null) {
                    mSelectListDialog.showAtBottomWidthFull();
                }
            }
        };

        mIvArrow.setOnClickListener(receiptContentClickListener);
        mTvReceiptType.setOnClickListener(receiptContentClickListener);

        // The tips are shown only for a positive study card amount; zero or a negative amount
        // hides them.
        boolean hasMoney = mStudyCardMoney > 0;
        mTvNotSupportStudyCardTips.setVisibility(hasMoney ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        mReceiptRadioGroupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A person title hides the taxpayer and more-info rows, caps the name at 10 and
                // indents the label by 30dp. A company title reverses this, with a cap of 50 and
                // no indent. Hidden rows keep their text, but submitReceipt reads them only for
                // the company type.
                if (checkedId == R.id.make_receipt_person_type) {//个人类型
                    mReceiptUnitNumberLayout.setVisibility(View.GONE);
                    mReceiptMoreInfoLayout.setVisibility(View.GONE);
                    mUserNameNoticeView.setText("姓名");

                    mUserNameEditView.setHint("请输入姓名");
                    setEditCustomLength(10);//10
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mUserNameNoticeView.getLayoutParams();
                    lp.leftMargin = DisplayUtils.dip2px(getApplicationContext(), 30);
                    mUserNameNoticeView.setLayoutParams(lp);
                } else if (checkedId == R.id.make_receipt_unit_type) {//单位类型
                    mReceiptUnitNumberLayout.setVisibility(View.VISIBLE);
                    mReceiptMoreInfoLayout.setVisibility(View.VISIBLE);
                    mUserNameNoticeView.setText("单位名称");
                    mUserNameEditView.setHint("请输入单位名称");
                    setEditCustomLength(50);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mUserNameNoticeView.getLayoutParams();
                    lp.leftMargin = 0;
                    mUserNameNoticeView.setLayoutParams(lp);
                }
            }
        });
        // Both clicks go through onClick below and are dispatched by view id.
        mReceiptMoreInfoLayout.setOnClickListener(this);
        mSubmitReceiptView.setOnClickListener(this);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // 0.5 dims the whole window while the popup is open; the popup's dismiss listener restores
        // 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void popMoreReceiptInfoView() {
        // A new popup and new inputs are created on every opening, so the four edit view fields
        // always point at the latest popup.
        View popupView = LayoutInflater.from(this).inflate(R.layout.order_make_receipt_unit_more_info_pop_window, null, false);
        // Full width and 420dp high, later anchored to the bottom left of the root view.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getApplicationContext(), 420));
        mUnitRegisterAddressEditView = (EditText) popupView.findViewById(R.id.pop_receipt_unit_address_edit_view);
        mUnitRegisterPhoneEditView = (EditText) popupView.findViewById(R.id.pop_receipt_register_phone_edit_view);
        mUnitOpenBankTypeEditView = (EditText) popupView.findViewById(R.id.pop_receipt_open_bank_edit_view);
        mUnitBankNumberEditView = (EditText) popupView.findViewById(R.id.pop_receipt_bank_account_edit_view);

        // Replaces the input filters of the address and bank inputs with the surrogate-blocking
        // filter; the phone and account inputs get none.
        setEditTextInhibitInputSpeChat(mUnitRegisterAddressEditView);
        setEditTextInhibitInputSpeChat(mUnitOpenBankTypeEditView);

        View mUnitSureView = popupView.findViewById(R.id.pop_receipt_unit_sure_view);
        View closePopView = popupView.findViewById(R.id.receipt_more_info_pop_window_close_view);
        mUnitSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are cached before validation, so values that fail a check below
                // are still kept and reach getUnitInfoView; submitReceipt checks the address, bank
                // and account lengths again.
                mUnitRegisterAddress = mUnitRegisterAddressEditView.getText().toString();
                mUnitRegisterPhone = mUnitRegisterPhoneEditView.getText().toString();
                mUnitOpenBankType = mUnitOpenBankTypeEditView.getText().toString();
                mUnitBankNumber = mUnitBankNumberEditView.getText().toString();
                //单位地址填写限制
                if (!TextUtils.isEmpty(mUnitRegisterAddress)) {
                    // The address may have at most 100 characters and the bank name at most 50,
                    // and empty values pass. The first failing check shows a toast and keeps the
                    // popup open.
                    if (mUnitRegisterAddress.length() > 100) {
                        ToastUtil.showMessage(getApplicationContext(), "注册地址不能操作过100个字！");
                        return;
                    }
                }

                //开户银行填写限制
                if (!TextUtils.isEmpty(mUnitOpenBankType)) {
                    if (mUnitOpenBankType.length() > 50) {
                        ToastUtil.showMessage(getApplicationContext(), "开户银行不能操作过50个字！");
                        return;
                    }
                }

                //银行帐号填写限制
                if (mUnitBankNumber == null || mUnitBankNumber.length() < 12) {
                    ToastUtil.showMessage(getApplicationContext(), "银行账号不能少于12位！");
                    return;
                }
                // Reached only when the account number has at least 12 characters, so an empty or
                // shorter number blocks confirmation here; submitReceipt accepts an empty number.
                popupWindow.dismiss();

            }
        });
        // Closing this way keeps whatever was cached by the last confirm press and drops edits
        // typed since then.
        closePopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Values cached by an earlier confirm are written back into the new inputs; empty ones are
        // skipped.
        if (!TextUtils.isEmpty(mUnitRegisterAddress)) {
            mUnitRegisterAddressEditView.setText(mUnitRegisterAddress);
        }
        if (!TextUtils.isEmpty(mUnitRegisterPhone)) {
            mUnitRegisterPhoneEditView.setText(mUnitRegisterPhone);
        }
        if (!TextUtils.isEmpty(mUnitOpenBankType)) {
            mUnitOpenBankTypeEditView.setText(mUnitOpenBankType);
        }
        if (!TextUtils.isEmpty(mUnitBankNumber)) {
            mUnitBankNumberEditView.setText(mUnitBankNumber);
        }

        // 设置背景颜色变暗
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup's text fields take input focus and the keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.ORDER_PopupWindowAnimStyle);
        popupWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // Registered after showing; every dismissal, including through the confirm and close
        // buttons, restores full window opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // 显示窗口设置为正常
                setBackgroundAlpha(1f);
            }
        });
    }

    // Validation runs in this order, and each failure shows a toast and returns: name present,
    // company name at most 50, person name at most 10 and free of other characters, email present
    // and matching REGEX_EMAIL, company taxpayer number present and clean, then company bank
    // details.
    private void submitReceipt() {
        String userNameInputString = mUserNameEditView.getText().toString();
        String mailInputString = mUserReceiptMailEditView.getText().toString();

        // The empty-name message depends on the checked type; if neither button is checked, an
        // empty name is not stopped here.
        if (TextUtils.isEmpty(userNameInputString)) {//名字不能为空
            int checkedRadioButtonId = mReceiptRadioGroupView.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.make_receipt_person_type) {//个人
                ToastUtil.showMessage(getApplicationContext(), "请填写发票姓名");
                return;
            } else if (checkedRadioButtonId == R.id.make_receipt_unit_type) {//单位
                ToastUtil.showMessage(getApplicationContext(), "请填写单位名称");
                return;
            }
        }

        //单位名称字数限制
        if (!TextUtils.isEmpty(userNameInputString)) {
            if (mUnitTypeRtn.isChecked()) {
                if (userNameInputString.length() > 50) {
                    ToastUtil.showMessage(getApplicationContext(), "单位名称不能操作过50个字！");
                    return;
                }
            }
        }

        //个人类型名字的限制操作(输入中文，字母，数字，过滤掉html标签等>,}{等特殊字符)
        if (!TextUtils.isEmpty(userNameInputString)) {
            if (mPersonTypeRtn.isChecked()) {
                if (userNameInputString.length() > 10) {
                    ToastUtil.showMessage(getApplicationContext(), "个人发票姓名不能操作过10个字！");
                    return;
                }
                // sMatchRegEx strips everything except letters, digits and CJK characters, so any
                // difference means the name held something else, spaces included: "ab c" becomes
                // "abc" and is rejected.
                String string = sMatchRegEx(userNameInputString);
                if (!string.equals(userNameInputString)) {
                    ToastUtil.showMessage(getApplicationContext(), "个人发票姓名不支持特殊字符");
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(mailInputString)) {//邮箱不能为空
            ToastUtil.showMessage(getApplicationContext(), "邮箱不能为空！");
            return;
        } else if (!Pattern.matches(REGEX_EMAIL, mailInputString)) {//邮箱匹配
            ToastUtil.showMessage(getApplicationContext(), "邮箱格式不正确，检查后重新输入");
            return;
        }

        //单位类型的纳税人必填操作
        if (mUnitTypeRtn.isChecked()) {
            if (TextUtils.isEmpty(mUserUnitNumberEditView.getText())) {
                ToastUtil.showMessage(getApplicationContext(), "请填写纳税人识别号");
                return;
            }
        }

        //纳税人识别号不能包含特殊字符
        String unitNumberString = mUserUnitNumberEditView.getText().toString();
        // The cleaned number is computed for both types but compared only for a company title.
        String string = sMatchRegEx(unitNumberString);
        if (mUnitTypeRtn.isChecked() && !string.equals(unitNumberString)) {
            ToastUtil.showMessage(getApplicationContext(), "纳税人识别号不支持特殊字符");
            return;
        }

        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

        // Only the order id comes from the launch values; the amounts are not part of the request.
        ReceiptSubmitBean receiptSubmitBean = new ReceiptSubmitBean();
        receiptSubmitBean.orderId = mOrderId;

        // The title type is read again from the group. For a company, the cached popup values and
        // the taxpayer number are added to the bean and the popup's length limits are applied
        // again.
        int checkedRadioButtonId = mReceiptRadioGroupView.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.make_receipt_person_type) {//个人
            receiptSubmitBean.titleType = "people";
        } else if (checkedRadioButtonId == R.id.make_receipt_unit_type) {//单位
            receiptSubmitBean.titleType = "company";
            //需要单位信息数据
            getUnitInfoView(receiptSubmitBean);
            if (!TextUtils.isEmpty(receiptSubmitBean.customerAddress)) {
                if (receiptSubmitBean.customerAddress.length() > 100) {
                    ToastUtil.showMessage(getApplicationContext(), "注册地址不能操作过100个字！");
                    return;
                }
            }
            if (!TextUtils.isEmpty(receiptSubmitBean.customerBank)) {
                if (receiptSubmitBean.customerBank.length() > 50) {
                    ToastUtil.showMessage(getApplicationContext(), "开户银行不能操作过50个字！");
                    return;
                }
            }
            // An empty account number is accepted here; only a non-empty one shorter than 12
            // characters is rejected.
            if (!TextUtils.isEmpty(receiptSubmitBean.bankNumber) && receiptSubmitBean.bankNumber.length() < 12) {
                ToastUtil.showMessage(getApplicationContext(), "银行账号不能少于12位！");
                return;
            }
        }
        receiptSubmitBean.customerName = userNameInputString;
        receiptSubmitBean.customerEmail = mailInputString;

        //发票内容
        if (!TextUtils.isEmpty(mTvReceiptType.getText())) {
            // An empty category is sent as "" rather than null.
            receiptSubmitBean.categoryType = mTvReceiptType.getText().toString();
        } else {
            receiptSubmitBean.categoryType = "";
        }

        // Sends the bean with the account token, with no retry. The progress dialog is dismissed
        // in onCompleted or onError.
        mCompositeSubscription.add(serverApi.submitReceipt(receiptSubmitBean, ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressDialogUtil.show(MakeReceiptActivity.this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ToastUtil.showMessage(getApplicationContext(), "发票申请提交失败，请重新尝试！");
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        // Success returns MAKE_RECEIPT_SUCCESS and finishes. A failed response
                        // shows the server message when a status is present, and the page stays
                        // open for another attempt.
                        if (baseRes.isSuccessful()) {
                            ToastUtil.showMessage(getApplicationContext(), "发票申请提交成功！");
                            setResult(MAKE_RECEIPT_SUCCESS);
                            finish();
                        } else if (baseRes.mStatus != null) {
                            ToastUtil.showMessage(getApplicationContext(), baseRes.mStatus.msg);
                        }
                    }
                }));
    }

    // Copies the cached popup values, which are null if the popup was never confirmed, and the
    // current taxpayer text into the bean; it does not read the popup's inputs directly.
    private void getUnitInfoView(ReceiptSubmitBean receiptSubmitBean) {
        receiptSubmitBean.customerAddress = mUnitRegisterAddress;
        receiptSubmitBean.customerTel = mUnitRegisterPhone;
        receiptSubmitBean.customerBank = mUnitOpenBankType;
        receiptSubmitBean.bankNumber = mUnitBankNumber;
        receiptSubmitBean.customerTax = mUserUnitNumberEditView.getText().toString();
    }

    //输入框禁止输入表情等代理字符
    public void setEditTextInhibitInputSpeChat(EditText editText) {
        // If any char of an inserted chunk is a UTF-16 surrogate (a character outside the Basic
        // Multilingual Plane, which includes most emoji), the whole chunk is dropped by returning
        // "". Returning null keeps the input as typed.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    //Character.getType：unicode中的字符分类
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE) {//代理字符，表情分类
                        ToastUtil.showMessage(getApplicationContext(), "不支持特殊字符");
                        return "";
                    }
                }
                return null;
            }
        };
        // Replaces any existing filters on the given field.
        editText.setFilters(new InputFilter[]{filter});
    }

    //正则预匹配
    public static String sMatchRegEx(String str) {
        //保留字母、数字和中文，其余全部替换
        String regEx = "[^a-zA-Z0-9\\u4e00-\\u9fa5]";
        // The character class keeps ASCII letters, digits and the CJK range 4E00–9FA5; for example
        // "A1中-b" gives "A1中b".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        //去除首尾空白字符
        return m.replaceAll("").trim();
    }

    // Shared handler for the more-info row and the submit button; clicks from any other view are
    // ignored.
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.make_receipt_unit_more_info_layout) {
            popMoreReceiptInfoView();
        } else if (i == R.id.make_receipt_submit_view) {
            submitReceipt();
        }
    }
}
