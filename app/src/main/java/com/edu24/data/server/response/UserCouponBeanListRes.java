package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class UserCouponBeanListRes extends BaseRes {
    public String data;
    public String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
