package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class UserBuyDelivery implements Serializable {
    public String dealobjName;
    public String statusDescription;
    public String deliveryTypeName;
    public String deliveryNo;
    public int status;
    public BuyOrderDeliveryNo100 lastBuyOrderDeliveryNo100;
    public boolean onlyOneGoods;
    public int buyType;
    public String objName;
    public String secondCategoryName;
    public List<BaseUserBuyDelivery> sameDeliveryNoList;

    public String getDealobjName() {
        return dealobjName;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public int getStatus() {
        return status;
    }

    public BuyOrderDeliveryNo100 getLastBuyOrderDeliveryNo100() {
        return lastBuyOrderDeliveryNo100;
    }

    public boolean isOnlyOneGoods() {
        return onlyOneGoods;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getObjName() {
        return objName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public List<BaseUserBuyDelivery> getSameDeliveryNoList() {
        return sameDeliveryNoList;
    }
}
