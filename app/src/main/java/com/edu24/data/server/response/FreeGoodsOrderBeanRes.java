/*
 * Response type whose data field holds one FreeGoodsOrderBean object, not a list.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.FreeGoodsOrderBean;
import com.lorlanex.android.platform.server.BaseRes;

public class FreeGoodsOrderBeanRes extends BaseRes {
    public FreeGoodsOrderBean data;
}
