package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupMultiSpecificationBean implements Serializable {
    public int boughtStatus;
    public long id;
    public String name;
    public List<Object> alias;
    public int price;
    public float salePrice;
    public int promoteSalePrice;
    public long startTime;
    public long endTime;
    public List<Object> serviceList;
    public List<Object> giftList;
    public boolean enable;
    public String promoteFee;
    public int userMemberPrice;
    public int isMemberSales;
    public List<Object> areaIds;
    public boolean showMemberDiscount;

    public float getSalePrice() {
        return salePrice;
    }

    public int getPromoteSalePrice() {
        return promoteSalePrice;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getPromoteFee() {
        return promoteFee;
    }

    public int getUserMemberPrice() {
        return userMemberPrice;
    }

    public int getIsMemberSales() {
        return isMemberSales;
    }

    public boolean isShowMemberDiscount() {
        return showMemberDiscount;
    }
}
