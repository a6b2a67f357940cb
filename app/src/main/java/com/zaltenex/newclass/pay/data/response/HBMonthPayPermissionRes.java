/*
 * Reply wrapper telling whether Huabei month pay can be used; the details sit in the
 * HBMonthPayInfo data.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.HBMonthPayInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 花呗月付可用性 (/buy/canUseFq)
 */
public class HBMonthPayPermissionRes extends BaseRes {

    public HBMonthPayInfo data;

    public HBMonthPayInfo getData() {
        return data;
    }
}
