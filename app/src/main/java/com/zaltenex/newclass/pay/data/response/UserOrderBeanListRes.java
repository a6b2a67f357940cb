/*
 * Reply wrapper for one page of the user's orders. It has no getter, so callers read data.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.UserOrderBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 我的订单 one page (getUserOrderBeanListByType).
 */
public class UserOrderBeanListRes extends BaseRes {

    public List<UserOrderBean> data;
}
