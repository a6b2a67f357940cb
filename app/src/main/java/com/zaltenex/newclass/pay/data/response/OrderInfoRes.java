/*
 * Carries order details from the server and decides whether the order counts as paid.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.OrderInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 订单详情返回
 */

public class OrderInfoRes extends BaseRes {

    public OrderInfo data;

    /**
     * 订单是否已经支付
     */
    public boolean isPaySuccessful() {
        // Status code 10003 alone is enough, even with no data; otherwise the request must succeed
        // and the nested order info must report payment itself.
        return (mStatus != null && mStatus.code == 10003/*已支付*/)
                || (isSuccessful()
                && data != null
                && data.orderInfo != null
                && data.orderInfo.isOrderPaySuccessful());
    }

}
