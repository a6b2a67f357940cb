/*
 * Shows the order's price breakdown, covering original price, activity or member discount, coupon,
 * freight, actual payment, study card, amount due and invoice state, plus the order's action
 * buttons. init inflates the layout and hides the price rows, buttons and invoice state, so each
 * row stays hidden until a caller uses its setter. The buttons are handed out through getters for
 * callers to wire up. Every amount passes through getPriceString, which draws the currency prefix
 * smaller than the digits. The freight pricing stored by setFreight is read later, when the user
 * taps the freight label to open an explanation dialog.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;

public class OrderPriceInfoLayout extends FrameLayout {

    TextView mOriginalPriceLabel;
    TextView mOriginalPrice;

    TextView mDiscountLabel;
    TextView mDiscount;  // 活动优惠

    TextView mCouponLabel;
    TextView mCoupon;  // 优惠券

    TextView mActualPayLabel;
    TextView mActualPay;

    TextView mStudyCardLabel;
    TextView mStudyCard;

    TextView mNeedPayLabel;
    TextView mNeedPay;

    Button mStudyBtn;

    Button mInvoiceBtn;
    Button mCancelBtn;
    Button mPayBtn;
    TextView mInvoiceStateTv;//发票状态

    TextView mTvFreightLabel;//运费标题
    TextView mTvFreightPrice;//运费

    View mMemberDiscountView;//会员优惠信息父布局
    TextView mMemberDiscountText;//会员折扣
    ImageView mMemberDiscountTips;//会员优惠
    TextView mMemberDiscountPrice;//会员优惠价格

    View dividerLine;

    /**
     * Holds whatever the last setFreight call passed, even when freight is hidden. When it is
     * null, the dialog opens without its detail text being set.
     */
    private CartGroupInfo.FreightInfoBean.FreightWeightPricingBean freightWeightPricing;

    public OrderPriceInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderPriceInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so init runs once for each of them. The
     * four-argument constructor calls init itself.
     */
    public OrderPriceInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OrderPriceInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the views directly under the frame, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_price_info_layout, this);

        mOriginalPriceLabel = findViewById(R.id.label_original_price);
        mOriginalPrice = findViewById(R.id.original_price);

        mDiscountLabel = findViewById(R.id.label_discount);
        mDiscount = findViewById(R.id.discount);

        mCouponLabel = findViewById(R.id.label_discount_coupon);
        mCoupon = findViewById(R.id.coupon);

        mActualPayLabel = findViewById(R.id.label_actual_pay);
        mActualPay = findViewById(R.id.actual_pay);

        mStudyCardLabel = findViewById(R.id.label_study_card);
        mStudyCard = findViewById(R.id.study_card);

        mNeedPayLabel = findViewById(R.id.label_need_pay);
        mNeedPay = findViewById(R.id.need_pay);

        mStudyBtn = findViewById(R.id.btn_study);

        mInvoiceBtn = findViewById(R.id.btn_invoice);
        mCancelBtn = findViewById(R.id.btn_cancel);
        mPayBtn = findViewById(R.id.btn_pay);
        mInvoiceStateTv = findViewById(R.id.tv_invoice_state);

        mTvFreightLabel = findViewById(R.id.tv_freight_label);
        mTvFreightPrice = findViewById(R.id.tv_freight_price);

        mMemberDiscountView = findViewById(R.id.member_discount_view);
        mMemberDiscountText = findViewById(R.id.member_discount_detail);
        mMemberDiscountTips = findViewById(R.id.member_discount_tips);
        mMemberDiscountPrice = findViewById(R.id.member_discount_price);

        dividerLine = findViewById(R.id.divider_line);

        mOriginalPriceLabel.setVisibility(View.GONE);
        mOriginalPrice.setVisibility(View.GONE);

        mDiscountLabel.setVisibility(View.GONE);
        mDiscount.setVisibility(View.GONE);

        mCouponLabel.setVisibility(View.GONE);
        mCoupon.setVisibility(View.GONE);

        mActualPayLabel.setVisibility(View.GONE);
        mActualPay.setVisibility(View.GONE);

        mStudyCardLabel.setVisibility(View.GONE);
        mStudyCard.setVisibility(View.GONE);

        mNeedPayLabel.setVisibility(View.GONE);
        mNeedPay.setVisibility(View.GONE);

        mStudyBtn.setVisibility(View.GONE);

        mInvoiceBtn.setVisibility(View.GONE);
        mCancelBtn.setVisibility(GONE);
        mPayBtn.setVisibility(View.GONE);
        mInvoiceStateTv.setVisibility(View.GONE);

        mTvFreightLabel.setVisibility(GONE);
        mTvFreightPrice.setVisibility(GONE);

        // The dialog is built fresh on each tap. With weight 1, cost 10, overWeight 2 and overCost
        // 5, the text reads "默认1kg以内10元，", then a line break, then "每增加2kg，则加收5元".
        mTvFreightLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View rootView = inflater.inflate(R.layout.order_dialog_freight_tips, null);
                if (freightWeightPricing != null) {
                    TextView detailInfo = (TextView) rootView.findViewById(R.id.freight_detail_info);
                    detailInfo.setText("默认" + freightWeightPricing.weight + "kg以内" +
                            freightWeightPricing.cost + "元，" +
                            "\n" +
                            "每增加" + freightWeightPricing.overWeight + "kg，则加收" +
                            freightWeightPricing.overCost + "元");
                }
                final CommonDialog dialog = new CommonDialog.Builder(getContext())
                        .setView(rootView)
                        .setCancelable(true)
                        .show();
                // The dialog is cancelable, so it can be closed by cancelling as well as by
                // btn_know.
                dialog.setCustomViewPadding(0, 0);
                rootView.findViewById(R.id.btn_know).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 设置原价和原价描述文字
     * @param originalPriceLabel
     * @param originalPrice
     */
    public void setOriginalPriceLabelAndOriginPrice(String originalPriceLabel, double originalPrice) {
        mOriginalPriceLabel.setText(originalPriceLabel);
        setOriginalPrice(originalPrice);
    }

    /**
     * 设置商品原价
     * @param originalPrice
     */
    public void setOriginalPrice(double originalPrice) {
        // Unlike the other amount setters, this always shows the row, so a zero price is displayed
        // too.
        mOriginalPrice.setVisibility(View.VISIBLE);
        mOriginalPriceLabel.setVisibility(View.VISIBLE);
        mOriginalPrice.setText(getPriceString("¥" + StringUtils.formatPriceStringWithOutZero(originalPrice)));
    }

    /**
     * 设置活动优惠金额
     * @param discount
     */
    public void setDiscount(double discount) {
        // A zero or negative discount hides the discount row, but the divider is shown in both
        // cases.
        if (discount > 0.0) {
            mDiscount.setVisibility(View.VISIBLE);
            mDiscountLabel.setVisibility(View.VISIBLE);
            mDiscount.setText(getPriceString("-¥" + StringUtils.formatPriceStringWithOutZero(discount)));
        } else {
            mDiscount.setVisibility(View.GONE);
            mDiscountLabel.setVisibility(View.GONE);
        }
        dividerLine.setVisibility(VISIBLE);
    }

    /**
     * 设置优惠券优惠金额
     * @param coupon
     */
    public void setCoupon(double coupon) {
        // There is no else branch, so a later call with zero leaves an already shown coupon row
        // and its amount as they were. setStudyCard and setNeedPay behave the same way.
        if (coupon > 0.0) {
            mCoupon.setVisibility(View.VISIBLE);
            mCouponLabel.setVisibility(View.VISIBLE);
            mCoupon.setText(getPriceString("-¥" + StringUtils.formatPriceStringWithOutZero(coupon)));
        }
    }

    /**
     * 设置运费
     * @param totalWeight
     * @param freight
     * @param freightWeightPricing
     */
    public void setFreight(double totalWeight, double freight,
                           CartGroupInfo.FreightInfoBean.FreightWeightPricingBean freightWeightPricing) {
        this.freightWeightPricing = freightWeightPricing;

        // The pricing is stored before this check, so the label tap always reads the rule from the
        // latest call.
        if (freight > 0.0) {

            mTvFreightLabel.setVisibility(VISIBLE);
            mTvFreightPrice.setVisibility(VISIBLE);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("运费（总重:");
            // totalWeight is divided by 1000 before the kg suffix is added, so 2500 becomes 2.5
            // before formatting.
            stringBuilder.append(StringUtils.formatPriceStringWithOutZero(totalWeight / 1000));
            stringBuilder.append("kg");
            stringBuilder.append(")");
            mTvFreightLabel.setText(stringBuilder);
            mTvFreightPrice.setText(getPriceString("¥" + StringUtils.formatPriceStringWithOutZero(freight)));

        } else {
            hideFreight();
        }
    }

    /**
     * 隐藏运费布局
     */
    public void hideFreight() {
        mTvFreightLabel.setVisibility(GONE);
        mTvFreightPrice.setVisibility(GONE);
    }

    /**
     * 设置实际支付的金额, forceShow 为 true 表示强制显示
     *
     * @param actualPay
     */
    public void setActualPay(double actualPay, boolean forceShow) {
        // forceShow lets a zero amount be displayed. Without it only positive amounts show, and
        // nothing here hides the row again.
        if (forceShow || actualPay > 0.0) {
            mActualPay.setVisibility(View.VISIBLE);
            mActualPayLabel.setVisibility(View.VISIBLE);
            mActualPay.setText(getPriceString("¥" + StringUtils.formatPriceStringWithOutZero(actualPay)));
        }
    }

    /**
     * 设置（使用）学习卡金额
     * @param studyCard
     */
    public void setStudyCard(double studyCard) {
        if (studyCard > 0.0) {
            mStudyCard.setVisibility(View.VISIBLE);
            mStudyCardLabel.setVisibility(View.VISIBLE);
            mStudyCard.setText(getPriceString("¥" + StringUtils.formatPriceStringWithOutZero(studyCard)));
        }
    }


    /**
     * 设置需要支付的金额
     *
     * @param needPay
     */
    public void setNeedPay(double needPay) {
        if (needPay > 0.0) {
            mNeedPay.setVisibility(View.VISIBLE);
            mNeedPayLabel.setVisibility(View.VISIBLE);
            mNeedPay.setText(getPriceString("¥" + StringUtils.formatPriceStringWithOutZero(needPay)));
        }
    }

    /**
     * Splits the string at the first ¥: everything up to and including it gets 12dp and the rest
     * gets 15dp. For "-¥30" the index is 1, so "-¥" is 12dp and "30" is 15dp. With no ¥ the index
     * is -1, the first span is empty and the whole string is 15dp.
     */
    private CharSequence getPriceString(String price) {
        SpannableString span = new SpannableString(price);
        int countryUnitEndIndex = price.indexOf("¥");
        span.setSpan(new AbsoluteSizeSpan(12, true), 0, countryUnitEndIndex + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(15, true), countryUnitEndIndex + 1, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return span;
    }

    /**
     * These buttons start hidden, so callers that want one shown must set its visibility
     * themselves.
     */
    public Button getCancelBtn() {
        return mCancelBtn;
    }

    public Button getInvoiceBtn() {
        return mInvoiceBtn;
    }

    public Button getStudyBtn() {
        return mStudyBtn;
    }

    public Button getPayBtn() {
        return mPayBtn;
    }

    /**
     * 设置发票状态
     * @param state
     */
    public void setInvoiceState(String state){
        // The first call shows the view and it stays visible; later calls only replace the text.
        mInvoiceStateTv.setVisibility(VISIBLE);
        mInvoiceStateTv.setText(state);
    }

    /**
     * 显示购物车中不支持学习卡抵扣的提示
     */
    public void showNoSupportStudyCardTips(){
        // The tips view is looked up on each call rather than cached in init.
        View tv = findViewById(R.id.tv_not_support_study_card_tips);
        tv.setVisibility(VISIBLE);
    }

    /**
     * 显示会员优惠
     */
    public void enableMemberDiscountTips(OnClickListener onClickListener) {
        // The listener replaces any earlier one on the tips icon.
        if (mMemberDiscountTips != null) {
            mMemberDiscountTips.setVisibility(VISIBLE);
            mMemberDiscountTips.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置会员优惠
     * @param memberDiscount
     */
    public void setMemberDiscount(String memberDiscount, double discountPrice) {
        //隐藏普通活动折扣
        mDiscount.setVisibility(GONE);
        // Call order matters: a later setDiscount with a positive amount shows the activity
        // discount row again alongside the member discount.
        mDiscountLabel.setVisibility(GONE);
        //显示会员用户折扣
        mMemberDiscountView.setVisibility(VISIBLE);
        mMemberDiscountText.setText(memberDiscount);
        mMemberDiscountPrice.setText(getPriceString("-¥" + StringUtils.formatPriceStringWithOutZero(discountPrice)));

        // The divider is shown here just as setDiscount shows it.
        dividerLine.setVisibility(VISIBLE);

    }

    /**
     * 隐藏会员优惠相关的布局
     */
    public void hideMemberViews() {
        // Only the container is hidden; the divider and the activity discount row stay as they
        // were.
        mMemberDiscountView.setVisibility(GONE);
    }
}
