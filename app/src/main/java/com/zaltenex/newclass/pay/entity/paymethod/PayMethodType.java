/*
 * Integer ids that the PayMethod subclasses return from getItemId, one constant per option. The
 * values run from 1 to 9 but skip 5.
 */
package com.zaltenex.newclass.pay.entity.paymethod;

public class PayMethodType {
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 2;
    public static final int TYPE_HBFQ = 3;
    public static final int TYPE_JD = 4;
    public static final int TYPE_STUDY_CARD = 6; //学习卡
    public static final int TYPE_HBYYF = 7;
    public static final int TYPE_HBXX = 8; // 花呗学习分期
    public static final int TYPE_YINLIAN = 9; //银联在线
}
