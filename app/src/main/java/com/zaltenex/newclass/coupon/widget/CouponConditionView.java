/*
 * Renders the left block of a coupon card: a type icon and a condition text, both tinted by coupon
 * state. Both setup overloads choose the icon and color the same way. Active state 1 picks blue
 * for third-party coupons and red for the rest; any other state picks the disabled icon and a
 * fixed gray. They differ only in the text: one builds a styled two-line string from a rule
 * condition, and the other shows the text the caller passes in. Third-party coupons ignore both
 * and show a fixed short label.
 */
package com.zaltenex.newclass.coupon.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.edu24.data.server.coupon.entity.CouponRuleCondition;
import com.zaltenex.newclass.order.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CouponConditionView extends FrameLayout {
    private ImageView mTypeIv;

    private TextView mConditionDescTv;

    public CouponConditionView(@NonNull Context context) {
        this(context, null);
    }

    public CouponConditionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout straight into this FrameLayout (attach is true), so the icon and text
     * found next are its own children. Both ids must exist in that layout, or the fields stay null
     * and setup throws.
     */
    public CouponConditionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.order_coupon_condition_view, this, true);
        mTypeIv = findViewById(R.id.type);
        mConditionDescTv = findViewById(R.id.condition);
    }

    /**
     * couponRuleCondition is only read when isThirdCoupon is false, so it may be null only for
     * third-party coupons. Type 0 shows the value times ten plus a unit; every other type shows a
     * currency sign and the value.
     */
    public void setup(int type, boolean isThirdCoupon, int state, CouponRuleCondition couponRuleCondition) {
        // This gray stays only when state is not 1; both active branches overwrite it with a theme
        // color.
        int textColor= 0xFF9598A2;
        final int typeImageRes;
        if (state == 1) {
            if (isThirdCoupon) {
                textColor = ContextCompat.getColor(getContext(), R.color.order_theme_primary_color);
                if (type == 0) typeImageRes = R.mipmap.order_coupon_ic_type_discount_blue;
                else typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_blue;
            } else {
                textColor = ContextCompat.getColor(getContext(), R.color.order_theme_red);
                if (type == 0) typeImageRes = R.mipmap.order_coupon_ic_type_discount_red;
                else typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_red;
            }
        } else {
            if (type == 0) typeImageRes = R.mipmap.order_coupon_ic_type_discount_disable;
            else typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_disable;
        }

        if (isThirdCoupon) {
            mConditionDescTv.setTextSize(22);
            mConditionDescTv.setText("优惠");
        } else {
            mConditionDescTv.setTextSize(23);
            SpannableStringBuilder span = new SpannableStringBuilder();
            SpannableString str;
            if (type == 0) {
                // Locale.US forces a dot separator, so the BigDecimal constructor can parse the
                // formatted text. stripTrailingZeros then drops a bare zero fraction: a value of
                // 0.8 becomes 8.0, is formatted as "8.0" and shows as "8", while 0.85 shows as
                // "8.5".
                DecimalFormat df = new DecimalFormat("##.0", new DecimalFormatSymbols(Locale.US));
                BigDecimal valueBigDecimal = new BigDecimal(df.format(couponRuleCondition.getValue() * 10.0F));
                String valueStr = valueBigDecimal.stripTrailingZeros().toPlainString();
                str = new SpannableString(valueStr);
                str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(str);
                str = new SpannableString(" 折");
                // The unit and the threshold line are drawn at 12 dip, while the number keeps the
                // view's 23 sp size set above.
                str.setSpan(new AbsoluteSizeSpan(12, true), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(str);
                span.append("\n");
                str = new SpannableString("满" + couponRuleCondition.getCond_value1() + "可用");
                str.setSpan(new AbsoluteSizeSpan(12, true), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(str);
            } else {
                // "##" has no fraction digits, so the amount is rounded half-even to a whole
                // number in the default locale: 20.5 shows as 20 and 21.5 as 22.
                DecimalFormat df = new DecimalFormat("##");
                str = new SpannableString("¥");
                str.setSpan(new AbsoluteSizeSpan(12, true), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(str);
                str = new SpannableString(df.format(couponRuleCondition.getValue()));
                str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(str);
                span.append("\n");
                str = new SpannableString("满" + couponRuleCondition.getCond_value1() + "可用");
                str.setSpan(new AbsoluteSizeSpan(12, true), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(str);
            }
            mConditionDescTv.setText(span);
        }
        // Icon and color are applied after either text branch, so every branch gets the same state
        // tint.
        mTypeIv.setImageResource(typeImageRes);
        mConditionDescTv.setTextColor(textColor);
    }
    /**
     * Uses the same icon and color rules as the other overload, but shows the text as given at 22
     * sp for both coupon kinds. This lets callers without a rule condition show a placeholder.
     */
    public void setup(int type, boolean isThirdCoupon, int state, CharSequence conditionText) {
        int textColor= 0xFF9598A2;
        final int typeImageRes;
        if (state == 1) {
            if (isThirdCoupon) {
                textColor = ContextCompat.getColor(getContext(), R.color.order_theme_primary_color);
                if (type == 0) typeImageRes = R.mipmap.order_coupon_ic_type_discount_blue;
                else typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_blue;
            } else {
                textColor = ContextCompat.getColor(getContext(), R.color.order_theme_red);
                if (type == 0) typeImageRes = R.mipmap.order_coupon_ic_type_discount_red;
                else typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_red;
            }
        } else {
            if (type == 0) typeImageRes = R.mipmap.order_coupon_ic_type_discount_disable;
            else typeImageRes = R.mipmap.order_coupon_ic_type_full_discount_disable;
        }

        if (isThirdCoupon) {
            mConditionDescTv.setTextSize(22);
            mConditionDescTv.setText("优惠");
        } else {
            mConditionDescTv.setTextSize(22);
            mConditionDescTv.setText(conditionText);
        }
        mTypeIv.setImageResource(typeImageRes);
        mConditionDescTv.setTextColor(textColor);
    }
}
