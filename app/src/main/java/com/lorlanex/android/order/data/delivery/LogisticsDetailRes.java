/*
 * The answer of OrderApi.getLogisticsDetailInfo; getData returns one parcel's tracking entries as
 * parsed.
 */
package com.lorlanex.android.order.data.delivery;

import com.edu24.data.server.entity.BuyOrderDeliveryNo100;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/** The tracking entries of one parcel. */
public class LogisticsDetailRes extends BaseRes {
    private List<BuyOrderDeliveryNo100> data;

    public List<BuyOrderDeliveryNo100> getData() {
        return data;
    }
}
