/*
 * Reply wrapper whose data lists the pay methods as PayMethodInfo entries, in the order the server
 * sends them.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.PayMethodInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 服务端下发的支付方式列表 (/buy/pay/payment), in display order
 */
public class PayMethodListRes extends BaseRes {

    public List<PayMethodInfo> data;

    public List<PayMethodInfo> getData() {
        return data;
    }
}
