/*
 * Shows and collects a proxy-registration form for one cart item: exam area, exam time, name,
 * phone, email and an agreement tick. setApplyData turns the host's nested list (provinces holding
 * cities holding exam times) into a province list and a city map. The city dialog and time dialog
 * then fill the shared selection fields. Each price change is pushed to OnPriceChangeListener.
 * submitProxySign validates the form and hands everything to OnSaveProxySignMessageListener. The
 * host then calls setAddApplyToCartSuccessFul, which locks or unlocks the form, and the selected
 * state of the save/edit button records which of the two it is in.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.pay.data.entity.ApplyDataBean;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.zaltenex.newclass.pay.data.entity.ParamContainerBean;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SelectListDialog;
import com.lorlanex.android.service.AppRouter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 代报名组件的实现
 * */
public class ProxySignView extends ConstraintLayout {

    /**
     * View references are bound once in the constructor from the inflated layout and are never
     * reassigned afterwards.
     */
    TextView mTvEnrollLabel;

    TextView mTvEnrollAreaLabel;
    RelativeLayout mRlEnrollArea;

    TextView mTvEnrollTimeLabel;

    RelativeLayout mRlEnrollTime;
    TextView mTvEnrollNameLabel;
    EditText mEtName;
    ImageView mIvDeleteName;
    TextView mTvEnrollPhoneLabel;
    EditText mEtPhone;
    ImageView mIvDeletePhone;
    TextView mTvEnrollEmailLabel;
    EditText mEtEmail;
    ImageView mIvDeleteEmail;
    ImageView mIvAgreement;
    TextView mTvAgreement;
    TextView mTvArea;
    TextView mTvTime;
    TextView mTvEnrollTips;
    TextView mTvSaveOrEdit;
   /** GoodsName*/
    TextView mTvProxySignGoodsName;

    private List<ApplyDataBean> mApplyDataBeanList;       //获取到的报名信息数据（包括省份信息、城市信息、考试时间信息）
    /**
     * Null until setApplyData receives a non-empty list, and showSelecteCityDialog treats null as
     * a failed load and asks the host to fetch again.
     */
    private ArrayList<ApplyDataBean> mProvinceList;
    private List<ApplyDataBean> mChildrenRemark;          //选择的市级所对应的考试时间
    /**
     * Keyed by province id; a province gets an entry only when its child city list is non-empty,
     * so lookups for other provinces return null.
     */
    private LinkedHashMap<Integer, List<ApplyDataBean>> mCityMap;
    /**
     * Built on the first area tap and reused afterwards. Later calls to parseData build new list
     * and map objects that are not handed to an existing dialog.
     */
    private OrderSelectCityDialog mDialog;
    private String mRemarkTips;

    /**
     * The selection state is written by the city dialog, the time dialog or
     * setDefaultProxySignList; an id of 0 counts as "not chosen" in parseData.
     */
    private String mProvinceName;
    private int mProvinceId;
    private String mCityName;
    private int mCityId;

    private String mExamTime;
    private int mExamTimeId;
    /**
     * Kept as text and only parsed to a double in setPackageViewPrice, so an empty or non-numeric
     * value means no price update is sent.
     */
    private String mPrice;

    /**
     * Copied from the goods bean in setGoodsIdAndCartId; both must be non-zero before the retry
     * request in showSelecteCityDialog is sent.
     */
    private int mGoodsId;
    private int mParentGoodsId;
    private int mCartId;
    private CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean;

    /**
     * Positions inside mProvinceList and the chosen province's city list, found by parseData; both
     * start at 0 and are given to the city dialog only when it is first created.
     */
    private int mProvinceIndex;
    private int mCityIndex;
    private Context mContext;

    OnPriceChangeListener mOnPriceChangeListener;
    OnSaveProxySignMessageListener mOnSaveProxySignMessageListener;

    public ProxySignView(Context context) {
        this(context, null);
    }

    public ProxySignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are bound before initEvent runs, because the watchers and the agreement text it sets
     * up dereference those fields.
     */
    public ProxySignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.order_widget_proxy_sign_view, this);
        mTvEnrollLabel = (TextView) findViewById(R.id.tv_enroll_label);
        mTvEnrollAreaLabel = (TextView) findViewById(R.id.tv_enroll_area_label);
        mRlEnrollArea = (RelativeLayout) findViewById(R.id.rl_enroll_area);
        mRlEnrollArea.setOnClickListener(this::onViewClicked);
        mTvEnrollTimeLabel = (TextView) findViewById(R.id.tv_enroll_time_label);
        mRlEnrollTime = (RelativeLayout) findViewById(R.id.rl_enroll_time);
        mRlEnrollTime.setOnClickListener(this::onViewClicked);
        mTvEnrollNameLabel = (TextView) findViewById(R.id.tv_enroll_name_label);
        mEtName = findViewById(R.id.et_name);
        mIvDeleteName = findViewById(R.id.iv_delete_name);
        mIvDeleteName.setOnClickListener(this::onViewClicked);
        mTvEnrollPhoneLabel = (TextView) findViewById(R.id.tv_enroll_phone_label);
        mEtPhone = findViewById(R.id.et_phone);
        mIvDeletePhone = findViewById(R.id.iv_delete_phone);
        mIvDeletePhone.setOnClickListener(this::onViewClicked);
        mTvEnrollEmailLabel = (TextView) findViewById(R.id.tv_enroll_email_label);
        mEtEmail = findViewById(R.id.et_email);
        mIvDeleteEmail = findViewById(R.id.iv_delete_email);
        mIvDeleteEmail.setOnClickListener(this::onViewClicked);
        mIvAgreement = findViewById(R.id.iv_agreement);
        mTvAgreement = (TextView) findViewById(R.id.tv_agreement);
        mTvArea = (TextView) findViewById(R.id.tv_area);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvEnrollTips = (TextView) findViewById(R.id.tv_enroll_tips);
        mTvSaveOrEdit = (TextView) findViewById(R.id.tv_save_or_edit);
        mTvSaveOrEdit.setOnClickListener(this::onViewClicked);
        mTvProxySignGoodsName = (TextView) findViewById(R.id.tv_proxy_sign_goods_name);
        findViewById(R.id.fl_agreement).setOnClickListener(this::onViewClicked);

        initEvent();
    }

    /**
     * Adds text watchers that keep each delete icon in step with its field and cap the name
     * length, then builds the clickable agreement text.
     */
    private void initEvent() {
        mEtName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The name is measured in GB2312 bytes, where a Chinese character takes two bytes
                // and an ASCII letter one. For example, ten Chinese characters make 20 bytes and
                // pass, while an eleventh makes 22, so a toast is shown and one character is cut.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        String result = s.toString();
                        byte[] bt = result.getBytes("gb2312");
                        if (bt.length > 20) {
                            ToastUtil.showMessage(getContext(), "最大字符数超过20,一个汉字有两个字符哦~");
                            // Drops the last character of the whole string. setText fires this
                            // watcher again, so text that is still over the limit, such as a long
                            // paste, is trimmed one character per pass until it fits.
                            mEtName.setText(result.substring(0, result.length() - 1));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // when text appears or disappears.
                if (TextUtils.isEmpty(s)) {
                    mIvDeleteName.setVisibility(INVISIBLE);
                } else {
                    mIvDeleteName.setVisibility(VISIBLE);
                }
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mIvDeletePhone.setVisibility(INVISIBLE);
                } else {
                    mIvDeletePhone.setVisibility(VISIBLE);
                }
            }
        });

        mEtEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mIvDeleteEmail.setVisibility(INVISIBLE);
                } else {
                    mIvDeleteEmail.setVisibility(VISIBLE);
                }
            }
        });

        //提点文字处理
        String message = getResources().getString(R.string.order_proxy_sign_tips);

        // Every occurrence of this literal in the tips string gets the click and colour spans;
        // text without it stays plain.
        Pattern pattern = Pattern.compile("《代报名协议》");
        Matcher matcher = pattern.matcher(message);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Tapping the agreement name opens the protocol URL from a string resource through
                // the app router.
                AppRouter.startBrowser(view.getContext(), getResources().getString(R.string.order_proxy_sign_protocol_url));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the default link colour and underline are not applied;
                // the colour comes from the ForegroundColorSpan instead.
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.order_theme_primary_color));
        while (matcher.find()) {
            spannableStringBuilder.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the agreement
        // text would not respond.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(spannableStringBuilder);
    }

    /**
     * Public so that the constructor can register it as a method reference; it dispatches on the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_enroll_area) {
            //选择省份、市级弹窗
            try {
                // Any exception while opening the dialog is printed and swallowed, so a bad data
                // shape leaves the form unchanged instead of crashing.
                showSelecteCityDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.rl_enroll_time) {
            // mChildrenRemark stays null until a city is picked or parseData restores it from
            // saved ids, so the time picker needs an area first.
            if (mChildrenRemark == null) {
                ToastUtil.showMessage(getContext(), "请先选择报名地区");
            } else {
                showSelectTimeDialog(mChildrenRemark);
            }
        } else if (viewId == R.id.iv_delete_name) {
            mEtName.setText("");
        } else if (viewId == R.id.iv_delete_phone) {
            mEtPhone.setText("");
        } else if (viewId == R.id.iv_delete_email) {
            mEtEmail.setText("");
        } else if (viewId == R.id.fl_agreement) {
            // The agreement state lives only in the image's selected flag, which submitProxySign
            // reads.
            mIvAgreement.setSelected(!mIvAgreement.isSelected());
        } else if (viewId == R.id.tv_save_or_edit) {
            saveOrEdit();
        }
    }

    /**
     * A selected button means the form is locked after a save, so a tap unlocks it; otherwise a
     * tap attempts a save.
     */
    private void saveOrEdit() {
        if (mTvSaveOrEdit.isSelected()) {
            setLayoutEditable(true);
        } else {// save
            submitProxySign();
        }
    }

    /**
     * Checks run in order (name, phone and email not empty, phone format, email format, agreement
     * ticked with area and exam time chosen), and the first failure shows a toast and returns. This method does not lock the
     * form; setAddApplyToCartSuccessFul(true) does that. The listener gets needAddToCart as false
     * and a null callback.
     */
    public void submitProxySign() {
        String userName = mEtName.getText().toString();
        String phoneNumber = mEtPhone.getText().toString();
        String mailInputString = mEtEmail.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showMessage(getContext(), "姓名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showMessage(getContext(), "手机号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(mailInputString)) {
            ToastUtil.showMessage(getContext(), "邮箱不能为空！");
            return;
        }
        // The phone check comes before the email format check, so with both wrong only the phone
        // toast appears.
        if (!StringUtils.isHandset(phoneNumber)) {
            ToastUtil.showMessage(getContext(), "请填入正确的11位手机号码");
            return;
        }

        String mailPatternStr = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        if (!Pattern.matches(mailPatternStr, mailInputString)) {
            ToastUtil.showMessage(getContext(), "邮箱格式不正确，检查后重新输入");
            return;
        }
        // Only the province name and exam time are checked here, so a selection without a city
        // still passes.
        if (!mIvAgreement.isSelected() || TextUtils.isEmpty(mProvinceName) || TextUtils.isEmpty(mExamTime)) {
            ToastUtil.showMessage(getContext(), "请输入完整信息!");
            return;
        }

        // With no listener set, a valid form produces no toast and no other feedback.
        if (mOnSaveProxySignMessageListener != null) {
            mOnSaveProxySignMessageListener.OnSaveProxySignMessage(goodsBean, userName, phoneNumber, mailInputString, mPrice,
                    mProvinceName, mProvinceId, mCityName, mCityId, mExamTime, mExamTimeId, false, null);
        }
    }

    /**
     * 设置布局是否可编辑状态
     *
     * @param editable true 可编辑  false 不可编辑
     *                 <p>
     *                 editable:显示保存报名信息  隐藏编辑
     *                 uneditable:隐藏保存报名信息 显示编辑
     */
    private void setLayoutEditable(boolean editable) {
        // Locking works by removing focusability from the text fields and disabling the two picker
        // rows. The listener is told the completed state, which is the opposite of editable.
        if (editable) {
            mTvSaveOrEdit.setText("保存报名信息");
            mTvSaveOrEdit.setSelected(false);
            mRlEnrollArea.setEnabled(true);
            mRlEnrollTime.setEnabled(true);
            mEtName.setFocusable(true);
            mEtEmail.setFocusable(true);
            mEtPhone.setFocusable(true);
            mEtName.setFocusableInTouchMode(true);
            mEtEmail.setFocusableInTouchMode(true);
            mEtPhone.setFocusableInTouchMode(true);
            // On unlock all three delete icons are shown even when their fields are empty, until
            // the next edit runs the watchers again.
            mIvDeleteEmail.setVisibility(VISIBLE);
            mIvDeleteName.setVisibility(VISIBLE);
            mIvDeletePhone.setVisibility(VISIBLE);

            if (mOnPriceChangeListener != null) {
                mOnPriceChangeListener.OnProxySignMessageCompleted(false);
            }
        } else {
            mTvSaveOrEdit.setSelected(true);
            mTvSaveOrEdit.setText("编辑");
            mRlEnrollArea.setEnabled(false);
            mRlEnrollTime.setEnabled(false);
            mEtName.setFocusable(false);
            mEtEmail.setFocusable(false);
            mEtPhone.setFocusable(false);
            mEtName.setFocusableInTouchMode(false);
            mEtEmail.setFocusableInTouchMode(false);
            mEtPhone.setFocusableInTouchMode(false);
            mIvDeleteEmail.setVisibility(GONE);
            mIvDeleteName.setVisibility(GONE);
            mIvDeletePhone.setVisibility(GONE);

            if (mOnPriceChangeListener != null) {
                mOnPriceChangeListener.OnProxySignMessageCompleted(true);
            }
        }
    }

    /**
     * 加入购物车结果回调
     *
     * @param isSuccessFul true 成功  false失败
     */
    public void setAddApplyToCartSuccessFul(boolean isSuccessFul) {
        // Success locks the form and shows "编辑"; failure leaves it editable so the user can
        // correct and save again.
        if (isSuccessFul) {
            setLayoutEditable(false);
        } else {
            setLayoutEditable(true);
        }
    }

    /**
     * Choosing an item replaces only the exam time, its id, the price and the tips text; the area
     * stays as it was.
     */
    private void showSelectTimeDialog(List<ApplyDataBean> childrenRemark) {
        if (childrenRemark == null) {
            return;
        }
        SelectListDialog<ApplyDataBean> selectListDialog = new SelectListDialog(getContext());
        selectListDialog.setData(childrenRemark);
        selectListDialog.setOnItemClickListener(new SelectListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemBean itemBean, int position) {
                // The tapped position is used to index childrenRemark directly, so the dialog's
                // rows must be in the same order as that list.
                ApplyDataBean remarkBean = childrenRemark.get(position);
                mTvTime.setText(remarkBean.getName());
                mExamTime = remarkBean.getName();
                mExamTimeId = remarkBean.getId();
                mPrice = remarkBean.getPrice();
                mTvEnrollTips.setText(remarkBean.getRemark());
                setPackageViewPrice();
            }
        });
        selectListDialog.showAtBottomWidthFull();
    }

    private void showSelecteCityDialog() {
        // The retry is requested only when goods id and cart id are both non-zero; otherwise just
        // the toast is shown.
        if (mProvinceList == null) {
            ToastUtil.showMessage(getContext(), "获取报名信息失败,请重试");
            if (mOnSaveProxySignMessageListener != null && mGoodsId != 0 && mCartId != 0) {
                mOnSaveProxySignMessageListener.onTryToGetApplyDataAgain(goodsBean);
            }
            return;
        }
        // The dialog is created once, so the province and city indices from parseData reach it
        // only on this first creation.
        if (mDialog == null) {
            mDialog = new OrderSelectCityDialog(getContext(), mProvinceList, mCityMap);
            mDialog.setCurrentProvinceAndCityItem(mProvinceIndex, mCityIndex);
            mDialog.setOnCitySelecteListener(new OrderSelectCityDialog.OnCitySelecteListener() {
                @Override
                public void onCitySelected(String province, int proId, String city, int cityId, List<ApplyDataBean> childRemarks) {
                    // The first exam time of the new city is picked automatically. If the city has
                    // none, the time is cleared to "" and id 0, the price becomes "" so no price
                    // update is sent, and the tips text is left unchanged.
                    mChildrenRemark = childRemarks;

                    String examTime = "";
                    int examdateId = 0;
                    String price = "";

                    if (childRemarks != null && childRemarks.size() > 0 && childRemarks.get(0) != null) {
                        ApplyDataBean remarkApplyDataBean = childRemarks.get(0);
                        examTime = remarkApplyDataBean.getName();
                        examdateId = remarkApplyDataBean.getId();
                        price = remarkApplyDataBean.getPrice();
                        mTvEnrollTips.setText(remarkApplyDataBean.getRemark());
                    }

                    setAreaAndTime(province, proId, city, cityId, examTime, examdateId, price);
                    setAreaAndTimeText(province, city, examTime);
                }
            });
        }
        mDialog.resumeLastSelected();
        mDialog.show();
    }

    /**
     * 设置报名参数
     */
    public void setApplyData(List<ApplyDataBean> applyDataBeanList) {
        // A null or empty list is ignored and any data parsed earlier is kept.
        if (applyDataBeanList == null || applyDataBeanList.size() == 0) {
            return;
        }
        mApplyDataBeanList = applyDataBeanList;
        parseData(mApplyDataBeanList);
    }

    private void setAreaAndTime(String provinceName, int provinceId, String cityName, int cityId,
                                String examtime, int examtimeId, String price) {
        this.mProvinceName = provinceName;
        this.mProvinceId = provinceId;
        this.mCityName = cityName;
        this.mCityId = cityId;
        this.mExamTime = examtime;
        this.mExamTimeId = examtimeId;
        this.mPrice = price;
    }

    /**
     * A non-empty city is joined with a dash, so province "A" and city "B" show as "A-B", and an
     * empty city shows only "A".
     */
    private void setAreaAndTimeText(String provinceName, String cityName, String examTime) {
        if (!TextUtils.isEmpty(cityName)) {
            cityName = '-' + cityName;
        }
        mTvArea.setText(provinceName + "" + cityName);
        mTvTime.setText(examTime);
        //更新包价格
        setPackageViewPrice();
    }

    /**
     * 更新包价格
     */
    private void setPackageViewPrice() {
        // A failed parse of mPrice, from an empty or null value, is caught and printed, and
        // onPriceChange is not called.
        if (mOnPriceChangeListener != null) {
            try {
                mOnPriceChangeListener.onPriceChange(mGoodsId, mCartId, Double.parseDouble(mPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * First flattens provinces into mProvinceList and mCityMap, then tries to restore a saved
     * selection.
     */
    private void parseData(List<ApplyDataBean> applyDataBeanList) {
        if (applyDataBeanList == null) {
            return;
        }
        mProvinceList = new ArrayList<>();
        mCityMap = new LinkedHashMap<Integer, List<ApplyDataBean>>();
        List<ApplyDataBean> cityList = null;
        ApplyDataBean proviceBean = null;
        //根据id查询 是否存在对应的省市 存在的话， 需设置mChildrenRemark与报名信息
        //1.解析外层 省份信息
        for (int i = 0; i < applyDataBeanList.size(); i++) {
            proviceBean = applyDataBeanList.get(i);
            mProvinceList.add(proviceBean);
            cityList = proviceBean.getChild();
            if (cityList != null && cityList.size() > 0) {
                mCityMap.put(proviceBean.getId(), cityList);
            }
        }

        //2.根据 省份/CITY ID 设置获取对应的报名信息
        try {
            // Restoring needs both saved ids to be non-zero, so setDefaultProxySignList must run
            // before setApplyData for the saved area to be matched.
            if (mProvinceId != 0 && mCityId != 0) {
                for (int i = 0; i < mProvinceList.size(); i++) {
                    ApplyDataBean provinceApplyDataBean = mProvinceList.get(i);
                    if (provinceApplyDataBean == null) {
                        continue;
                    }
                    if (mProvinceId == provinceApplyDataBean.getId()) {
                        mProvinceIndex = i;
                        List<ApplyDataBean> cityApplyDataBeans = mCityMap.get(provinceApplyDataBean.getId());
                        // A matched province with no cities is skipped, leaving mChildrenRemark
                        // unset.
                        if (cityApplyDataBeans == null || cityApplyDataBeans.size() <= 0) {
                            continue;
                        }
                        for (int k = 0; k < cityApplyDataBeans.size(); k++) {
                            ApplyDataBean applyDataBean = cityApplyDataBeans.get(k);
                            if (applyDataBean == null) {
                                continue;
                            }
                            // When no city id matches, mCityIndex keeps its earlier value, 0 at
                            // first, and that city's exam times are used. An index outside the
                            // list is caught by the surrounding try.
                            if (applyDataBean.getId() == mCityId) {
                                mCityIndex = k;
                            }
                        }
                        // Setting mChildrenRemark here lets the time picker open for a restored
                        // selection without reopening the city dialog.
                        mChildrenRemark = cityApplyDataBeans.get(mCityIndex).getChild();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否完成填写
     */
    public boolean isCompleteMaterialWrite() {
        // "Complete" means the save button is in its selected, locked state, which only
        // setLayoutEditable(false) sets.
        if (mTvSaveOrEdit != null && mTvSaveOrEdit.isSelected()) {
            return true;
        }
        return false;
    }

    public void setGoodsIdAndCartId(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean) {
        // The goods bean must be non-null, since its fields are read without a check; it is also
        // kept for the listener calls.
        this.mGoodsId = goodsBean.id;
        this.mParentGoodsId = goodsBean.parentGoodsId;
        this.mCartId = goodsBean.cartId;
        this.goodsBean = goodsBean;
    }

    /**
     * The goodsBean parameter shadows the field and is not stored, so the null check and flag
     * further down act on the argument.
     */
    public void setDefaultProxySignList(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean,
                                        CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean cartDetailBean) {
        if (cartDetailBean == null || cartDetailBean.paramContainer == null) {
            return;
        }
        ParamContainerBean paramContainerBean = cartDetailBean.paramContainer;
        ParamContainerBean.ParamsBean params = paramContainerBean.getParams();
        if (params != null) {
            //设置省份id,城市id,考试id
            List<Integer> skuIds = params.getSkuIds();
            if (skuIds != null) {
                // The sku ids are read by position: 0 is the province, 1 the city and 2 the exam
                // time. A shorter list leaves the remaining ids as they were, and extra entries
                // are ignored.
                for (int i = 0; i < skuIds.size(); i++) {
                    if (i == 0) {
                        mProvinceId = skuIds.get(i);
                    } else if (i == 1) {
                        mCityId = skuIds.get(i);
                    } else if (i == 2) {
                        mExamTimeId = skuIds.get(i);
                    }
                }
            }
            mProvinceName = params.getProvince();
            mCityName = params.getCity();
            mExamTime = params.getExamdate();
            mPrice = params.getPrice();
            // This also pushes the restored price through setPackageViewPrice, so the host total
            // updates before the user touches anything.
            setAreaAndTimeText(mProvinceName, mCityName, mExamTime);
            mEtEmail.setText(params.getEmail());
            mEtName.setText(params.getUsername());
            mEtPhone.setText(params.getTelephone());
            // A restored entry counts as accepted and saved: the tick is set and the form locks,
            // which reports completed as true.
            mIvAgreement.setSelected(true);
            setLayoutEditable(false);
            if (goodsBean != null) {
                goodsBean.isProxySignMessageSubmit = true;
            }
        }
    }

    public void setProxySignGoodsName(String proxySignGoodsName) {
        // An empty name leaves the view's visibility as it already is.
        if (!TextUtils.isEmpty(proxySignGoodsName)) {
            mTvProxySignGoodsName.setVisibility(VISIBLE);
            mTvProxySignGoodsName.setText(" - " + proxySignGoodsName);
        }
    }

    /**
     * 价格改变回调
     */
    public void setOnPriceChangeListener(OnPriceChangeListener onPriceChangeListener) {
        this.mOnPriceChangeListener = onPriceChangeListener;
    }

    public void setOnSaveProxySignMessageListener(OnSaveProxySignMessageListener onSaveProxySignMessageListener) {
        this.mOnSaveProxySignMessageListener = onSaveProxySignMessageListener;
    }

    /**
     * onPriceChange carries the ids so the host can find which item's price changed;
     * OnProxySignMessageCompleted is sent on every lock or unlock.
     */
    public interface OnPriceChangeListener {
        //改变组件内的合计价格
        void onPriceChange(int goodsId, int cartId, double changedPrice);

        //代报名信息是否填写完毕
        void OnProxySignMessageCompleted(boolean isSubmitted);
    }

    public interface OnSaveProxySignMessageListener {
        /**
         * submitProxySign always passes needAddToCart as false and a null callback; the host
         * answers through setAddApplyToCartSuccessFul.
         */
        void OnSaveProxySignMessage(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean,
                                    String userName, String phoneNumber, String emails, String price,
                                    String provinceName, int provinceId,
                                    String cityName, int cityId,
                                    String examTime, int examTimeId, boolean needAddToCart,
                                    IPackageViewListener callback);

        //重新获取报名数据
        void onTryToGetApplyDataAgain(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean);
    }
}
