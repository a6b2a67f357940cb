/*
 * One coupon as the server describes it: its kind, value and condition, its status, its validity
 * window, its codes and its display text. Each getter just returns its public field, so reading
 * the field directly gives the same value. activityStatus and useRule have no getters.
 */
package com.edu24.data.server.coupon.entity;

import java.io.Serializable;

public class CouponDetail implements Serializable {
    public int type;
    /**
     * value is a float, so amounts that are not exact binary fractions, such as 0.1, are stored
     * approximately. Format the value before showing it.
     */
    public float value;
    public String conditionValue;
    public int status;
    public long couponId;
    /** 0: the coupon's activity has not started; 1: it runs; other: it has ended. */
    public int activityStatus;
    public long beginTime;
    public long endTime;
    public String name;
    public String code;
    public String thirdPartyCode;
    public int thirdPartyType;
    public String backgroundPic;
    public String description;
    public String useRule;

    public int getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public int getStatus() {
        return status;
    }

    public long getCouponId() {
        return couponId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getDescription() {
        return description;
    }
}
