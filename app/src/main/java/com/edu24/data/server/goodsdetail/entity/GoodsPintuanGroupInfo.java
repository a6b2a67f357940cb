package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsPintuanGroupInfo implements Serializable {
    public int limitCount;
    public int count;
    public List<Object> buyOrderGroupList;
    public List<Object> onBuyOrderGroupList;
    public List<Object> finishBuyOrderGroupList;

    public int getLimitCount() {
        return limitCount;
    }

    public int getCount() {
        return count;
    }

    public List<Object> getBuyOrderGroupList() {
        return buyOrderGroupList;
    }

    public List<Object> getOnBuyOrderGroupList() {
        return onBuyOrderGroupList;
    }

    public List<Object> getFinishBuyOrderGroupList() {
        return finishBuyOrderGroupList;
    }
}
