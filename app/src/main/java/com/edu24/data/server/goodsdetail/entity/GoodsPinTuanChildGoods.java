package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsPinTuanChildGoods implements Serializable {
    public long goodsId;
    public int pinTuanPrice;
    public String name;
    public List<Object> alias;
    public long startTime;
    public long endTime;
    public List<Object> serviceList;
    public List<Object> giftList;
    public boolean enable;
    public int isMemberSales;
    public int userMemberPrice;
    public int originalPrice;
    public List<Integer> areaIds;

    public long getGoodsId() {
        return goodsId;
    }

    public int getPinTuanPrice() {
        return pinTuanPrice;
    }

    public String getName() {
        return name;
    }

    public List<Object> getAlias() {
        return alias;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getIsMemberSales() {
        return isMemberSales;
    }

    public int getUserMemberPrice() {
        return userMemberPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public List<Integer> getAreaIds() {
        return areaIds;
    }
}
