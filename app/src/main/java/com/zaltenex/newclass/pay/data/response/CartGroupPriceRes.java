/*
 * Reply wrapper with no getter: callers read the cart total price straight from data.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.CartGroupPrice;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 购物车价格 (getCartGroupTotalPrice)
 */
public class CartGroupPriceRes extends BaseRes {

    public CartGroupPrice data;
}
