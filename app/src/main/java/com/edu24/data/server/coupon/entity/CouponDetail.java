package com.edu24.data.server.coupon.entity;

import java.io.Serializable;

public class CouponDetail implements Serializable {
}
