/*
 * A list of user coupons together with a total count.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class TypeUserCouponBeanList implements Serializable {
    public List<UserCouponBean> couponInsts;
    public int total;
}
