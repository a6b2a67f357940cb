/*
 * Holds the server's reply to creating a pending order: on top of BaseRes, a data bean with
 * buyOrderId, buyOrderCode and isAllPayed.
 */
package com.zaltenex.newclass.pay.data.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 创建待支付订单返回值
 */

public class CreateOrderRes extends BaseRes {

    public CreateOrderDataBean data;

    public static class CreateOrderDataBean {
        public long buyOrderId;
        public int isAllPayed;
        public String buyOrderCode;
    }
}
