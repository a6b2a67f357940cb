/*
 * Reply wrapper whose data is the list of interest-free instalment activities, one
 * PayFreeInterestInfo per activity.
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.PayFreeInterestInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 免息分期活动列表 (/sales/getIouActivityList)
 */
public class PayDiscountActivityRes extends BaseRes {

    public List<PayFreeInterestInfo> data;

    public List<PayFreeInterestInfo> getData() {
        return data;
    }
}
