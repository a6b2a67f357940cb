package com.edu24.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupMultiSpecificationBean implements Serializable {
    public int boughtStatus;
    public Integer id;
    public String name;
    public String alias;
    public int price;
    public float salePrice;
    public int promoteSalePrice;
    public long startTime;
    public long endTime;
    public List<Object> serviceList;
    public List<Object> giftList;
    public boolean enable;
    public float promoteFee;
    public int userMemberPrice;
    public int isMemberSales;
    public List<Integer> areaIds;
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

    public float getPromoteFee() {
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
