/*
 * A vertical RecyclerView that lists payment options, builds each pay-method object from string
 * resources, and reports which option the user checks to an OnPayTypeSelectedListener. Callers
 * fill it either from type codes through addDefaultPayMethod or from ready PayMethod objects
 * through setPayMethods. Both give each entry a 1-based sort index in input order, mark the first
 * input entry as recommended, sort the adapter data by that index, and then select a default
 * position. The selection listener must be set before any item reports a check, because the check
 * callback calls it without a null test. The installment method's own check listener stores the
 * chosen stage info, which getSelectedHBFQPayInfo returns.
 */
package com.zaltenex.newclass.pay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.adapter.OrderPayMethodAdapter;
import com.zaltenex.newclass.pay.data.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.pay.data.entity.PayFreeInterestInfo;
import com.zaltenex.newclass.pay.entity.HBFQPayItemInfo;
import com.zaltenex.newclass.pay.entity.paymethod.ALIPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.HBFQPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.HBMonthPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.HBXXPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.JDPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethodType;
import com.zaltenex.newclass.pay.entity.paymethod.StudyCardPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.WXPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.YinLianPayMethod;
import com.zaltenex.newclass.pay.model.OrderPayMethodItemModel;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.lorlanex.android.platform.widgets.RadioGroupAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayTypeLayout extends RecyclerView {
    /**
     * Holds the list data; every builder, lookup and sort method here reads or changes its
     * getDatas() list directly.
     */
    OrderPayMethodAdapter mAdapter;
    /**
     * Set only when an installment stage reports checked; it keeps the last checked stage and is
     * never reset to null on uncheck.
     */
    private HBFQPayUnitInfo mSelectedHBFQPayInfo;
    private OnPayTypeSelectedListener mOnPayTypeSelectedListener;

    public PayTypeLayout(@NonNull Context context) {
        this(context, null);
    }

    public PayTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from the three-argument constructor, which the other two constructors reach through
     * this(...), so every instance has its adapter and layout manager.
     */
    private void init() {
        mAdapter = new OrderPayMethodAdapter(getContext());
        // The adapter reports every check change.
        mAdapter.setOnCheckedChangeListener(payMethod -> {
            // Unchecks are ignored, so each selection produces one callback for the newly checked
            // method only.
            if (payMethod.isChecked()) {
                switch (payMethod.getItemId()) {
                    case PayMethodType.TYPE_WECHAT:
                        mOnPayTypeSelectedListener.onWeChatPaySelected();
                        break;
                    case PayMethodType.TYPE_ALIPAY:
                        mOnPayTypeSelectedListener.onAliPaySelected();
                        break;
                    case PayMethodType.TYPE_HBFQ:
                        mOnPayTypeSelectedListener.onHBFQPaySelected();
                        break;
                    case PayMethodType.TYPE_JD:
                        mOnPayTypeSelectedListener.onJDPaySelected();
                        break;
                    case PayMethodType.TYPE_STUDY_CARD:
                        mOnPayTypeSelectedListener.onStudyCardPaySelected();
                        break;
                    case PayMethodType.TYPE_HBYYF:
                        mOnPayTypeSelectedListener.onHBMontyPaySelected();
                        break;
                    case PayMethodType.TYPE_HBXX:
                        mOnPayTypeSelectedListener.onHBXXPaySelected();
                        break;
                    case PayMethodType.TYPE_YINLIAN:
                        mOnPayTypeSelectedListener.onYinLianPaySelected();
                        break;
                    // Codes with no case here are checked silently, with no callback.
                    default:
                        break;
                }
            }
        });
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        setAdapter(mAdapter);
        setNestedScrollingEnabled(false);
    }

    /**
     * 添加默认的支付方式
     */
    public void addDefaultPayMethod(List<Integer> payMethodTypeList, int defaultSelectedPayMethodType) {
        addDefaultPayMethod(ArrayUtils.listToIntArray(payMethodTypeList), defaultSelectedPayMethodType);
    }

    /**
     * 添加默认的支付方式
     */
    public void addDefaultPayMethod(int[] addPayMethods, int defaultSelectedPayMethodType) {
        // A null array adds nothing and selects nothing. Existing adapter data is not cleared, so
        // repeated calls append to the current list.
        if (addPayMethods != null) {
            OrderPayMethodItemModel<? extends PayMethod> orderPayMethodItemModel;
            // Stays 0 when the requested default type is not among the built items, so the first
            // row after sorting is selected.
            int defaultSelectedPosition = 0;
            OrderPayMethodItemModel<? extends PayMethod> defaultSelectedModel = null;
            for (int i = 0; i < addPayMethods.length; i++) {
                orderPayMethodItemModel = null;
                // Codes without a case, such as TYPE_HBYYF and TYPE_HBXX, build no item but still
                // use up an index. For codes [HBXX, WECHAT, ALIPAY], WeChat gets sort index 2 and
                // no recommended flag, and Alipay gets 3.
                switch (addPayMethods[i]) {
                    case PayMethodType.TYPE_WECHAT:
                        // 微信支付
                        orderPayMethodItemModel = new OrderPayMethodItemModel<>(getWXPay());
                        break;
                    case PayMethodType.TYPE_ALIPAY:
                        // 支付宝支付
                        orderPayMethodItemModel = new OrderPayMethodItemModel<>(getAliPlay());
                        break;
                    case PayMethodType.TYPE_HBFQ:
                        // 花呗分期
                        orderPayMethodItemModel = new OrderPayMethodItemModel<>(getHBFQPay());
                        break;
                    case PayMethodType.TYPE_JD:
                        // 京东支付
                        orderPayMethodItemModel = new OrderPayMethodItemModel<>(getJDPay());
                        break;
                    case PayMethodType.TYPE_STUDY_CARD:
                        // 学习卡支付
                        orderPayMethodItemModel = new OrderPayMethodItemModel<>(getStudyCardPay());
                        break;
                    case PayMethodType.TYPE_YINLIAN:
                        // 银联支付
                        orderPayMethodItemModel = new OrderPayMethodItemModel<>(getYinLianPay(null));
                        break;
                }

                if (orderPayMethodItemModel != null) {
                    // Only a built item at input position 0 is marked recommended, so an
                    // unsupported first code leaves no entry recommended.
                    if (i == 0) {
                        orderPayMethodItemModel.getItemInfo().setRecommendMethod(true);
                    }
                    // A negative default type means no preference. If the same code appears twice,
                    // the later model wins.
                    if (defaultSelectedPayMethodType >= 0 && defaultSelectedPayMethodType == orderPayMethodItemModel.getItemInfo().getItemId()) {
                        defaultSelectedModel = orderPayMethodItemModel;
                    }
                    orderPayMethodItemModel.getItemInfo().setSortIndex(i + 1);
                    mAdapter.addData(orderPayMethodItemModel);
                }
            }
            // Sorting can move rows, including rows kept from earlier calls, so the default
            // position is looked up only after the sort.
            sortPayMethod();
            if (defaultSelectedModel != null) {
                defaultSelectedPosition = mAdapter.getDatas().indexOf(defaultSelectedModel);
            }
            // The position passed here is an index into the sorted adapter data.
            mAdapter.selectItem(defaultSelectedPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setPayMethods(List<PayMethod> payMethodList, int defaultSelectedPayMethodType) {
        // Existing rows are dropped first. For a null or empty list the adapter stays empty and
        // the method returns without selecting anything.
        mAdapter.clearData();
        if (payMethodList != null && payMethodList.size() > 0) {
            int defaultSelectedPosition = 0;
            for (int i = 0; i < payMethodList.size(); i++) {
                PayMethod payMethod = payMethodList.get(i);
                // The caller's PayMethod objects are changed in place: sort index, recommended
                // flag and, for WeChat, description.
                payMethod.setSortIndex(i + 1);
                // Only WeChat gets a fallback description. Other types with an empty description
                // keep it.
                if (TextUtils.isEmpty(payMethod.getDescription())) {
                    switch (payMethod.getItemId()) {
                        case PayMethodType.TYPE_WECHAT:
                            payMethod.setDescription(getContext().getString(R.string.order_wechat_pay_description));
                            break;
                    }
                }
                if (defaultSelectedPayMethodType >= 0 && defaultSelectedPayMethodType == payMethod.getItemId()) {
                    // The input index is used directly as the selected position. This matches the
                    // sorted order because the adapter was just cleared and sort index i + 1
                    // follows input order. With duplicate codes the last one wins.
                    defaultSelectedPosition = i;
                }
                if (i == 0)
                    payMethod.setRecommendMethod(true);
                mAdapter.addData(new OrderPayMethodItemModel<>(payMethod));
            }
            sortPayMethod();
            mAdapter.selectItem(defaultSelectedPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void sortPayMethod() {
        // Sorts ascending by sort index. Collections.sort is stable, so entries with equal indexes
        // keep their current relative order.
        Collections.sort(mAdapter.getDatas(), (o1, o2) -> o1.getItemInfo().getSortIndex() - o2.getItemInfo().getSortIndex());
    }

    public PayMethod getWXPay() {
        return getWXPay(getContext().getString(R.string.order_wechat_pay_description));
    }

    public PayMethod getWXPay(String description) {
        WXPayMethod wxPayMethod = new WXPayMethod(getContext().getString(R.string.order_wechage_pay_name));
        wxPayMethod.setDescription(description);
        return wxPayMethod;
    }

    /**
     * Alipay gets a null description when none is given.
     */
    public PayMethod getAliPlay() {
        return getAliPlay(null);
    }

    public PayMethod getAliPlay(String description) {
        ALIPayMethod aliPayMethod = new ALIPayMethod(getContext().getString(R.string.order_ailipay_name));
        aliPayMethod.setDescription(description);
        return aliPayMethod;
    }

    public HBFQPayMethod getHBFQPay() {
        return getHBFQPay(null, null, 0, null, 0, 0);
    }

    /**
     * A positive maxPeriod makes the tip come from the formatted free-interest string, and
     * description is then ignored. Otherwise description becomes the tip. Every installment method
     * built here shares the listener that records the checked stage.
     */
    public HBFQPayMethod getHBFQPay(String description, List<HBFQPayUnitInfo> hbfqPayUnitInfos, int defaultStageCount, List<Integer> freeInterestStageCountList, int maxPeriod, double discount) {
        HBFQPayMethod hbfqPayMethod = new HBFQPayMethod(getContext().getString(R.string.order_hbfq_pay_name));
        hbfqPayMethod.setItemInfos(hbfqPayUnitInfos);
        hbfqPayMethod.setDefaultStageCount(defaultStageCount);
        hbfqPayMethod.setFreeInterestStageCountList(freeInterestStageCountList);
        if (maxPeriod > 0) {
            hbfqPayMethod.setInterestFreeTips(getHBFQFreeInterestTips(maxPeriod, discount));
        } else {
            hbfqPayMethod.setInterestFreeTips(description);
        }
        hbfqPayMethod.setOnCheckedChangeListener(mHBFQPayItemInfoOnCheckedChangeListener);
        return hbfqPayMethod;
    }

    /**
     * Free-interest data is read only from entries whose type is 2. If several match, maxPeriod
     * and discount come from the last one, while their periods are all gathered into one list.
     * That list stays null when none are found.
     */
    public HBFQPayMethod getHBFQPay(List<PayFreeInterestInfo> payFreeInterestInfoList, int defaultStageCount, List<HBFQPayUnitInfo> hbfqPayUnitInfoList) {
        List<Integer> freeInterestStageCountList = null;
        int maxPeriod = 0;
        double discount = 0;
        if (payFreeInterestInfoList != null) {
            for (PayFreeInterestInfo payFreeInterestInfo : payFreeInterestInfoList) {
                if (payFreeInterestInfo.getType() == 2) {
                    maxPeriod = payFreeInterestInfo.getMaxPeriod();
                    discount = payFreeInterestInfo.getDiscount();
                    if (payFreeInterestInfo.getPeriodList() != null) {
                        for (PayFreeInterestInfo.Period period : payFreeInterestInfo.getPeriodList()) {
                            if (freeInterestStageCountList == null) {
                                freeInterestStageCountList = new ArrayList<>();
                            }
                            freeInterestStageCountList.add(period.getPeriod());
                        }
                    }
                }
            }
        }
        // A non-positive default stage count falls back to the first unit's stage count, or to 3
        // when there are no units. For example, 0 with units [6, 12] gives 6.
        if (defaultStageCount <= 0) {
            if (hbfqPayUnitInfoList != null && hbfqPayUnitInfoList.size() > 0) {
                defaultStageCount = hbfqPayUnitInfoList.get(0).getStageCount();
            } else {
                defaultStageCount = 3;
            }
        }
        // A null description is passed, so when no type-2 entry gives a positive maxPeriod, the
        // tip is null.
        return getHBFQPay(null, hbfqPayUnitInfoList, defaultStageCount, freeInterestStageCountList, maxPeriod, discount);
    }

    public JDPayMethod getJDPay() {
        // The no-argument JD builder fills both the description and the tips text from resources.
        return getJDPay(getContext().getString(R.string.order_jd_pay_description), getContext().getString(R.string.order_jd_tips));
    }

    public JDPayMethod getJDPay(String description, String jdPayMsg) {
        JDPayMethod jdPayMethod = new JDPayMethod(getContext().getString(R.string.order_jd_pay_name));
        jdPayMethod.setDescription(description);
        jdPayMethod.setJdPayTips(jdPayMsg);
        return jdPayMethod;
    }

    public StudyCardPayMethod getStudyCardPay() {
        return getStudyCardPay(null);
    }

    public StudyCardPayMethod getStudyCardPay(String descrition) {
        StudyCardPayMethod studyCardPayMethod = new StudyCardPayMethod(getContext().getString(R.string.order_study_card_pay_name));
        studyCardPayMethod.setDescription(descrition);
        return studyCardPayMethod;
    }

    /**
     * addDefaultPayMethod has no case for this type or for HBXX, so such items reach the list only
     * through setPayMethods with objects the caller built.
     */
    public HBMonthPayMethod getHBMonthPay(String freeMsg) {
        HBMonthPayMethod payMethod = new HBMonthPayMethod(getContext().getString(R.string.order_hbyyf_pay_name));
        payMethod.setDescription(freeMsg);
        return payMethod;
    }

    public HBXXPayMethod getHBXXPay(String freeMsg) {
        HBXXPayMethod payMethod = new HBXXPayMethod(getContext().getString(R.string.order_hbxx_pay_name));
        payMethod.setDescription(freeMsg);
        return payMethod;
    }

    public YinLianPayMethod getYinLianPay(String freeMsg) {
        YinLianPayMethod payMethod = new YinLianPayMethod(getContext().getString(R.string.order_yinlian_pay_name));
        payMethod.setDescription(freeMsg);
        return payMethod;
    }

    /**
     * Only one listener is held; setting another replaces the previous one.
     */
    public void setOnPayTypeSelectedListener(OnPayTypeSelectedListener onPayTypeSelectedListener) {
        this.mOnPayTypeSelectedListener = onPayTypeSelectedListener;
    }

    /**
     * Adds the study card entry at most once and sorts, but does not notify the adapter, so the
     * caller must call notifyDataSetChanged. The new object gets no sort index here, so its place
     * after sorting depends on the value it starts with.
     */
    public void addStudyCardMethod() {
        // 6: study card pay
        if (!isPayMethodHasAdded(6)) {
            mAdapter.addData(new OrderPayMethodItemModel<>(getStudyCardPay()));
            sortPayMethod();
        }
    }

    /**
     * A linear scan that skips rows of any other view type before comparing item ids.
     */
    private boolean isPayMethodHasAdded(int payMethodId) {
        for (Visitable item : mAdapter.getDatas()) {
            if (item.type() == OrderPayMethodItemModel.ITEM_TYPE) {
                OrderPayMethodItemModel orderPayMethodItemModel = (OrderPayMethodItemModel) item;
                if (orderPayMethodItemModel.getItemInfo().getItemId() == payMethodId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exposed so that callers of addStudyCardMethod or of direct data changes can refresh the
     * list.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The cast is unchecked. The caller's T must match the class stored for that type, or a
     * ClassCastException is raised where the result is assigned. Returns the first match, or null
     * if the type is absent.
     */
    public <T extends PayMethod> T getPayMethodByType(int type) {
        for (Visitable item : mAdapter.getDatas()) {
            if (item.type() == OrderPayMethodItemModel.ITEM_TYPE) {
                OrderPayMethodItemModel<T> orderPayMethodItemModel = (OrderPayMethodItemModel<T>) item;
                if (orderPayMethodItemModel.getItemInfo().getItemId() == type) {
                    return orderPayMethodItemModel.getItemInfo();
                }
            }
        }
        return null;
    }

    public HBFQPayUnitInfo getSelectedHBFQPayInfo() {
        return mSelectedHBFQPayInfo;
    }

    /**
     * The "##.##" pattern rounds to at most two decimals and drops trailing zeros. For example,
     * 9.5 gives "9.5", 8.0 gives "8", and 7.456 gives "7.46".
     */
    public String getHBFQFreeInterestTips(int maxPeriod, double discount) {
        return getContext().getString(R.string.order_hbfq_free_tips, maxPeriod, String.valueOf(new DecimalFormat("##.##").format(discount)));
    }

    /**
     * This field initializer runs after super() and before init(), so it is ready for any
     * installment method built later. It ignores unchecks, so the stored stage info stays
     * unchanged when a stage is unchecked.
     */
    private RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo> mHBFQPayItemInfoOnCheckedChangeListener = new RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo>() {
        @Override
        public void onCheckedChanged(HBFQPayItemInfo selectItem) {
            if (selectItem.isChecked()) {
                mSelectedHBFQPayInfo = selectItem.getPayInfo();
            }
        }
    };

    /**
     * One callback per type handled in the adapter's check switch; the name onHBMontyPaySelected
     * is the one fired for TYPE_HBYYF.
     */
    public interface OnPayTypeSelectedListener {
        void onWeChatPaySelected();
        void onAliPaySelected();
        void onHBFQPaySelected();
        void onJDPaySelected();
        void onStudyCardPaySelected();
        void onHBMontyPaySelected();
        void onHBXXPaySelected();
        void onYinLianPaySelected();
    }
}
