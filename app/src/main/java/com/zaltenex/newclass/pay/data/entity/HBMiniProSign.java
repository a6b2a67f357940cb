package com.zaltenex.newclass.pay.data.entity;

/**
 * 花呗月付授权签名 (/buy/getAuthorSign): the signed auth info handed to Alipay's AuthTask.authV2.
 */
public class HBMiniProSign {
    private String sign;

    public String getSign() {
        return sign;
    }
}
