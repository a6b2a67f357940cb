/*
 * Serializable holder for one coupon rule condition: a float value and a string cond_value1, each
 * public and also reachable through plain getters and setters.
 */
package com.edu24.data.server.coupon.entity;

import java.io.Serializable;

public class CouponRuleCondition implements Serializable {
    public float value;
    public String cond_value1;

    public float getValue() {
        return value;
    }

    public String getCond_value1() {
        return cond_value1;
    }

    public void setCond_value1(String cond_value1) {
        this.cond_value1 = cond_value1;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
