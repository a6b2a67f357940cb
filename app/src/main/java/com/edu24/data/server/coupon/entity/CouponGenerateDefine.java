package com.edu24.data.server.coupon.entity;

import java.io.Serializable;

/** How a coupon's codes are generated: codeType 1 is a partner's (third-party) code, other values the app's own. */
public class CouponGenerateDefine implements Serializable {
    public int codeType;

    public int getCodeType() {
        return codeType;
    }
}
