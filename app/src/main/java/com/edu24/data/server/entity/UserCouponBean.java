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

    public boolean isThirdCoupon() {
        return thirdCoupon;
    }

    public boolean isTake() {
        return take;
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
        List<UserCouponBean> list = new ArrayList<>();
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
