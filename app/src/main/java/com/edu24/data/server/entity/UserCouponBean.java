/*
 * Coupon data as the server sends it: rule condition, type, state and take flags, a time window,
 * third-party code and type, and a background picture. Two values are derived:
 * getCouponConditionTips builds the threshold text from couponRuleCondition and couponType, and
 * isTake merges the take flag with state. The static transform copies a coupon list and drops its
 * null entries.
 */
package com.edu24.data.server.entity;

import com.edu24.data.server.coupon.entity.CouponRuleCondition;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserCouponBean implements Serializable {
    public int couponId;
    public int state;
    public boolean eventCoupon;
    public CouponRuleCondition couponRuleCondition;
    public int couponType;
    public boolean thirdCoupon;
    public long beginTime;
    public boolean take;
    public long endTime;
    public String couponName;
    public String code;
    public String useRemark;
    public List<com.edu24.data.server.coupon.entity.CouponGenerateDefine> couponGenerateDefineList;
    public long id;
    public String thirdPartyCode;
    public int thirdPartyType;
    public String backgroundPic;

    public boolean isEventCoupon() {
        return eventCoupon;
    }

    public CouponRuleCondition getCouponRuleCondition() {
        return couponRuleCondition;
    }

    /**
     * The chip text of the goods detail's coupon row: a discount coupon (type 0) reads "满1000享8.5折",
     * any other "满1000减100".
     */
    public String getCouponConditionTips() {
        // With no rule there is no threshold to show, so the coupon name is returned, and that
        // name may itself be null.
        if (couponRuleCondition == null) {
            return couponName;
        }
        if (couponType == 0) {
            // The value is multiplied by ten and formatted to one decimal under Locale.US, so the
            // separator is a dot that BigDecimal can parse. For example, 0.85 gives "8.5", and 0.8
            // gives "8.0", which stripTrailingZeros turns into 8. toPlainString prints 10.0 as
            // "10" instead of "1E+1".
            java.math.BigDecimal rate = new java.math.BigDecimal(new java.text.DecimalFormat("##0.0", new java.text.DecimalFormatSymbols(java.util.Locale.US)).format(couponRuleCondition.getValue() * 10));
            return "满" + couponRuleCondition.getCond_value1() + "享" + rate.stripTrailingZeros().toPlainString() + "折";
        }
        // The int cast drops any fraction, so a value of 100.5 shows as 减100.
        return "满" + couponRuleCondition.getCond_value1() + "减" + (int) couponRuleCondition.getValue();
    }

    public boolean isThirdCoupon() {
        return thirdCoupon;
    }

    /** Taken: told by the server's take flag, or state 1 (a category's coupon list gives only the state, and taking one sets it). */
    public boolean isTake() {
        return take || state == 1;
    }

    public String getCouponName() {
        return couponName;
    }

    public List<com.edu24.data.server.coupon.entity.CouponGenerateDefine> getCouponGenerateDefineList() {
        return couponGenerateDefineList;
    }

    public void setCouponRuleCondition(CouponRuleCondition couponRuleCondition) {
        this.couponRuleCondition = couponRuleCondition;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setThirdPartyCode(String thirdPartyCode) {
        this.thirdPartyCode = thirdPartyCode;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    /** The coupons of a goods-coupon answer as the order page lists them (never null). */
    public static List<UserCouponBean> transform(List<UserCouponBean> coupons) {
        // A new list is built, so the caller's list is never changed, though the coupon objects
        // are shared.
        List<UserCouponBean> list = new ArrayList<>();
        // A null input gives an empty list, and null entries are skipped.
        if (coupons != null) {
            for (UserCouponBean coupon : coupons) {
                if (coupon != null) {
                    list.add(coupon);
                }
            }
        }
        return list;
    }
}
