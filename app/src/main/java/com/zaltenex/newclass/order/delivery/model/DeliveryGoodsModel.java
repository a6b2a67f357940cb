/*
 * Goods row model that carries a BaseUserBuyDelivery in addition to the UserBuyDelivery it
 * inherits from the base. Two layout flags, whether this is the only goods item and whether the
 * row sits at the list header, both start false until set. Like the other row models, it looks up
 * its view type from the factory singleton.
 */
package com.zaltenex.newclass.order.delivery.model;

import com.edu24.data.server.entity.BaseUserBuyDelivery;
import com.zaltenex.newclass.order.delivery.DeliveryListItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class DeliveryGoodsModel extends DeliveryBaseModel implements Visitable {
    private boolean isOnlyOneGoods = false;
    private boolean atListHeader = false;

    private BaseUserBuyDelivery mBaseUserBuyDelivery;

    public boolean isOnlyOneGoods() {
        return isOnlyOneGoods;
    }

    public void setOnlyOneGoods(boolean onlyOneGoods) {
        isOnlyOneGoods = onlyOneGoods;
    }

    public boolean isAtListHeader() {
        return atListHeader;
    }

    public void setAtListHeader(boolean atListHeader) {
        this.atListHeader = atListHeader;
    }

    public BaseUserBuyDelivery getBaseUserBuyDelivery() {
        return mBaseUserBuyDelivery;
    }

    public void setBaseUserBuyDelivery(BaseUserBuyDelivery baseUserBuyDelivery) {
        this.mBaseUserBuyDelivery = baseUserBuyDelivery;
    }

    @Override
    public int type() {
        return DeliveryListItemTypeFactory.getInstance().type(this);
    }

}
