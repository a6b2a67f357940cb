package com.lorlanex.android.platform.pay;

/**
 * A WeChat Pay request as the server signs it (the query of the "edu24app://wechatPay?..." pay URL).
 */
public class WXPayReq {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageValue;
    public String sign;
}
