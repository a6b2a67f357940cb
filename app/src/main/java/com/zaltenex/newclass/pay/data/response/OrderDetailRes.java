/*
 * Reply wrapper for one order's details, read from the public data field.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.OrderDetail;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 订单详情 (getOrderDetail)
 */
public class OrderDetailRes extends BaseRes {

    public OrderDetail data;
}
