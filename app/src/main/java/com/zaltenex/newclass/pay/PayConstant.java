/*
 * Static payment switches and IDs read across the module; JDPAY_ENABLE and WX_PAY_APP_ID are
 * mutable, and PayConfig's builder overwrites JDPAY_ENABLE.
 */
package com.zaltenex.newclass.pay;

public class PayConstant {

    //京东支付商户ID
    public final static String JD_PAY_MERCHANTID = "YOUR_JD_MERCHANT_ID";

    //微信支付APP ID
    public static String WX_PAY_APP_ID = null;

    //是否开启JD支付
    public static boolean JDPAY_ENABLE = true;

    //是否开启花呗分期
    public final static boolean HUABEI_ENABLE = true;

    //是否开启学习卡支付
    public final static boolean STUDY_CARD_ENABLE = true;

    //是否开启花呗月月付
    public final static boolean ENABLE_HBYYF = true;

    // 是否开启银联支付
    public final static boolean ENABLE_YINLIAN = true;
}
