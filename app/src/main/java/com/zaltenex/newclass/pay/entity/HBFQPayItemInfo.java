/*
 * Adapts one HBFQPayUnitInfo into a selectable ISelectItem. The item type is fixed at construction
 * and reported as the id, while the wrapped info can be replaced through setPayInfo.
 */
package com.zaltenex.newclass.pay.entity;

import com.zaltenex.newclass.pay.data.entity.HBFQPayUnitInfo;
import com.lorlanex.android.platform.model.ISelectItem;

public class HBFQPayItemInfo extends ISelectItem {
    private HBFQPayUnitInfo mPayInfo;
    private int itemType;

    public HBFQPayItemInfo(HBFQPayUnitInfo payInfo, int itemType) {
        mPayInfo = payInfo;
        this.itemType = itemType;
    }

    public HBFQPayUnitInfo getPayInfo() {
        return mPayInfo;
    }

    public void setPayInfo(HBFQPayUnitInfo payInfo) {
        mPayInfo = payInfo;
    }

    @Override
    public int getItemId() {
        return itemType;
    }
}
