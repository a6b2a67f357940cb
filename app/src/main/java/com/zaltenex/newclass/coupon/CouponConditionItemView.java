/*
 * Renders one coupon or course-exchange card inside a FrameLayout by inflating a fixed layout and
 * switching four text views, an icon and a background image. Each public setter turns its source
 * entity (integration goods, coupon detail or user coupon) into a CouponItemInfo. It then wraps
 * that in a CouponUIResource subclass chosen from the entity and passes the result to refreshUI.
 * The subclass supplies the discount text, the intro line and the fallback background. refreshUI
 * decides which texts are visible from the subclass and the caller's flag. A background given
 * through setBackground persists across later binds, because refreshUI applies the default only
 * while bgResourceId is still 0.
 */
package com.zaltenex.newclass.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.coupon.entity.CouponDetail;
import com.edu24.data.server.entity.UserCouponBean;
import com.edu24.data.server.integration.entity.IntegrationGoods;
import com.zaltenex.newclass.order.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@Deprecated
public class CouponConditionItemView extends FrameLayout {
    TextView mCouponDiscountValueText;
    TextView mCouponDiscountConditionText;
    TextView mCouponNoDescriptionText;
    TextView mThirdCouponDescriptionText;
    ImageView icon;
    ImageView goods_bg;
    /**
     * Zero means the caller has not chosen a background, so every bind applies the per-type
     * default from the resource. Calling setBackground(0) keeps that default behaviour.
     */
    private int bgResourceId = 0;
    /**
     * The Locale.US symbols keep '.' as the decimal separator, so the formatted rate always parses
     * as a BigDecimal in getDiscountValueText. The pattern keeps exactly one decimal place.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));

    public CouponConditionItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CouponConditionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CouponConditionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this, so all child views are found before any setter is called. The
     * view is inflated with a null parent, so the XML root's layout_ attributes are ignored and
     * addView gives it the FrameLayout's default params.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.order_coupon_condition_item_view, null);

        goods_bg = view.findViewById(R.id.goods_bg);
        mCouponDiscountValueText = view.findViewById(R.id.text_price);
        mCouponDiscountConditionText = view.findViewById(R.id.text_intro);
        mCouponNoDescriptionText = view.findViewById(R.id.text_no_detail_info);
        mThirdCouponDescriptionText = view.findViewById(R.id.text_third_coupon_description);
        icon = view.findViewById(R.id.icon);
        this.addView(view);
    }

    /**
     * Sets the image now and records the id, so later binds skip the per-type default. Any earlier
     * default has already been replaced.
     */
    public void setBackground(int res) {
        bgResourceId = res;
        goods_bg.setImageResource(res);

    }

    /**
     * Type 2 is a coupon and hides the icon; any other type is treated as a course exchange and
     * shows the exchange icon. The flag only matters for coupons whose first generate-define entry
     * has code type 1. If a type 2 goods has no coupon, the resource is null and only the icon
     * changes.
     */
    public void setData(IntegrationGoods integrationGoods, boolean isThirdCouponShowDiscountInfo) {
        CouponUIResource couponUIResource = getCouponUIResource(integrationGoods);
        if (integrationGoods.type == 2) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.icon_exchange_course);
        }
        refreshUI(couponUIResource, isThirdCouponShowDiscountInfo);
    }

    /**
     * Passes true, so a coupon with thirdPartyType 1 still shows its discount value and intro
     * instead of the third-party description.
     */
    public void setData(CouponDetail couponDetail) {
        CouponUIResource couponUIResource = getCouponUIResource(couponDetail);
        icon.setVisibility(View.GONE);
        refreshUI(couponUIResource, true);
    }

    /**
     * Passes false, so third-party user coupons show only the third-party description. No
     * description is copied, so the intro is the threshold text or null.
     */
    public void setDate(UserCouponBean userCouponBean) {
        CouponUIResource couponUIResource = getCouponUIResource(userCouponBean);
        icon.setVisibility(View.GONE);
        refreshUI(couponUIResource, false);
    }

    /**
     * Shows one of four states: third-party description only, intro only (course exchange),
     * discount value plus intro, or the fallback label. Branch order matters, because a HuaZhu
     * resource with the flag set falls through to the last branch and is drawn from its type and
     * value like an inner coupon. A null resource leaves every view unchanged.
     */
    private void refreshUI(CouponUIResource couponUIResource, boolean isThirdCouponShowDiscountInfo) {
        if (couponUIResource != null) {
            if (!isThirdCouponShowDiscountInfo && couponUIResource instanceof HuaZhuCouponUIResource) {
                mCouponDiscountConditionText.setVisibility(View.GONE);
                mCouponDiscountValueText.setVisibility(View.GONE);
                mThirdCouponDescriptionText.setVisibility(View.VISIBLE);
                mCouponNoDescriptionText.setVisibility(View.GONE);
            } else if (couponUIResource instanceof ExchangeCourseCouponUIResource) {
                mCouponDiscountConditionText.setVisibility(View.VISIBLE);
                mCouponDiscountValueText.setVisibility(View.GONE);
                mThirdCouponDescriptionText.setVisibility(View.GONE);
                mCouponNoDescriptionText.setVisibility(View.GONE);
                mCouponDiscountConditionText.setText(couponUIResource.getDescription());
            } else {
                // This is null when type is neither 0 nor 1, or when value is not positive. For
                // example, a type 0 coupon with value 0 shows the fallback label.
                SpannableString spannableString = couponUIResource.getDiscountText();
                if (spannableString != null) {
                    mCouponDiscountConditionText.setVisibility(View.VISIBLE);
                    mCouponDiscountValueText.setVisibility(View.VISIBLE);
                    mThirdCouponDescriptionText.setVisibility(View.GONE);
                    mCouponNoDescriptionText.setVisibility(View.GONE);
                    mCouponDiscountValueText.setText(spannableString);
                } else {
                    mCouponDiscountConditionText.setVisibility(View.GONE);
                    mCouponDiscountValueText.setVisibility(View.GONE);
                    mThirdCouponDescriptionText.setVisibility(View.GONE);
                    mCouponNoDescriptionText.setVisibility(View.VISIBLE);
                    mCouponNoDescriptionText.setText("优惠劵");
                }
                // Runs for both sub-branches, so the intro text is refreshed even when the intro
                // view is hidden.
                mCouponDiscountConditionText.setText(couponUIResource.getDescription());
            }
            // HuaZhu resources always get their fixed background here, and course exchanges get
            // theirs, whatever the type.
            if (bgResourceId == 0) {
                goods_bg.setImageResource(couponUIResource.getDefaultBgResourceId());
            }
        }
    }


    /**
     * Coupon goods (type 2) become HuaZhu when the first entry of couponGenerateDefineList has
     * code type 1; a null or empty list counts as inner. Without a rule condition, value stays 0
     * and conditionValue stays null, so an inner coupon shows the fallback label with the raw
     * description. Any other goods type becomes a course-exchange resource.
     */
    private CouponUIResource getCouponUIResource(IntegrationGoods integrationGoods) {
        CouponUIResource couponUIResource = null;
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
                    couponUIResource = new HuaZhuCouponUIResource(couponItemInfo);
                } else {
                    couponUIResource = new InnerCouponUIResource(couponItemInfo);
                }
            }

        } else {
            if (integrationGoods.coupon != null && integrationGoods.coupon.couponRuleCondition != null) {
                couponItemInfo.value = integrationGoods.coupon.couponRuleCondition.getValue();
                couponItemInfo.conditionValue = integrationGoods.coupon.couponRuleCondition.getCond_value1();
            }
            couponItemInfo.description = integrationGoods.description;
            couponUIResource = new ExchangeCourseCouponUIResource(couponItemInfo);
        }
        return couponUIResource;
    }

    /**
     * The third-party choice reads getThirdPartyType() == 1 directly, and value, condition and
     * description are always copied.
     */
    private CouponUIResource getCouponUIResource(CouponDetail couponDetail) {
        CouponItemInfo couponItemInfo = new CouponItemInfo();
        couponItemInfo.value = couponDetail.getValue();
        couponItemInfo.conditionValue = couponDetail.getConditionValue();
        couponItemInfo.description = couponDetail.getDescription();
        couponItemInfo.type = couponDetail.getType();
        CouponUIResource couponUIResource;
        if (couponDetail.getThirdPartyType() == 1) {
            couponUIResource = new HuaZhuCouponUIResource(couponItemInfo);
        } else {
            couponUIResource = new InnerCouponUIResource(couponItemInfo);
        }
        return couponUIResource;
    }

    /**
     * Uses the same code type 1 test on the user coupon's own generate-define list, and takes type
     * from couponType.
     */
    private CouponUIResource getCouponUIResource(UserCouponBean userCouponBean) {
        CouponItemInfo couponItemInfo = new CouponItemInfo();
        if (userCouponBean.getCouponRuleCondition() != null) {
            couponItemInfo.value = userCouponBean.getCouponRuleCondition().getValue();
            couponItemInfo.conditionValue = userCouponBean.getCouponRuleCondition().getCond_value1();
        }
        couponItemInfo.type = userCouponBean.couponType;
        CouponUIResource couponUIResource;
        if (userCouponBean.getCouponGenerateDefineList() != null && userCouponBean.getCouponGenerateDefineList().size() > 0
                && userCouponBean.getCouponGenerateDefineList().get(0).getCodeType() == 1) {
            couponUIResource = new HuaZhuCouponUIResource(couponItemInfo);
        } else {
            couponUIResource = new InnerCouponUIResource(couponItemInfo);
        }
        return couponUIResource;
    }

    /**
     * Plain holder filled by the builders. Type 0 treats value as a rate shown times ten with a
     * suffix, and type 1 treats it as an amount truncated to whole units.
     */
    public static class CouponItemInfo {
        /**
         * A rate for type 0 (0.85 shows as 8.5) and an amount for type 1. A value of zero or less
         * yields no discount text.
         */
        float value;
        int type;
        String conditionValue;// 满 CondValue1
        String description;
        int thirdPartyType; // 第三方类型 1:花猪
    }

    /**
     * Inner, non-static class, so its formatting can use the view's mDecimalFormat. The defaults
     * branch on couponItemInfo.type, and each subclass overrides only background, discount text or
     * description.
     */
    private abstract class CouponUIResource {
        protected CouponItemInfo couponItemInfo;

        public CouponUIResource(CouponItemInfo couponItemInfo) {
            this.couponItemInfo = couponItemInfo;
        }

        protected SpannableString getDiscountText() {
            if (couponItemInfo.type == 0) {
                return getDiscountValueText();
            } else if (couponItemInfo.type == 1) {
                return getReduceValueText();
            }
            return null;
        }

        public int getType() {
            return couponItemInfo.type;
        }

        /**
         * Type 0 and type 1 each have their own image; every other type falls back to the same
         * image HuaZhu uses.
         */
        protected int getDefaultBgResourceId() {
            if (couponItemInfo.type == 0) {
                return R.mipmap.bg_integration_discount_2;
            } else if (couponItemInfo.type == 1) {
                return R.mipmap.bg_integration_discount_1;
            }
            return R.mipmap.bg_integration_discount_4;
        }

        /**
         * A non-empty conditionValue wins over description: "100" yields the threshold text built
         * around 100. When both are empty, the raw description, possibly null, is returned.
         */
        protected String getDescription() {
            String info = couponItemInfo.description;
            if (!TextUtils.isEmpty(couponItemInfo.conditionValue)) {
                info = "满" + couponItemInfo.conditionValue + "可用";
            } else if (!TextUtils.isEmpty(couponItemInfo.description)) {
                info = couponItemInfo.description;
            }
            return info;
        }

        /**
         * Multiplies by ten, rounds to one decimal with mDecimalFormat, then strips trailing
         * zeros. 0.85 gives "8.5", and 0.8 gives "8.0" then "8", each followed by the
         * one-character suffix.
         */
        protected SpannableString getDiscountValueText() {
            SpannableString spannableString = null;
            if (couponItemInfo.value > 0) {
                BigDecimal decimal = new BigDecimal(mDecimalFormat.format(couponItemInfo.value * 10));
                String couponText = decimal.stripTrailingZeros().toPlainString() + "折";
                spannableString = new SpannableString(couponText);
                // The digits get 36dip and the final suffix character gets 15dip; the true flag
                // makes both sizes density-independent.
                spannableString.setSpan(new AbsoluteSizeSpan(36, true), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(15, true), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        /**
         * The (int) cast truncates, so 50.9 shows as ¥50. The currency sign gets 15dip and the
         * digits get 36dip.
         */
        protected SpannableString getReduceValueText() {
            SpannableString spannableString = null;
            if (couponItemInfo.value > 0) {
                String couponText = "¥" + (int) couponItemInfo.value;
                spannableString = new SpannableString(couponText);
                spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(36, true), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
    }

    private class InnerCouponUIResource extends CouponUIResource {

        public InnerCouponUIResource(CouponItemInfo couponItemInfo) {
            super(couponItemInfo);
        }
    }

    /**
     * Fixed background whatever the coupon type.
     */
    private class HuaZhuCouponUIResource extends CouponUIResource {

        public HuaZhuCouponUIResource(CouponItemInfo couponItemInfo) {
            super(couponItemInfo);
        }

        @Override
        protected int getDefaultBgResourceId() {
            return R.mipmap.bg_integration_discount_4;
        }
    }

    /**
     * Course exchange never has a discount text, so refreshUI shows only this fixed description
     * over a fixed background.
     */
    private class ExchangeCourseCouponUIResource extends CouponUIResource {

        public ExchangeCourseCouponUIResource(CouponItemInfo couponItemInfo) {
            super(couponItemInfo);
        }

        @Override
        protected SpannableString getDiscountText() {
            return null;
        }

        @Override
        protected int getDefaultBgResourceId() {
            return R.mipmap.bg_integration_discount_3;
        }

        @Override
        protected String getDescription() {
            return "兑换课程";
        }
    }
}
