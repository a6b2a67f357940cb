package com.zaltenex.newclass.pay.data.entity;

/**
 * 花呗月付授权结果 (/buy/hasPayAuthor and /buy/payAuthor): result is true once the user has authorized
 * month pay through Alipay.
 */
public class HBMiniProAuthorResult {
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
