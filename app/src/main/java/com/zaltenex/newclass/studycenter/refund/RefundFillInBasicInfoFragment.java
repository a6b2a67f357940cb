/*
 * Collects the applicant's basic refund details (name, phone, amount, bank account, account
 * holder, bank name, bank province and city, reason) for the host RefundRequestActivity.
 * onCreateView inflates the form, installs character filters and text watchers, and starts loading
 * province and city data through GetAreaPresenter. Every text change recomputes whether the
 * next-step button is enabled. Tapping the address opens a province/city picker, loading the area
 * data first if it is not yet held. Tapping next checks field lengths, copies the values into the
 * RefundFillInfoBean exposed by getRefundFillInfoBean, and asks the activity to switch to page
 * index 1.
 */
package com.zaltenex.newclass.studycenter.refund;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.AreaBean;
import com.edu24.data.server.refund.ReFundStatusBean;
import com.edu24.data.server.refund.RefundFillInfoBean;
import com.zaltenex.newclass.address.GetAreaPresenter;
import com.zaltenex.newclass.address.IGetAreaContract;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.widget.BankTypeEditText;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 填写基础资料
public class RefundFillInBasicInfoFragment extends AppBaseFragment implements View.OnClickListener ,
        IGetAreaContract.View{

    private EditText mUserNameEdit;
    private EditText mUserPhoneEdit;
    private BankTypeEditText mBankAccountEdit;
    private EditText mMoneyEdit;
    private EditText mBankAccountUserEdit;
    private EditText mBankNameEdit;
    private TextView mBankAddressTextView;
    private EditText mRefundRemarkEdit;
    private View mNextStepView;

    /**
     * Built on first use by popPickerView and then reused; each later opening only hands it the
     * current lists.
     */
    private OptionsPickerView mOptionsPickerView;

    /**
     * Area data delivered by onGetAreaSuccess; both stay null until a load succeeds. mFirstCities
     * is indexed in parallel with mFirstProvince, so mFirstCities.get(i) holds the cities of
     * province i.
     */
    private List<AreaBean> mFirstProvince;
    private List<List<AreaBean>> mFirstCities;
    /**
     * Host activity, set in onAttach; it supplies the request type and page switching.
     */
    private RefundRequestActivity mParentActivity;
    private TextView mReasonTitle;
    private IGetAreaContract.Presenter<IGetAreaContract.View> mGetAresPresenter;
    /**
     * True only while a load started by the user's tap on the address is pending, so its success
     * opens the picker and its failure shows a toast. The silent preload from onCreateView leaves
     * it false.
     */
    private boolean isClickToGetProvinceData;

    /**
     * Result of this step, read by the host through the getter. Province and city are written by
     * the picker or setData; the other fields are written only when judgeFillInfo passes.
     */
    private RefundFillInfoBean mRefundFillInfoBean;

    /**
     * Returns null until the first onCreateView has run.
     */
    public RefundFillInfoBean getRefundFillInfoBean() {
        return  mRefundFillInfoBean;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mParentActivity = (RefundRequestActivity) activity;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_refund_fillin_basicinfo_layout , null);
        // An existing bean is kept, so values stored earlier survive when the view is recreated.
        if (mRefundFillInfoBean == null) {
            mRefundFillInfoBean = new RefundFillInfoBean();
        }

        mUserNameEdit = (EditText)view.findViewById(R.id.refund_fillin_username_edit);
        mUserPhoneEdit = (EditText)view.findViewById(R.id.refund_fillin_phone_edit);
        mBankAccountEdit = (BankTypeEditText) view.findViewById(R.id.refund_fillin_bank_account_edit);
        mMoneyEdit = (EditText) view.findViewById(R.id.refund_money_edit);
        mBankAccountUserEdit = (EditText) view.findViewById(R.id.refund_fillin_bank_account_user);
        mBankNameEdit = (EditText) view.findViewById(R.id.refund_fillin_bank_name);
        mBankAddressTextView = (TextView)view.findViewById(R.id.refund_fillin_bank_address_text_view);
        mRefundRemarkEdit = (EditText) view.findViewById(R.id.refund_fillin_remark_edit);
        mNextStepView = view.findViewById(R.id.refund_fillin_next_step_view);
        mReasonTitle = view.findViewById(R.id.tv_reason_title);

        mBankAddressTextView.setOnClickListener(this);
        mNextStepView.setOnClickListener(this);
        initListener();
        // The request type comes from the host; only value 3 changes this page's reason title and
        // shows the scholarship tip.
        int requestType = mParentActivity.getRequestType();
        // 奖学金申请
        if (requestType == 3) {
            mReasonTitle.setText("申请奖学金原因");
            view.findViewById(R.id.tv_scholarship_tip).setVisibility(View.VISIBLE);
        }

        // A presenter left over from an earlier view is detached first, so only the newest one
        // delivers area callbacks to this fragment.
        if (mGetAresPresenter != null) {
            mGetAresPresenter.onDetach();
        }
        mGetAresPresenter = new GetAreaPresenter(DataApiFactory.getInstance().getOtherjApi());
        mGetAresPresenter.onAttach(this);
        // Preloads area data with the user-tap flag off, so the result is only cached and a
        // failure stays silent.
        getSystemArea(false);
        return view;
    }

    //  设置退费信息
    public void setData(ReFundStatusBean.ReFundApplyBean reFundApplyBean ) {
        // Only takes effect after onCreateView, because it writes into the views; earlier, the
        // resulting exception is caught and printed. Each EditText setText fires that field's
        // watcher.
        try {
            // 赋值到 EditView 中
            mUserNameEdit.setText(reFundApplyBean.applyUserName);
            mUserPhoneEdit.setText(reFundApplyBean.phone);
            mMoneyEdit.setText(reFundApplyBean.applyRefundMoney);
            mBankAccountEdit.setText(reFundApplyBean.bankAccount);
            mBankAccountUserEdit.setText(reFundApplyBean.bankAccountUser);
            mBankNameEdit.setText(reFundApplyBean.bankName);

            mRefundRemarkEdit.setText(reFundApplyBean.refundRemark);
            // The address is a plain TextView with no watcher. So province and city are also
            // copied into the bean, and the button state is recomputed explicitly below.
            mBankAddressTextView.setText(reFundApplyBean.bankAreaProvince + " " + reFundApplyBean.bankAreaCity);

            // 赋值到bean中
            mRefundFillInfoBean.bankAreaProvince = reFundApplyBean.bankAreaProvince;
            mRefundFillInfoBean.bankAreaCity = reFundApplyBean.bankAreaCity;
            judgeNextStepState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSystemArea(boolean isClickToGetProvinceData) {
        // The flag is stored before the request so the callback that answers it knows whether to
        // open the picker.
        this.isClickToGetProvinceData = isClickToGetProvinceData;
        mGetAresPresenter.getSystemArea(getActivity());
    }

    private void judgeNextStepState() {
        // The button is enabled only when all eight fields are non-empty and the address no longer
        // shows the literal 请选择 prompt. A single empty field disables it.
        boolean isAllEffect = true;
        if (TextUtils.isEmpty(mUserNameEdit.getText().toString())) {
            isAllEffect = false;
        }
        if (TextUtils.isEmpty(mUserPhoneEdit.getText().toString())) {
            isAllEffect = false;
        }
        if (TextUtils.isEmpty(mMoneyEdit.getText().toString())) {
            isAllEffect = false;
        }
        if (TextUtils.isEmpty(mBankAccountEdit.getText().toString())) {
            isAllEffect = false;
        }
        if (TextUtils.isEmpty(mBankAccountUserEdit.getText().toString())) {
            isAllEffect = false;
        }
        if (TextUtils.isEmpty(mBankNameEdit.getText().toString())) {
            isAllEffect = false;
        }
        if (TextUtils.isEmpty(mBankAddressTextView.getText().toString())
                || "请选择".equals(mBankAddressTextView.getText().toString())) {
            isAllEffect = false;
        }
        if (TextUtils.isEmpty(mRefundRemarkEdit.getText().toString())) {
            isAllEffect = false;
        }
        if (isAllEffect) {
            mNextStepView.setEnabled(true);
        } else {
            mNextStepView.setEnabled(false);
        }
    }

    private void initListener() {
        // Filter setup per field. For the name, account holder and bank name, spaces and digits
        // are both rejected. For the phone, spaces are rejected but digits allowed. For the bank
        // account, spaces and digits are both allowed. The amount and remark fields get no
        // filters.
        setEditTextInhibitInputSpeChat(mUserNameEdit ,
                true,
                true);
        setEditTextInhibitInputSpeChat(mUserPhoneEdit,
                true,
                false);
        setEditTextInhibitInputSpeChat(mBankAccountEdit,
                false,
                false);
        setEditTextInhibitInputSpeChat(mBankAccountUserEdit ,
                true,
                true);
        setEditTextInhibitInputSpeChat(mBankNameEdit,
                true,
                true);
        // Every watcher below first restores the normal text colour, clearing any red error mark
        // set by judgeFillInfo, and then recomputes the button state.
        mUserNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNormalEditNotice(mUserNameEdit);
                judgeNextStepState();
            }
        });

        mUserPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNormalEditNotice(mUserPhoneEdit);
                judgeNextStepState();
            }
        });

        mMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNormalEditNotice(mMoneyEdit);
                judgeNextStepState();

                String refundMoney = mMoneyEdit.getText().toString();

                // Limits the amount to two decimals. For "12.345", posIndex is 2 and 6-2-1=3
                // exceeds 2, so it is cut to substring(0,5)="12.34". A leading dot (posIndex 0) is
                // not checked.
                int posIndex = refundMoney.indexOf(".");
                if (!TextUtils.isEmpty(refundMoney) && posIndex > 0 && refundMoney.length() - posIndex - 1 > 2) {
                    ToastUtil.showMessage(getContext(), "最多保留两位小数");
                    if (refundMoney.length() > posIndex + 3) {
                        refundMoney = refundMoney.substring(0, posIndex+3);
                    }
                    // setText re-enters this watcher, but the shortened text has at most two
                    // decimals, so the second pass changes nothing and the recursion ends.
                    mMoneyEdit.setText(refundMoney);
                    // setText places the cursor at the start, so it is moved back to the end of
                    // the text.
                    mMoneyEdit.setSelection(refundMoney.length());
                }
            }
        });

        mBankAccountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNormalEditNotice(mBankAccountEdit);
                judgeNextStepState();
            }
        });

        mBankAccountUserEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNormalEditNotice(mBankAccountUserEdit);
                judgeNextStepState();
            }
        });

        mBankNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNormalEditNotice(mBankNameEdit);
                judgeNextStepState();
            }
        });


        mRefundRemarkEdit .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNormalEditNotice(mRefundRemarkEdit);
                judgeNextStepState();

                String refundString = mRefundRemarkEdit.getText().toString();
                // Caps the reason at 50 characters. The setText call re-enters this watcher with
                // exactly 50 characters, which no longer exceeds the limit, so the recursion ends.
                if (!TextUtils.isEmpty(refundString) && refundString.length() > 50) {
                    ToastUtil.showMessage(getContext() , "退费原因最多输入50个字");
                    refundString = refundString.substring(0 , 50);
                    mRefundRemarkEdit.setText(refundString);
                    mRefundRemarkEdit.setSelection(refundString.length());
                }
            }
        });
    }

    private void popProvinceSelect() {
        // If either list is missing, the area data is loaded with the user-tap flag set, and
        // onGetAreaSuccess then opens the picker.
        if (mFirstProvince == null || mFirstCities == null) {
            getSystemArea(true);
        } else {
            popPickerView();
        }

    }

    private void popPickerView() {
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerBuilder(getActivity(), new
                    OnOptionsSelectListener() {

                // The listener reads the fields when a selection is made, so it always uses the
                // latest lists. Choosing options1=0 and options2=1 gives the first province's
                // name, a space, then that province's second city.
                @Override
                public void onOptionsSelect(int options1, int options2, int
                        options3, View v) {
                    String tx = mFirstProvince.get(options1).name + " " +
                            mFirstCities.get(options1).get(options2).name;
                    mRefundFillInfoBean.bankAreaProvince = mFirstProvince.get(options1).name;
                    mRefundFillInfoBean.bankAreaCity = mFirstCities.get(options1).get(options2).name;
                    mBankAddressTextView.setText(tx);
                    judgeNextStepState();
                }
            }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20).build();
        }
        // Handed the current lists on every opening, because a reload replaces the list objects
        // the picker was last given.
        mOptionsPickerView.setPicker(mFirstProvince, mFirstCities);
        mOptionsPickerView.show();
    }

    private String getErrorNotice(String notice) {
        // Returns HTML, so callers pass it through Html.fromHtml; the field name appears in the
        // same red that setErrorEditNotice uses.
        return "您输入的<font color='#f54030'>" + notice + "</font>格式有误";
    }

    private void setErrorEditNotice( EditText editNotice ) {
        editNotice.setTextColor(Color.parseColor("#f54030"));
    }

    private void setNormalEditNotice(EditText editText) {
        // Normal text colour, restored by every text watcher.
        editText.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * 屏蔽特殊字符
     * */
    public void setEditTextInhibitInputSpeChat(EditText editText, boolean isHaveSpace ,  boolean isHaveNumber){


        // Rejects the whole inserted chunk if any character in it is a UTF-16 surrogate, that is,
        // part of a character outside the Basic Multilingual Plane such as most emoji. Returning
        // "" drops the insertion; returning null keeps it unchanged.
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int index = start; index < end; index++) {
                    int type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE) {
                        ToastUtil.showMessage(getContext() , "不支持特殊字符");
                        return "";
                    }
                }
                return null;
            }
        };


        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // The rejected punctuation set includes the space only when isHaveSpace is true.
                // The match runs on the whole source text, so one forbidden character drops the
                // entire insertion, including a pasted string.
                String speChat = "";
                if (isHaveSpace) {
                    speChat= "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？《》 _]";
                } else {
                    speChat= "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？《》_]";
                }
                Pattern pattern=Pattern.compile(speChat);
                Matcher matcher =pattern.matcher(source.toString());
                if(matcher.find())
                {
                    ToastUtil.showMessage(getContext() , "不支持特殊字符");
                    return "";
                }
                return null;
            }
        };


        // Created only when isHaveNumber is true; any digit in the inserted text drops the whole
        // insertion.
        InputFilter numberFilter = null;
        if (isHaveNumber) {
            numberFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    String speChat = "[0-9]";

                    Pattern pattern=Pattern.compile(speChat);
                    Matcher matcher =pattern.matcher(source.toString());
                    if(matcher.find())
                    {
                        ToastUtil.showMessage(getContext() , "不支持数字");
                        return "";
                    }
                    return null;
                }
            };
        }



        // setFilters replaces any filters the field already had, such as a length limit from the
        // layout.
        if (isHaveNumber) {
            editText.setFilters(new InputFilter[]{ emojiFilter, filter, numberFilter});
        } else {
            editText.setFilters(new InputFilter[]{ emojiFilter, filter});
        }

    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a red HTML toast and
     * colouring that field red. Empty fields skip their checks, since the button is only enabled
     * when every field is filled. The name may be at most 20 characters.
     */
    private void judgeFillInfo() {

        String userName = mUserNameEdit.getText().toString();
        if (!TextUtils.isEmpty(userName) && userName.length() > 20) {
            ToastUtil.showHtmlMessage(getContext() , Html.fromHtml(getErrorNotice("姓名")));
            setErrorEditNotice(mUserNameEdit);
            return;
        }

        String phone = mUserPhoneEdit.getText().toString();
        if (!TextUtils.isEmpty(phone)) {

            // The phone must be exactly 11 characters long.
            if (phone.length() != 11 ) {
                ToastUtil.showHtmlMessage(getContext() , Html.fromHtml( getErrorNotice("联系电话")));
                setErrorEditNotice(mUserPhoneEdit);
                return;
            }

        }


        String bankAccount = mBankAccountEdit.getText().toString();
        if (!TextUtils.isEmpty(bankAccount)) {

            // 去掉卡号中的空格
            String[] tempResultArray = bankAccount.split(" ");
            StringBuilder tempResult = new StringBuilder();
            for (String s : tempResultArray) {
                if (!TextUtils.isEmpty(s)) {
                    tempResult.append(s);
                }
            }
            // If the account held only spaces, the original text is kept. "6222 0200 1234 5678"
            // becomes the 16-digit "6222020012345678", which passes the 13 to 19 length check
            // below.
            if (!TextUtils.isEmpty(tempResult)) {
                bankAccount = tempResult.toString();
            }

        }

        if (!TextUtils.isEmpty(bankAccount)) {
            if (bankAccount.length() < 13 || bankAccount.length() > 19 ) {
                ToastUtil.showHtmlMessage(getContext(), Html.fromHtml(getErrorNotice("银行账号")));
                setErrorEditNotice(mBankAccountEdit);
                return;
            }
        }


        String bankAccountUser = mBankAccountUserEdit.getText().toString();

        if (!TextUtils.isEmpty(bankAccountUser)) {
            // The account holder is limited to 20 characters and the bank name to 30.
            if (bankAccountUser.length() > 20 ) {
                ToastUtil.showHtmlMessage(getContext() , Html.fromHtml( getErrorNotice("开户人")));
                setErrorEditNotice(mBankAccountUserEdit);
                return;
            }
        }


        String bankName = mBankNameEdit.getText().toString();

        if (!TextUtils.isEmpty(bankName)) {
            if (bankName.length() > 30 ) {
                ToastUtil.showHtmlMessage(getContext() , Html.fromHtml( getErrorNotice("开户行")));
                setErrorEditNotice(mBankNameEdit);
                return;
            }
        }


        String refundRemark = mRefundRemarkEdit.getText().toString();

        if (!TextUtils.isEmpty(refundRemark)) {
            if (refundRemark.length() > 50 ) {
                ToastUtil.showHtmlMessage(getContext() , Html.fromHtml( getErrorNotice("退费原因")));
                setErrorEditNotice(mRefundRemarkEdit);
                return;
            }
        }

        // Values are stored only after every check passes. The bank account is stored with its
        // spaces removed, and the amount is stored exactly as typed.
        mRefundFillInfoBean.applyUserName = userName;
        mRefundFillInfoBean.phone = phone;
        mRefundFillInfoBean.bankAccount = bankAccount;
        mRefundFillInfoBean.bankAccountUser = bankAccountUser;
        mRefundFillInfoBean.bankName = bankName;
        mRefundFillInfoBean.refundRemark = !TextUtils.isEmpty(refundRemark) ? refundRemark : "";

        mRefundFillInfoBean.applyRefundMoney = mMoneyEdit.getText().toString();

        if (mParentActivity != null) {
            // Moves the host to its page at index 1, which follows this form.
            mParentActivity.setCurrentIndexFragment(1);
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.refund_fillin_bank_address_text_view) {
            popProvinceSelect();


        } else if (id == R.id.refund_fillin_next_step_view) {
            // The event is logged before validation, so taps that fail the checks are counted too.
            StatAgent.onEvent(getContext(), "CourseService_Refund_clickNextStep");
            judgeFillInfo();

        }
    }

    @Override
    public void onGetAreaSuccess(List<AreaBean> firstProvince, List<List<AreaBean>> firstCities, List<List<List<AreaBean>>> firstAreas) {
        this.mFirstProvince = firstProvince;
        this.mFirstCities = firstCities;

        // The picker opens only for a load the user started; the silent preload just fills the
        // lists.
        if (isClickToGetProvinceData) {
            popPickerView();
        }
    }

    @Override
    public void onGetFailedArea(Throwable throwable) {
        // A failed preload shows nothing; the next tap on the address tries again, because the
        // lists are still null.
        if (isClickToGetProvinceData) {
            ToastUtil.showMessage(getActivity(), "获取数据错误，请重试");
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter so no area callback reaches this fragment after it is destroyed.
        if (mGetAresPresenter != null) {
            mGetAresPresenter.onDetach();
        }
        super.onDestroy();
    }
}
