package com.edu24.data.server.coupon;

import com.lorlanex.android.platform.server.BaseRes;

public class CouponListRes extends BaseRes {
    public String data;

    public String getData() {
        return data;
    }
}
