/*
 * Reply wrapper with no getter: callers read the cart group info from the public data field.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.CartGroupInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 购物车商品组信息 (getCartGroupGoodsList)
 */
public class CartGroupInfoRes extends BaseRes {

    public CartGroupInfo data;
}
