/*
 * Renders one integration-goods card by switching between three layouts held in a view binding.
 * layout1 is a system coupon with price, background and intro, layout2 is a course exchange
 * showing the goods name, and layout3 is a third-party coupon. setData copies the goods' coupon
 * data into a CouponItemInfo, which formats the discount text, picks the background and builds the
 * intro line itself. initView, run by every constructor, inflates and attaches the binding once,
 * so setData can be called repeatedly on the same view.
 */
package com.zaltenex.newclass.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.integration.entity.IntegrationGoods;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.databinding.OrderCouponConditionItemViewV2Binding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CouponConditionItemViewV2 extends FrameLayout {
    OrderCouponConditionItemViewV2Binding binding;

    public CouponConditionItemViewV2(@NonNull Context context) {
        super(context);
        initView();
    }

    public CouponConditionItemViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CouponConditionItemViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToParent is true, so the inflated root is added straight to this FrameLayout.
        binding = OrderCouponConditionItemViewV2Binding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * A type 2 goods with a coupon is third-party when its first generate-define entry has code
     * type 1, and a system coupon otherwise; any other type is a course exchange. A type 2 goods
     * with no coupon changes nothing, so the previous visibilities stay.
     */
    public void setData(IntegrationGoods integrationGoods) {
        CouponItemInfo couponItemInfo = new CouponItemInfo();
        if (integrationGoods.type == 2) {
            if (integrationGoods.coupon != null) {
                if (integrationGoods.coupon.couponRuleCondition != null) {
                    couponItemInfo.value = integrationGoods.coupon.couponRuleCondition.getValue();
                    couponItemInfo.conditionValue = integrationGoods.coupon.couponRuleCondition.getCond_value1();
                }
                couponItemInfo.description = integrationGoods.description;
                couponItemInfo.type = integrationGoods.coupon.type;
                if (integrationGoods.coupon.couponGenerateDefineList != null && integrationGoods.coupon.couponGenerateDefineList.size() > 0
                        && integrationGoods.coupon.couponGenerateDefineList.get(0).getCodeType() == 1) {
                    // 第三方优惠券
                    couponItemInfo.thirdPartyType = true;
                    binding.layout1.setVisibility(GONE);
                    binding.layout2.setVisibility(GONE);
                    binding.layout3.setVisibility(VISIBLE);
                } else {
                    // 系统优惠券
                    binding.layout1.setVisibility(VISIBLE);
                    binding.layout2.setVisibility(GONE);
                    binding.layout3.setVisibility(GONE);
                    // Null when type is neither 0 nor 1 or value is not positive; that null is
                    // passed straight to tvPrice.
                    SpannableString spannableString = couponItemInfo.getDiscountText();
                    binding.tvPrice.setText(spannableString);
                    // The background goes on layout1 itself and depends only on type.
                    binding.layout1.setBackgroundResource(couponItemInfo.getDefaultBgResourceId());
                    binding.textIntro.setText(couponItemInfo.getDescription());
                }
            }

        } else {
            // Without a rule condition, value stays 0 and conditionValue stays null.
            if (integrationGoods.coupon != null && integrationGoods.coupon.couponRuleCondition != null) {
                couponItemInfo.value = integrationGoods.coupon.couponRuleCondition.getValue();
                couponItemInfo.conditionValue = integrationGoods.coupon.couponRuleCondition.getCond_value1();
            }
            couponItemInfo.description = integrationGoods.description;
            // 课程兑换券
            binding.layout1.setVisibility(GONE);
            binding.layout2.setVisibility(VISIBLE);
            // Only the goods name is drawn for a course exchange.
            binding.tvGoodsName.setText(integrationGoods.name);
            binding.layout3.setVisibility(GONE);
        }
    }

    /**
     * Holds the copied coupon data and also formats it; each instance owns its own DecimalFormat.
     */
    public static class CouponItemInfo {
        float value;
        int type;
        String conditionValue;// 满 CondValue1
        String description;
        boolean thirdPartyType; // 是否为第三方优惠券
        /**
         * Locale.US keeps '.' as the decimal separator, so the formatted rate parses as a
         * BigDecimal.
         */
        private DecimalFormat mDecimalFormat = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));

        protected SpannableString getDiscountText() {
            if (type == 0) {
                return getDiscountValueText();
            } else if (type == 1) {
                return getReduceValueText();
            }
            return null;
        }

        public int getType() {
            return type;
        }

        /**
         * Type 1 gets item_1; type 0 and every other type share item_4.
         */
        protected int getDefaultBgResourceId() {
            if (type == 0) {
                return R.mipmap.bg_integration_item_4;
            } else if (type == 1) {
                return R.mipmap.bg_integration_item_1;
            }
            return R.mipmap.bg_integration_item_4;
        }

        /**
         * Writes the threshold text back into description, so after one call with a conditionValue
         * the field holds the generated text. When both are empty, the original description
         * (possibly null) is returned.
         */
        protected String getDescription() {
            if (!TextUtils.isEmpty(conditionValue)) {
                description = "满" + conditionValue + "可用";
            } else if (!TextUtils.isEmpty(description)) {
                description = description;
            }
            return description;
        }

        /**
         * For example, 0.75 becomes 7.5, then "7.5" plus the suffix, and 0.9 becomes 9.0, then
         * "9". The digits get 30dip and the suffix gets 14dip.
         */
        protected SpannableString getDiscountValueText() {
            SpannableString spannableString = null;
            if (value > 0) {
                BigDecimal decimal = new BigDecimal(mDecimalFormat.format(value * 10));
                String couponText = decimal.stripTrailingZeros().toPlainString() + "折";
                spannableString = new SpannableString(couponText);
                spannableString.setSpan(new AbsoluteSizeSpan(30, true), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(14, true), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        /**
         * The (int) cast truncates, so 19.99 shows as ¥19. The sign gets 15dip and the digits get
         * 36dip.
         */
        protected SpannableString getReduceValueText() {
            SpannableString spannableString = null;
            if (value > 0) {
                String couponText = "¥" + (int) value;
                spannableString = new SpannableString(couponText);
                spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(36, true), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
    }

    private abstract class CouponUIResource {
        protected CouponItemInfo couponItemInfo;

        public CouponUIResource(CouponItemInfo couponItemInfo) {
            this.couponItemInfo = couponItemInfo;
        }
    }

    private class InnerCouponUIResource extends CouponUIResource {

        public InnerCouponUIResource(CouponItemInfo couponItemInfo) {
            super(couponItemInfo);
        }
    }

}
