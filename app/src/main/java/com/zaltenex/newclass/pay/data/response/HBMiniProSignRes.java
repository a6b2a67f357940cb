/*
 * Reply wrapper for the authorization signature; the string passed on to the Alipay auth step is
 * getData().getSign().
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.HBMiniProSign;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 花呗月付授权签名 (/buy/getAuthorSign)
 */
public class HBMiniProSignRes extends BaseRes {

    public HBMiniProSign data;

    public HBMiniProSign getData() {
        return data;
    }
}
