package com.zaltenex.newclass.order.delivery.model;

import com.edu24.data.server.entity.BuyOrderDeliveryNo100;
import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

/**
 * One tracking entry of a parcel's timeline: the entry, whether it is the first (newest) or last row,
 * and whether the entry before it has the same state.
 */
public class DeliveryDetailModel implements Visitable {
    private BuyOrderDeliveryNo100 mBuyOrderDeliveryNo100;
    private boolean firstData;
    private boolean lastData;
    private boolean hasHeader;

    public BuyOrderDeliveryNo100 getBuyOrderDeliveryNo100() {
        return mBuyOrderDeliveryNo100;
    }

    public void setBuyOrderDeliveryNo100(BuyOrderDeliveryNo100 buyOrderDeliveryNo100) {
        this.mBuyOrderDeliveryNo100 = buyOrderDeliveryNo100;
    }

    public boolean isFirstData() {
        return firstData;
    }

    public void setFirstData(boolean firstData) {
        this.firstData = firstData;
    }

    public boolean isLastData() {
        return lastData;
    }

    public void setLastData(boolean lastData) {
        this.lastData = lastData;
    }

    public boolean getHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public int type() {
        return DeliveryListItemTypeFactory.ITEM_DELIVERY_DETAIL;
    }
}
