/*
 * Serializable data for one credit-store item: its type, name and description, plus a nested
 * coupon. The coupon holds a rule condition, made of a float value and a string condition, and a
 * list of coupon generate definitions. Every nested class implements Serializable as well, so the
 * whole tree can be written out as one object.
 */
package com.edu24.data.server.integration.entity;

import java.io.Serializable;
import java.util.List;

public class IntegrationGoods implements Serializable {
    public int type;
    public IntegrationGoods.CouponBean coupon;
    public String description;
    public String name;

    /**
     * Coupon part of the item. The coupon's own type is separate from the item's type.
     */
    public static class CouponBean implements Serializable {
        public IntegrationGoods.CouponBean.CouponRuleConditionBean couponRuleCondition;
        public int type;
        public List<com.edu24.data.server.coupon.entity.CouponGenerateDefine> couponGenerateDefineList;

        /**
         * Rule for using the coupon. value is a float, while cond_value1 is kept as the raw
         * string.
         */
        public static class CouponRuleConditionBean implements Serializable {
            public float value;
            public String cond_value1;

            public float getValue() {
                return value;
            }

            public String getCond_value1() {
                return cond_value1;
            }
        }
    }
}
