/*
 * Group summary with limitCount, count and three separate GroupPurchaseInfo lists. The getters
 * return the fields themselves, so a caller that changes a returned list changes this object's
 * list. Any list the data leaves out stays null.
 */
package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsPintuanGroupInfo implements Serializable {
    public int limitCount;
    public int count;
    public List<GroupPurchaseInfo> buyOrderGroupList;
    public List<GroupPurchaseInfo> onBuyOrderGroupList;
    public List<GroupPurchaseInfo> finishBuyOrderGroupList;

    public int getLimitCount() {
        return limitCount;
    }

    public int getCount() {
        return count;
    }

    public List<GroupPurchaseInfo> getBuyOrderGroupList() {
        return buyOrderGroupList;
    }

    public List<GroupPurchaseInfo> getOnBuyOrderGroupList() {
        return onBuyOrderGroupList;
    }

    public List<GroupPurchaseInfo> getFinishBuyOrderGroupList() {
        return finishBuyOrderGroupList;
    }
}
