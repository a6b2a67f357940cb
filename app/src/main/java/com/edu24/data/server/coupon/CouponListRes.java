package com.edu24.data.server.coupon;

import com.lorlanex.android.platform.server.BaseRes;

public class CouponListRes extends BaseRes {
    public String data;
    public String statusCode;

    public String getData() {
        return data;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
